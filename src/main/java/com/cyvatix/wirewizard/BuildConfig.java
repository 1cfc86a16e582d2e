package com.cyvatix.wirewizard;

public final class BuildConfig {
    public static final boolean DEBUG = true;
}

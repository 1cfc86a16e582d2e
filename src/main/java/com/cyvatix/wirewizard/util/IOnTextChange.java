/*
 * Receives a watched field's full text whenever EditWatcher reports a change.
 */
package com.cyvatix.wirewizard.util;

public interface IOnTextChange {
	void onTextChange(String text);
}

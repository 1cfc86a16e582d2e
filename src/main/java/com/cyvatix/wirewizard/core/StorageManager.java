package com.cyvatix.wirewizard.core;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/** Gives access to the storage resources of the application: the data files shipped as assets. */
public class StorageManager {

	private final Context mContext;

	public StorageManager(Context context) {
		mContext = context;
	}

	/** Returns the whole text (UTF-8) of the asset at the given path, or null when it can't be read. */
	public String loadFileFromAssets(String path) {
		// Declared outside the try so that finally can close it even when opening or reading
		// fails.
		InputStream in = null;
		try {
			in = mContext.getAssets().open(path);
			ByteArrayOutputStream out = new ByteArrayOutputStream();
			byte[] buffer = new byte[4096];
			int read;
			while ((read = in.read(buffer)) != -1) {
				out.write(buffer, 0, read);
			}
			return out.toString("UTF-8");
		} catch (IOException e) {
			// Any failure to open or read gives null, so callers must check for it. A failure to
			// close is ignored because the text is already complete by then.
			return null;
		} finally {
			if (in != null) {
				try {
					in.close();
				} catch (IOException e) {
				}
			}
		}
	}
}

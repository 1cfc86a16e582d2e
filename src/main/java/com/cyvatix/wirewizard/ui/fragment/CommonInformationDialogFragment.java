/*
 * Shows an alert with a title, a message and one button that dismisses it. newInstance stores both
 * strings in the fragment's argument bundle and onCreateDialog reads them back, so they are still
 * there when the system recreates the fragment.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyvatix.wirewizard.R;

/**
 * Information dialog: a title, a text and a button that closes it.
 */
public class CommonInformationDialogFragment extends DialogFragment {

	public static final String TAG = CommonInformationDialogFragment.class.getName();

	/**
	 * The keys carry the class name as a prefix so they cannot clash with other entries in the
	 * bundle.
	 */
	private static final String KEY_MESSAGE = TAG + ".KEY_MESSAGE";
	private static final String KEY_TITLE = TAG + ".KEY_TITLE";

	public static CommonInformationDialogFragment newInstance(String message, String title) {
		CommonInformationDialogFragment frag = new CommonInformationDialogFragment();
		Bundle args = new Bundle();
		args.putString(KEY_MESSAGE, message);
		args.putString(KEY_TITLE, title);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		return new AlertDialog.Builder(getActivity())
				.setTitle(getArguments().getString(KEY_TITLE))
				.setMessage(getArguments().getString(KEY_MESSAGE))
				.setPositiveButton(R.string.clase_btn, null)
				.create();
	}
}

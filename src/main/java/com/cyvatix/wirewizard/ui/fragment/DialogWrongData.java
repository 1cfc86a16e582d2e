/*
 * Shows an error alert with a title, a message and an OK button that only closes it; the
 * no-argument newInstance, or a null string, falls back to fixed default texts.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

public class DialogWrongData extends DialogFragment {

	private String title;
	private String msge;

	public static DialogWrongData newInstance() {
		return new DialogWrongData();
	}

	/**
	 * Both strings go into the arguments, and onCreateDialog reads them back from there.
	 */
	public static DialogWrongData newInstance(String title, String msge) {
		DialogWrongData frag = new DialogWrongData();
		Bundle args = new Bundle();
		args.putString("title", title);
		args.putString("msge", msge);
		frag.setArguments(args);
		return frag;
	}

	@Override
	public Dialog onCreateDialog(Bundle savedInstanceState) {
		if (getArguments() != null) {
			title = getArguments().getString("title");
			msge = getArguments().getString("msge");
		}
		AlertDialog dialog = new AlertDialog.Builder(getActivity())
				.setPositiveButton("OK",
						new DialogInterface.OnClickListener() {
							public void onClick(DialogInterface dialog,
									int which) {
							}
						}).create();

		// A null title or message, from either newInstance, falls back to the default text below.
		if (title != null)
			dialog.setTitle(title);
		else
			dialog.setTitle("Error Input Data");

		if (msge != null)
			dialog.setMessage(msge);
		else
			dialog.setMessage("ERROR! The input values are wrong");

		return dialog;
	}

}

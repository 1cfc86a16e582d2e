/*
 * One TextWatcher instance listens to several EditText fields and forwards each field's current
 * text to a single IOnTextChange callback. Fields join through addEditText, which skips any view
 * id already registered, and leave through removeEditText. The callback receives only the text,
 * not which field changed.
 */
package com.cyvatix.wirewizard.util;

import android.text.Editable;
import android.text.TextWatcher;
import android.widget.EditText;

import java.util.ArrayList;

public class EditWatcher implements TextWatcher {

	ArrayList<EditText> listEditText = new ArrayList<EditText>();
	private IOnTextChange 				callback;
	private String						text;

	public EditWatcher(IOnTextChange callback) {
		this.callback = callback;
	}

	/**
	 * Duplicates are found by view id, not identity. Two distinct views without ids (both
	 * View.NO_ID) register only once, and the second never gets this listener.
	 */
	public void addEditText(EditText edit) {
		boolean is_present = false;
		for (EditText e: listEditText) {
			if (edit.getId() == e.getId()) is_present = true;
		}
		if (!is_present) {
			listEditText.add(edit);
			edit.addTextChangedListener(this);
		}
	}

	public void removeEditText(EditText edit) {
		edit.removeTextChangedListener(this);
		listEditText.remove(edit);
	}
    public boolean contains(EditText edit) {
	    boolean is_present = false;
	    for (EditText e: listEditText) {
	        if (edit.getId() == e.getId()) is_present = true;
        }
	    return is_present;
    }

	public void afterTextChanged(Editable s) {}

	public void beforeTextChanged(CharSequence s, int start, int count,
			int after) {}

	@Override
	public void onTextChanged(CharSequence s, int start, int before, int count) {
		text = s.toString();
		callback.onTextChange(text);
	}
}

/*
 * Builds a help dialog whose positive button opens CalculationScreen with KEY_EVENT set to
 * CURRENT_CARRYING_CAPACITY, and whose negative button only closes the dialog. The fragment takes
 * no arguments, so the whole dialog comes from string resources.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.ui.CalculationScreen;

/**
 * Help info for current capacity.
 */
public class VoltageDropResultHelpFragment extends DialogFragment {

    public static VoltageDropResultHelpFragment newInstance() {
        return new VoltageDropResultHelpFragment();
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        return new AlertDialog.Builder(getActivity())
                .setTitle(R.string.current_capacity)
                .setMessage(R.string.voltage_drop_msge_help)
                .setPositiveButton(R.string.check_it,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // The intent uses the host activity as its context, and the new
                                // screen picks the calculation from the KEY_EVENT extra.
                                Intent launchCurrent = new Intent(getActivity(), CalculationScreen.class);
                                launchCurrent.putExtra(CalculationScreen.KEY_EVENT,
                                        EventController.Event.CURRENT_CARRYING_CAPACITY);
                                startActivity(launchCurrent);
                            }
                        }
                )
                .setNegativeButton(R.string.terms_and_condition_button,
                        new DialogInterface.OnClickListener() {
                            public void onClick(DialogInterface dialog, int whichButton) {
                                // Dismisses without starting anything.
                                dismiss();
                            }
                        }
                )
                .create();
    }
}

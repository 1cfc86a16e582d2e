/*
 * Collects two numeric inputs, a mid value and a diameter, and shows three inductance results that
 * come back from InductanceCalculator as a CALCULATE_INDUCTANCE event. Every text change reported
 * by EditWatcher, and every Enter key press, runs calculate. calculate validates both fields and
 * sends them in a Bundle to a new calculator. handleEvent receives the results only between
 * onResume and onPause, when it shows them and hides the two images. When the fragment is removed
 * while results are showing and retResult was true, the twisted-high value goes to the static
 * listener.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.InductanceCalculator;
import com.cyvatix.wirewizard.ui.IImpedanceListener;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;

public class InductanceFragment extends Fragment implements IEventListener, IOnTextChange, View.OnFocusChangeListener {

    public static final String TAG = InductanceFragment.class.getName();

    private EditText edMid;
    private EditText edDiam;

    private ImageView imInductance;
    private ImageView imInductance2;

    private TextView txtTwistedLow;
    private TextView txtTwistedHigh;
    private TextView txtTwistedCoaxil;

    private LinearLayout layout;
    /**
     * Static, so every instance shares the listener and flag from the most recent newInstance
     * call, and a later call replaces them for any instance still alive.
     */
    private static IImpedanceListener listener;
    private static boolean returnResult;

    /**
     * Stays 0 until a CALCULATE_INDUCTANCE result arrives; onDestroy hands it back only while the
     * results are shown.
     */
    double resultTwistedHigh;

    private InductanceCalculator mCalculator;

    /**
     * retResult decides whether onDestroy passes the twisted-high result to iListener; both are
     * stored before the fragment exists.
     */
    public static InductanceFragment newInstance(IImpedanceListener iListener, boolean retResult) {
        listener = iListener;
        returnResult = retResult;
        return new InductanceFragment();
    }

    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        final View fView = inflater.inflate(R.layout.inductance_fragment, container, false);
        edMid = (EditText) fView.findViewById(R.id.edit_mid);
        edDiam = (EditText) fView.findViewById(R.id.edit_diam);
        imInductance = (ImageView) fView.findViewById(R.id.image_inductance);
        imInductance2 = (ImageView) fView.findViewById(R.id.image_inductance_2);
        txtTwistedLow = (TextView) fView.findViewById(R.id.text_result_twisted_low);
        txtTwistedHigh = (TextView) fView.findViewById(R.id.text_result_twisted_high);
        txtTwistedCoaxil = (TextView) fView.findViewById(R.id.text_result_coaxil);
        layout = (LinearLayout) fView.findViewById(R.id.layout_inductance_result);

        // EditWatcher reports text changes in both fields to onTextChange, so typing recalculates
        // without waiting for Enter.
        final EditWatcher watcher = new EditWatcher(this);
        watcher.addEditText(edMid);
        watcher.addEditText(edDiam);

        // When a field loses focus, onFocusChange reformats it.
        edMid.setOnFocusChangeListener(this);
        edDiam.setOnFocusChangeListener(this);

        if (Utils.runningOnHoneycombOrLater())
            getActivity().getActionBar().setTitle(R.string.inductance);

        edMid.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-up event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    int res = Utils.parserValue(edMid, Double.class.getName());
                    // An unparseable value turns the text red and keeps focus here. Returning true
                    // consumes the key so no default Enter handling runs.
                    if (res != Utils.PARSER_COMPLETE) {
                        edMid.setTextColor(getResources().getColor(R.color.red_error));
                        edMid.requestFocus();
                        return true;
                    }
                    // A valid value is reformatted and a calculation started. Returning false
                    // still lets the default Enter handling run.
                    setFormat(edMid);
                    calculate();
                    return false;
                }
                return false;
            }
        });

        edDiam.setOnKeyListener(new View.OnKeyListener() {
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // If the event is a key-up event on the "enter" button
                if ((keyCode == KeyEvent.KEYCODE_ENTER) && (event.getAction() == KeyEvent.ACTION_UP)) {
                    int res = Utils.parserValue(edDiam, Double.class.getName());
                    if (res != Utils.PARSER_COMPLETE) {
                        edDiam.setTextColor(getResources().getColor(R.color.red_error));
                        edDiam.requestFocus();
                        return true;
                    }
                    setFormat(edDiam);
                    calculate();
                    return false;
                }
                return false;
            }
        });

        return fView;
    }

    /**
     * Parses one field and updates the result area for the outcome. Returns true only for
     * PARSER_COMPLETE, so any other code, including one not listed, blocks the calculation.
     */
    private boolean validateData(EditText editText) {
        boolean result = false;

        int res = Utils.parserValue(editText, Double.class.getName());

        switch (res) {
        // An emptied field hides any earlier results and shows the two images again, with no error
        // dialog.
        case Utils.PARSER_EDIT_TEXT_EMPTY:
            // empty field
            layout.setVisibility(View.GONE);

            imInductance.setVisibility(View.VISIBLE);
            imInductance2.setVisibility(View.VISIBLE);

            break;
        case Utils.PARSER_ZERO:
            // The None number field will be handled on
            // Edit text field. After user finish
            // it edit.
            if (!editText.isFocused()) {
                DialogFragment dialog = DialogWrongData.newInstance();
                dialog.show(getChildFragmentManager(), "dialog");
                editText.requestFocus();
            }
            break;

        // An unparseable value hides the results and shows the error dialog, even while the field
        // is focused.
        case Utils.PARSER_ERROR:
            layout.setVisibility(View.GONE);

            imInductance.setVisibility(View.VISIBLE);
            imInductance2.setVisibility(View.VISIBLE);

            DialogFragment dialog = DialogWrongData.newInstance();
            dialog.show(getChildFragmentManager(), "dialog");
            break;
        case Utils.PARSER_COMPLETE:
            // valid value
            result = true;
            break;
        }

        return result;
    }

    private void calculate() {

        // The diameter is checked first and && stops there. When it fails, the mid field is not
        // parsed and raises no dialog of its own.
        if (validateData(edDiam) && validateData(edMid)) {

            // Black is restored only once both fields are valid, which clears red text left by the
            // Enter handlers.
            edDiam.setTextColor(getResources().getColor(R.color.black));
            edMid.setTextColor(getResources().getColor(R.color.black));

            double mid = Double.valueOf(edMid.getText().toString());
            double diam = Double.valueOf(edDiam.getText().toString());

            Bundle data = new Bundle();

            // The mid value goes under DIA_TO_DIA.
            data.putDouble(InductanceCalculator.DIA_TO_DIA, mid);
            data.putDouble(InductanceCalculator.DIAM, diam);

            // A new calculator is created for each request; its result arrives through
            // handleEvent, not as a return value.
            mCalculator = new InductanceCalculator();
            mCalculator.executeRequest(data);
        }
    }

    @Override
    public void onTextChange(String text) {
        calculate();
    }

    @Override
    public boolean handleEvent(EventController.Event event, Bundle data) {

        double resultTwistedLow = data.getDouble(InductanceCalculator.RESULT_KEY_TWISTED_LOW);
        resultTwistedHigh = data.getDouble(InductanceCalculator.RESULT_KEY_TWISTED_HIGH);
        double resultTCoaxil = data.getDouble(InductanceCalculator.RESULT_KEY_COAXIL);

        // A visible result layout is also what onDestroy checks before returning a value.
        layout.setVisibility(View.VISIBLE);

        imInductance.setVisibility(View.GONE);
        imInductance2.setVisibility(View.GONE);

        // Shows at most two decimals with no trailing zeros: 3.14159 shows as 3.14 and 2.5 shows
        // as 2.5.
        DecimalFormat df = new DecimalFormat("#.##");

        txtTwistedLow.setText(df.format(resultTwistedLow) + " "
                + getResources().getString(R.string.frequency_measurement));
        txtTwistedHigh.setText(df.format(resultTwistedHigh) + " "
                + getResources().getString(R.string.frequency_measurement));
        txtTwistedCoaxil.setText(df.format(resultTCoaxil) + " "
                + getResources().getString(R.string.frequency_measurement));

        return true;
    }

    @Override
    public boolean handleError(EventController.Event event) {
        return false;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Registration lasts only from onResume to onPause, so this fragment takes results only
        // while it is in the foreground.
        WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this,
                EventController.Event.CALCULATE_INDUCTANCE);
    }

    @Override
    public void onPause() {
        super.onPause();
        WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
    }

    @Override
    public void onDestroy() {

        // Only the twisted-high value is passed back to the caller, once the user leaves.
        if (returnResult && isRemoving() && layout.getVisibility() == View.VISIBLE) {
            listener.setInductanceResult(resultTwistedHigh);
        }

        super.onDestroy();
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        if (v.getId() == edDiam.getId()) {
            if (!hasFocus) {
                setFormat(edDiam);
            }
        }

        if (v.getId() == edMid.getId()) {
            if (!hasFocus) {
                setFormat(edMid);
            }
        }
    }

    private void setFormat(EditText edit) {
        edit.setText(Utils.setFormat(edit));
    }
}

/*
 * Drives an Ohm's law calculator screen in which two spinners pick a mode (resistance or
 * conductance) and a target quantity, and three numeric fields collect the inputs. Edits reach
 * onTextChange through the EditWatcher. onTextChange chooses the derived field in blockText and
 * calls one of three calculate methods, each of which packs two parsed inputs plus CALC_* flags
 * into a Bundle for OhmCalculator.executeRequest. Results come back through the EventController
 * subscription held from onResume to onPause, and handleEvent writes them into the blocked field
 * and the result panel. The edit, focus, key and result handlers all share blockText, the
 * watcher's set of attached fields and both spinner positions, and every spinner change resets
 * that state by calling unlockEditText before changeTextParam.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.Html;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TableLayout;
import android.widget.TextView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.OhmCalculator;
import com.cyvatix.wirewizard.util.EditWatcher;
import com.cyvatix.wirewizard.util.IOnTextChange;
import com.cyvatix.wirewizard.util.Utils;

import java.text.DecimalFormat;

/**
 * Ohm's law screen with three numeric fields. Once two fields hold values that give
 * PARSER_COMPLETE from Utils.parserValue, the third field is "blocked": blockText points at it, a calculation is
 * run, and the derived value is written back into it and greyed out. Results arrive asynchronously
 * through handleEvent instead of as a return value.
 */
public class OhmLawFragment extends Fragment implements IEventListener, IOnTextChange {

    /**
     * Input field in the first row. changeTextParam labels it power or current depending on the
     * mode and parameter index, and the calculate methods read it with Double.parseDouble.
     */
    private EditText eParam1;
    /**
     * Second input row. In every mode and index combination that changeTextParam writes, it holds
     * either current or voltage.
     */
    private EditText eParam2;
    /**
     * Third input row. It holds voltage at parameter index 0 and otherwise the mode quantity,
     * which is resistance in ohms or conductance in siemens.
     */
    private EditText eParam3;
    /**
     * Labels for the three rows. changeTextParam sets their text, disambleEditParam turns a label
     * grey when its row is blocked, and the reset and calculate paths turn it back to white.
     */
    private TextView textParam1;
    private TextView textParam2;
    private TextView textParam3;
    /**
     * The field that receives the derived value, or null while no pair of inputs has been
     * completed. It is compared with the three fields only by view id. It is assigned only in
     * onTextChange and cleared only in unlockEditText.
     */
    private EditText blockText;

    /**
     * Mode spinner, where position 0 is a prompt, 1 is resistance and 2 is conductance. Its
     * selected item id is compared with 1 and 2 throughout, which works because ArrayAdapter
     * reports each item's position as its id.
     */
    private Spinner spinnerCalculation;
    /**
     * Target-quantity spinner, filled from ARRAY_PARAM. Its selected index, 0 to 3, picks the row
     * labels, the Bundle keys sent to the calculator and the keys read back in handleEvent.
     */
    private Spinner spinnerParameter;

    /**
     * A new OhmCalculator replaces this for every request. The reference is only written, because
     * results arrive through the event controller and not through this object.
     */
    private OhmCalculator mCalculator;
    /**
     * Forwards edits of the attached fields to onTextChange. A field is detached while it is
     * blocked or being reset, and re-attached afterwards.
     */
    private EditWatcher watcher;
    /**
     * Prompt above the table that names the quantity to be computed, with that name in bold
     * through Html.fromHtml.
     */
    private TextView textEnterValues;
    /**
     * Result panel. handleEvent shows it, and it is hidden whenever the inputs are reset, a row is
     * released or all rows are empty.
     */
    private LinearLayout resultLayout;

    /**
     * Items of spinnerParameter in index order: 0 computes the mode quantity, 1 power, 2 current
     * and 3 voltage. Every switch on the parameter index in this class depends on this order.
     */
    private String[] ARRAY_PARAM;

    /**
     * Table holding the three rows. It is hidden at the prompt position and shown again by
     * enanleScreenToEnterParams.
     */
    private TableLayout table;

    /**
     * No arguments are passed, so a new instance starts with blockText null and no adapter on the
     * parameter spinner.
     */
    public static OhmLawFragment newInstance() {
        return new OhmLawFragment();
    }

    /**
     * NewApi is suppressed for getActionBar, which is reached only behind the
     * runningOnHoneycombOrLater check. The method inflates the layout without attaching it to the
     * container, binds the views, creates the watcher, installs the spinner, focus and key
     * listeners, and returns the inflated root.
     */
    @SuppressLint("NewApi")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View fView = inflater.inflate(R.layout.ohm_law_fragment, container, false);

        eParam1 = (EditText) fView.findViewById(R.id.editTextParam1);
        eParam2 = (EditText) fView.findViewById(R.id.editTextParam2);
        eParam3 = (EditText) fView.findViewById(R.id.editTextParam3);
        textParam1 = (TextView) fView.findViewById(R.id.textViewParam1);
        textParam2 = (TextView) fView.findViewById(R.id.textViewParam2);
        textParam3 = (TextView) fView.findViewById(R.id.textViewParam3);
        textEnterValues = (TextView) fView.findViewById(R.id.textEnterValues);

        resultLayout = (LinearLayout) fView.findViewById(R.id.layout_result_ohm);

        spinnerCalculation = (Spinner) fView.findViewById(R.id.spinner_res_ond);
        spinnerParameter = (Spinner) fView.findViewById(R.id.spinner_param);

        table = (TableLayout) fView.findViewById(R.id.table_parameter);

        // The watcher must exist before any listener can run. Spinner selection leads to
        // enanleScreenToEnterParams and unlockEditText, and both of them call into watcher.
        addWatcher();

        if (Utils.runningOnHoneycombOrLater()) {
            getActivity().getActionBar().setTitle(R.string.Ohm_law);
        }

        // Items are added in a fixed order so that positions 0, 1 and 2 match the switch below and
        // the id comparisons in handleEvent and the calculate methods.
        ArrayAdapter<String> adapterCalculation = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_custom);

        adapterCalculation.add(getResources().getString(R.string.choose_calculator));
        adapterCalculation.add(getResources().getString(R.string.resistance));
        adapterCalculation.add(getResources().getString(R.string.conductance));
        spinnerCalculation.setAdapter(adapterCalculation);
        spinnerCalculation.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // Position 0 is the prompt. The parameter spinner, prompt text, table and result
                // panel are hidden, but blockText and the field contents stay as they are.
                switch (position) {
                case 0:
                    hideView(spinnerParameter, textEnterValues, table, resultLayout);
                    break;
                case 1:
                    // A new adapter is installed for the chosen mode and its selection forced to
                    // 0, so the labels computed next start from the mode quantity as the target.
                    setAdapterSpinnerParam(getString(R.string.resistance));
                    spinnerParameter.setSelection(0);
                    // unlockEditText runs before changeTextParam so that blockText is already null
                    // when enanleScreenToEnterParams checks it. That makes the reset also empty
                    // all three fields.
                    unlockEditText();
                    changeTextParam(position, (int) spinnerParameter.getSelectedItemId());
                    break;
                case 2:
                    // Same sequence as position 1 but with the conductance label, so index 0
                    // targets conductance and row 3 is labelled in siemens.
                    setAdapterSpinnerParam(getString(R.string.conductance));
                    spinnerParameter.setSelection(0);
                    unlockEditText();
                    changeTextParam(position, (int) spinnerParameter.getSelectedItemId());
                    break;
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // Changing the target keeps the mode, releases any blocked field and relabels the rows
        // from the current mode position. The relabelling also clears the three inputs.
        spinnerParameter.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {

            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
                // As in the mode listener, the release comes first so that the reset inside
                // changeTextParam sees blockText as null.
                unlockEditText();
                changeTextParam((int) spinnerCalculation.getSelectedItemId(), position);
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });

        // The three focus listeners follow the same pattern. When a field gains focus while it is
        // the blocked one, the keyboard is hidden. "Next" is aimed at another field still empty,
        // with eParam2 tried first. When a field loses focus, its text is reformatted through
        // Utils.setFormat.
        eParam1.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {

                    // blockText is null until the first pair of inputs completes, which is why it
                    // is checked before its id is compared.
                    if (blockText != null) {
                        if (blockText.getId() == eParam1.getId()) {
                            // When focus lands on the derived field, the soft keyboard is hidden
                            // instead of being opened for editing.
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(eParam1.getWindowToken(), 0);
                        }
                    }

                    // If neither other field is empty, the next-focus target is left as it
                    // was.
                    if (Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {

                        eParam1.setNextFocusDownId(eParam2.getId());
                    } else if (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {

                        eParam1.setNextFocusDownId(eParam3.getId());
                    }
                }
                if (!hasFocus) {
                    eParam1.setText(Utils.setFormat(eParam1));
                }

            }
        });

        eParam2.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (blockText != null) {
                        if (blockText.getId() == eParam2.getId()) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(eParam2.getWindowToken(), 0);
                        }
                    }

                    // Field 2 prefers field 3 as its next target and falls back to field 1.
                    if (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {

                        eParam2.setNextFocusDownId(eParam3.getId());
                    } else if (Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {

                        eParam2.setNextFocusDownId(eParam1.getId());
                    }
                }
                if (!hasFocus) {
                    eParam2.setText(Utils.setFormat(eParam2));
                }

            }
        });

        eParam3.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {

                if (hasFocus) {
                    if (blockText != null) {
                        if (blockText.getId() == eParam3.getId()) {
                            InputMethodManager imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                            imm.hideSoftInputFromWindow(eParam3.getWindowToken(), 0);
                        }
                    }

                    // Field 3 wraps around to field 1 first, then tries field 2.
                    if (Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {

                        eParam3.setNextFocusDownId(eParam1.getId());
                    } else if (Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {

                        eParam3.setNextFocusDownId(eParam2.getId());
                    }
                }
                if (!hasFocus) {
                    eParam3.setText(Utils.setFormat(eParam3));
                }

            }
        });

        // A delete key press wipes the whole field instead of one character. Any blocked field is
        // also released, so a new pair can be entered.
        eParam1.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    eParam1.setText("");
                    // Example: with field 3 blocked, deleting in field 1 empties field 1. It also
                    // clears and re-enables field 3, re-attaches field 3 to the watcher and hides
                    // the result panel.
                    if (blockText != null) {
                        unlockEditText();
                    }
                }
                // Returning false leaves the event unconsumed, so the normal key handling still
                // runs after the field is cleared.
                return false;
            }
        });

        eParam2.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    eParam2.setText("");
                    if (blockText != null) {
                        unlockEditText();
                    }
                }
                return false;
            }
        });

        eParam3.setOnKeyListener(new View.OnKeyListener() {

            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if ((keyCode == KeyEvent.KEYCODE_DEL) && (event.getAction() == KeyEvent.ACTION_DOWN)) {
                    eParam3.setText("");
                    if (blockText != null) {
                        unlockEditText();
                    }
                }
                return false;
            }
        });

        return fView;
    }

    /**
     * Builds the four target choices for the given mode label. Any other label leaves the current
     * adapter and ARRAY_PARAM unchanged.
     */
    private void setAdapterSpinnerParam(String param) {
        // A compareTo result of 0 means an exact string match against one of the two mode labels.
        if ((param.compareTo(getString(R.string.resistance)) == 0) || (param.compareTo(getString(R.string.conductance)) == 0)) {
            // The first item places the mode name in the calculate_parameter format string. The
            // other three join the calculate word with power, current or voltage.
            String text = String.format(getString(R.string.calculate_parameter), param);

            ARRAY_PARAM = new String[] { text,
                    getResources().getString(R.string.calculate) + " " + getResources().getString(R.string.power),
                    getResources().getString(R.string.calculate) + " " + getResources().getString(R.string.current),
                    getResources().getString(R.string.calculate) + " " + getResources().getString(R.string.voltage) };

            // The new adapter replaces the previous item list. Each caller then resets the
            // selection with setSelection(0).
            ArrayAdapter<String> adapterParam = new ArrayAdapter<String>(getActivity(), R.layout.spinner_item_custom, ARRAY_PARAM);
            spinnerParameter.setAdapter(adapterParam);

        }
    }

    /**
     * Releases the blocked field. The stored id selects which row to re-enable, recolour, empty
     * and re-attach to the watcher, and then the result panel is hidden. With nothing blocked, id
     * stays 0, and since generated view ids are non-zero, only the panel is hidden.
     */
    private void unlockEditText() {
        int id = 0;
        if (blockText != null) {
            id = blockText.getId();
        }
        // blockText is cleared before the rows are touched, so the next onTextChange call sees an
        // unblocked screen and may choose a new derived field.
        blockText = null;

        if (id == eParam1.getId()) {
            eParam1.setEnabled(true);
            eParam1.setTextColor(getResources().getColor(R.color.black));
            eParam1.setText("");
            textParam1.setTextColor(getResources().getColor(R.color.white));
            // Re-attaching is needed because disambleEditParam detached this field when the result
            // was written into it.
            watcher.addEditText(eParam1);
        } else if (id == eParam2.getId()) {
            eParam2.setEnabled(true);
            eParam2.setTextColor(getResources().getColor(R.color.black));
            eParam2.setText("");
            textParam2.setTextColor(getResources().getColor(R.color.white));
            watcher.addEditText(eParam2);
        } else if (id == eParam3.getId()) {
            eParam3.setEnabled(true);
            eParam3.setTextColor(getResources().getColor(R.color.black));
            eParam3.setText("");
            textParam3.setTextColor(getResources().getColor(R.color.white));
            watcher.addEditText(eParam3);
        }
        // Once a row is released, the result shown no longer matches the inputs, so it is hidden.
        hideView(resultLayout);
    }

    @Override
    public void onResume() {
        // Registration happens before super.onResume. handleEvent receives results only while this
        // fragment is registered, between this call and onPause.
        WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.CALCULATE_OHM_LAW);
        super.onResume();
    }

    @Override
    public void onPause() {
        // Pairs with the registration in onResume, so that handleEvent is not reached while the
        // fragment is paused.
        WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
        super.onPause();
    }

    /**
     * Receives the CALCULATE_OHM_LAW result bundle. The blocked field gets a secondary derived
     * value and stays disabled, and the main result goes into the result panel with its unit.
     * Values are formatted with "#.######", so 3.14159 is shown as "3.14159", 0.001 as "0.001" and
     * 2.0 as "2". The method
     * always returns true, and it does nothing but show the panel when blockText is null.
     */
    @Override
    public boolean handleEvent(EventController.Event event, Bundle data) {

        // The panel is made visible before any branch is chosen, so it appears even when blockText
        // is null or the mode spinner is at the prompt.
        resultLayout.setVisibility(View.VISIBLE);

        // Both views are looked up inside the panel on every call. textHelp names the main result,
        // and textResult holds its value followed by the unit.
        TextView textResult = (TextView) resultLayout.findViewById(R.id.textViewResultValue);
        TextView textHelp = (TextView) resultLayout.findViewById(R.id.textViewResult);

        // A new formatter is created on each call. It shows at most six decimals with no trailing
        // zeros and no grouping separator, so 4/3 prints as 1.333333.
        DecimalFormat df = new DecimalFormat("#.######");

        // Selection works on three levels: the mode, then the target index, then which row is
        // blocked. The blocked row's value key follows that row's label for the index, while the
        // panel shows the target in its unit.
        if ((spinnerCalculation.getSelectedItemId() == 1) && (blockText != null)) {

            // Resistance mode, index 0. The rows are power, current and voltage, the blocked row
            // receives whichever of those it is labelled with, and the panel shows resistance.
            switch ((int) spinnerParameter.getSelectedItemId()) {
            case 0:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)));
                    textHelp.setText(getResources().getString(R.string.resistance));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_RESISTANCE)) + " " + getString(R.string.ohm));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)));
                    textHelp.setText(getResources().getString(R.string.resistance));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_RESISTANCE)) + " " + getString(R.string.ohm));
                }
                // Worked case: 12 W in field 1 and 3 A in field 2 block field 3. Field 3 receives
                // 4 V, and the panel reads 1.333333 followed by the ohm string.
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)));
                    textHelp.setText(getResources().getString(R.string.resistance));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_RESISTANCE)) + " " + getString(R.string.ohm));
                }
                break;
            // Power as the target. The rows are current, voltage and resistance, so a blocked
            // field 3 is filled from CALC_RESISTANCE.
            case 1:
                // For instance, 10 V in field 2 and 5 in field 3 block field 1. Field 1 shows 2
                // from CALC_CURRENT, and the panel reads 20 followed by the watts string.
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)));
                    textHelp.setText(getResources().getString(R.string.power));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)) + " " + getString(R.string.watts));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)));
                    textHelp.setText(getResources().getString(R.string.power));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)) + " " + getString(R.string.watts));
                }
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_RESISTANCE)));
                    textHelp.setText(getResources().getString(R.string.power));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)) + " " + getString(R.string.watts));
                }
                break;
            // Current as the target. The rows are power, voltage and resistance.
            case 2:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)));
                    textHelp.setText(getResources().getString(R.string.current));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)) + " " + getString(R.string.amper));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)));
                    textHelp.setText(getResources().getString(R.string.current));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)) + " " + getString(R.string.amper));
                }
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_RESISTANCE)));
                    textHelp.setText(getResources().getString(R.string.current));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)) + " " + getString(R.string.amper));
                }
                break;
            // Voltage as the target. The rows are power, current and resistance.
            case 3:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)));
                    textHelp.setText(getResources().getString(R.string.voltage));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)) + " " + getString(R.string.volts));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)));
                    textHelp.setText(getResources().getString(R.string.voltage));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)) + " " + getString(R.string.volts));
                }
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_RESISTANCE)));
                    textHelp.setText(getResources().getString(R.string.voltage));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)) + " " + getString(R.string.volts));
                }
                break;

            // For an index outside 0 to 3, the fields and the panel text stay as they were, and
            // only the panel's visibility has changed.
            default:
                break;
            }
        } else if ((spinnerCalculation.getSelectedItemId() == 2) && (blockText != null)) {

            switch ((int) spinnerParameter.getSelectedItemId()) {
            case 0:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)));
                    textHelp.setText(getResources().getString(R.string.conductance));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CONDUCTANCE)) + " " + getString(R.string.siemens));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)));
                    textHelp.setText(getResources().getString(R.string.conductance));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CONDUCTANCE)) + " " + getString(R.string.siemens));
                }
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)));
                    textHelp.setText(getResources().getString(R.string.conductance));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CONDUCTANCE)) + " " + getString(R.string.siemens));
                }
                break;
            case 1:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)));
                    textHelp.setText(getResources().getString(R.string.power));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)) + " " + getString(R.string.watts));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)));
                    textHelp.setText(getResources().getString(R.string.power));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)) + " " + getString(R.string.watts));
                }
                // Field 3 is filled from CALC_CONDUCTANCE. calculateOneAndTwoParam sets that flag
                // in conductance mode whenever field 3 is the blocked row.
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_CONDUCTANCE)));
                    textHelp.setText(getResources().getString(R.string.power));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)) + " " + getString(R.string.watts));
                }
                break;
            case 2:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)));
                    textHelp.setText(getResources().getString(R.string.current));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)) + " " + getString(R.string.amper));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)));
                    textHelp.setText(getResources().getString(R.string.current));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)) + " " + getString(R.string.amper));
                }
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_CONDUCTANCE)));
                    textHelp.setText(getResources().getString(R.string.current));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)) + " " + getString(R.string.amper));
                }
                break;
            case 3:
                if (blockText.getId() == eParam1.getId()) {
                    disambleEditParam(eParam1, textParam1);
                    eParam1.setText(df.format(data.getDouble(OhmCalculator.CALC_POWER)));
                    textHelp.setText(getResources().getString(R.string.voltage));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)) + " " + getString(R.string.volts));
                }
                if (blockText.getId() == eParam2.getId()) {
                    disambleEditParam(eParam2, textParam2);
                    eParam2.setText(df.format(data.getDouble(OhmCalculator.CALC_CURRENT)));
                    textHelp.setText(getResources().getString(R.string.voltage));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)) + " " + getString(R.string.volts));
                }
                if (blockText.getId() == eParam3.getId()) {
                    disambleEditParam(eParam3, textParam3);
                    eParam3.setText(df.format(data.getDouble(OhmCalculator.CALC_CONDUCTANCE)));
                    textHelp.setText(getResources().getString(R.string.voltage));
                    textResult.setText(df.format(data.getDouble(OhmCalculator.CALC_VOLTAGE)) + " " + getString(R.string.volts));
                }
                break;

            default:
                break;
            }
        }

        // Returns true on every call, whichever branch ran.
        return true;
    }

    /**
     * Creates the watcher with this fragment as the IOnTextChange callback and attaches all three
     * inputs. onCreateView calls it once.
     */
    private void addWatcher() {
        watcher = new EditWatcher(this);
        watcher.addEditText(eParam1);
        watcher.addEditText(eParam2);
        watcher.addEditText(eParam3);
    }

    /**
     * Errors for the subscribed event are not handled here. The method returns false and leaves
     * the screen unchanged.
     */
    @Override
    public boolean handleError(EventController.Event event) {
        return false;
    }

    /**
     * Resets the input screen, then writes the three row labels with their units in parentheses
     * and the prompt with the target in bold. At index 0 the target is the mode quantity and the
     * rows are power, current and voltage. At indexes 1 to 3 the rows list the other quantities,
     * with the mode quantity in row 3.
     */
    private void changeTextParam(int posSpinner1, int posSpinner2) {
        // The reset runs first, so the panel is hidden and the fields are re-enabled before the
        // new labels appear.
        enanleScreenToEnterParams();
        switch (posSpinner1) {
        case 1:
            switch (posSpinner2) {
            case 0:
                textParam1.setText(
                        getResources().getString(R.string.power) + " (" + getResources().getString(R.string.watts) + ")");
                textParam2.setText(
                        getResources().getString(R.string.current) + " (" + getResources().getString(R.string.amper) + ")");
                textParam3.setText(
                        getResources().getString(R.string.voltage) + " (" + getResources().getString(R.string.volts) + ")");
                // Html.fromHtml turns the b tags into bold text, for example the enter_values
                // string followed by "resistance" in bold.
                textEnterValues.setText(Html.fromHtml(getResources().getString(R.string.enter_values) + " <b>"
                        + getResources().getString(R.string.resistance) + "</b>"));
                break;

            // Power as the target. Rows 1 and 2 take current and voltage, and row 3 becomes
            // resistance.
            case 1:
                textParam1.setText(
                        getResources().getString(R.string.current) + " (" + getResources().getString(R.string.amper) + ")");
                textParam2.setText(
                        getResources().getString(R.string.voltage) + " (" + getResources().getString(R.string.volts) + ")");
                textParam3.setText(
                        getResources().getString(R.string.resistance) + " (" + getResources().getString(R.string.ohm) + ")");
                textEnterValues.setText(Html.fromHtml(
                        getResources().getString(R.string.enter_values) + " <b>" + getResources().getString(R.string.power) + "</b>"));

                break;
            case 2:
                textParam1.setText(
                        getResources().getString(R.string.power) + " (" + getResources().getString(R.string.watts) + ")");
                textParam2.setText(
                        getResources().getString(R.string.voltage) + " (" + getResources().getString(R.string.volts) + ")");
                textParam3.setText(
                        getResources().getString(R.string.resistance) + " (" + getResources().getString(R.string.ohm) + ")");
                textEnterValues.setText(Html.fromHtml(
                        getResources().getString(R.string.enter_values) + " <b>" + getResources().getString(R.string.current) + "</b>"));

                break;
            case 3:
                textParam1.setText(
                        getResources().getString(R.string.power) + " (" + getResources().getString(R.string.watts) + ")");
                textParam2.setText(
                        getResources().getString(R.string.current) + " (" + getResources().getString(R.string.amper) + ")");
                textParam3.setText(
                        getResources().getString(R.string.resistance) + " (" + getResources().getString(R.string.ohm) + ")");
                textEnterValues.setText(Html.fromHtml(
                        getResources().getString(R.string.enter_values) + " <b>" + getResources().getString(R.string.voltage) + "</b>"));
                break;

            default:
                break;
            }

            break;
        // Conductance mode repeats the same layout, with conductance and siemens in place of
        // resistance and ohms.
        case 2:
            switch (posSpinner2) {
            case 0:
                textParam1.setText(
                        getResources().getString(R.string.power) + " (" + getResources().getString(R.string.watts) + ")");
                textParam2.setText(
                        getResources().getString(R.string.current) + " (" + getResources().getString(R.string.amper) + ")");
                textParam3.setText(
                        getResources().getString(R.string.voltage) + " (" + getResources().getString(R.string.volts) + ")");
                textEnterValues.setText(Html.fromHtml(getResources().getString(R.string.enter_values) + " <b>"
                        + getResources().getString(R.string.conductance) + "</b>"));
                break;
            case 1:
                textParam1.setText(
                        getResources().getString(R.string.current) + " (" + getResources().getString(R.string.amper) + ")");
                textParam2.setText(
                        getResources().getString(R.string.voltage) + " (" + getResources().getString(R.string.volts) + ")");
                textParam3.setText(
                        getResources().getString(R.string.conductance) + " (" + getResources().getString(R.string.siemens) + ")");
                textEnterValues.setText(Html.fromHtml(
                        getResources().getString(R.string.enter_values) + " <b>" + getResources().getString(R.string.power) + "</b>"));
                break;
            case 2:
                textParam1.setText(
                        getResources().getString(R.string.power) + " (" + getResources().getString(R.string.watts) + ")");
                textParam2.setText(
                        getResources().getString(R.string.voltage) + " (" + getResources().getString(R.string.volts) + ")");
                textParam3.setText(
                        getResources().getString(R.string.conductance) + " (" + getResources().getString(R.string.siemens) + ")");
                textEnterValues.setText(Html.fromHtml(
                        getResources().getString(R.string.enter_values) + " <b>" + getResources().getString(R.string.current) + "</b>"));

                break;
            case 3:
                textParam1.setText(
                        getResources().getString(R.string.power) + " (" + getResources().getString(R.string.watts) + ")");
                textParam2.setText(
                        getResources().getString(R.string.current) + " (" + getResources().getString(R.string.amper) + ")");
                textParam3.setText(
                        getResources().getString(R.string.conductance) + " (" + getResources().getString(R.string.siemens) + ")");
                textEnterValues.setText(Html.fromHtml(
                        getResources().getString(R.string.enter_values) + " <b>" + getResources().getString(R.string.voltage) + "</b>"));

                break;

            default:
                break;
            }

            break;

        // Position 0, or any other value, leaves the labels as they were, although the reset above
        // has already run.
        default:
            break;
        }

    }

    /**
     * Runs when fields 1 and 2 both give PARSER_COMPLETE, and field 3 receives a derived value. Before
     * sending the request it re-enables both input fields. The bundle holds the two inputs as
     * doubles under the labels shown for that parameter index, plus boolean CALC_* flags naming
     * what to derive. The result comes back through handleEvent.
     */
    private void calculateOneAndTwoParam() {
        // Repeats the PARSER_COMPLETE test that onTextChange made, so parseDouble below only
        // receives values the parser accepted.
        if ((Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_COMPLETE)
                && (Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_COMPLETE)) {

            // Rows 1 and 2 are re-enabled and recoloured in case they were greyed earlier. Row 3
            // is greyed later by handleEvent through disambleEditParam.
            eParam1.setEnabled(true);
            eParam1.setTextColor(getResources().getColor(R.color.black));
            eParam2.setEnabled(true);
            eParam2.setTextColor(getResources().getColor(R.color.black));
            textParam1.setTextColor(getResources().getColor(R.color.white));
            textParam2.setTextColor(getResources().getColor(R.color.white));

            switch ((int) spinnerParameter.getSelectedItemId()) {
            case 0:
                // parseDouble is reached only after the PARSER_COMPLETE check above on both fields. The
                // index 0 labels are power and current. By Ohm's law, 10 W and 2 A give 2.5 ohm
                // and 5 V.
                double power = Double.parseDouble(eParam1.getText().toString());
                double current = Double.parseDouble(eParam2.getText().toString());

                Bundle data = new Bundle();
                data.putDouble(OhmCalculator.PARAM_POWER, power);
                data.putDouble(OhmCalculator.PARAM_CURRENT, current);
                // The mode adds either CALC_RESISTANCE or CALC_CONDUCTANCE. Together with
                // CALC_VOLTAGE, this supplies both values that handleEvent reads for a blocked row
                // 3 at index 0.
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    data.putBoolean(OhmCalculator.CALC_RESISTANCE, true);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    data.putBoolean(OhmCalculator.CALC_CONDUCTANCE, true);
                }

                data.putBoolean(OhmCalculator.CALC_VOLTAGE, true);

                // A new calculator is created for each request and the previous reference is
                // dropped. Its result reaches handleEvent, not this method.
                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data);

                break;
            case 1:
                // Index 1, power as the target. Current and voltage are the inputs, CALC_POWER
                // feeds the panel and the mode flag fills row 3. Example: 2 A and 10 V give 5 ohm
                // and 20 W.
                double current1 = Double.parseDouble(eParam1.getText().toString());
                double voltage1 = Double.parseDouble(eParam2.getText().toString());

                Bundle data1 = new Bundle();
                data1.putDouble(OhmCalculator.PARAM_CURRENT, current1);
                data1.putDouble(OhmCalculator.PARAM_VOLTAGE, voltage1);
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    data1.putBoolean(OhmCalculator.CALC_RESISTANCE, true);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    data1.putBoolean(OhmCalculator.CALC_CONDUCTANCE, true);
                }

                data1.putBoolean(OhmCalculator.CALC_POWER, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data1);

                break;
            case 2:
                // Index 2, current as the target. Power and voltage are the inputs, and current
                // goes to the panel. Example: 20 W and 10 V give 2 A and 5 ohm.
                double power2 = Double.parseDouble(eParam1.getText().toString());
                double voltage2 = Double.parseDouble(eParam2.getText().toString());

                Bundle data2 = new Bundle();
                data2.putDouble(OhmCalculator.PARAM_POWER, power2);
                data2.putDouble(OhmCalculator.PARAM_VOLTAGE, voltage2);
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    data2.putBoolean(OhmCalculator.CALC_RESISTANCE, true);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    data2.putBoolean(OhmCalculator.CALC_CONDUCTANCE, true);
                }

                data2.putBoolean(OhmCalculator.CALC_CURRENT, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data2);

                break;
            case 3:
                // Index 3, voltage as the target, with power and current as inputs. Example: 20 W
                // and 2 A give 10 V and 5 ohm.
                double power3 = Double.parseDouble(eParam1.getText().toString());
                double current3 = Double.parseDouble(eParam2.getText().toString());

                Bundle data3 = new Bundle();
                data3.putDouble(OhmCalculator.PARAM_POWER, power3);
                data3.putDouble(OhmCalculator.PARAM_CURRENT, current3);
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    data3.putBoolean(OhmCalculator.CALC_RESISTANCE, true);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    data3.putBoolean(OhmCalculator.CALC_CONDUCTANCE, true);
                }

                data3.putBoolean(OhmCalculator.CALC_VOLTAGE, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data3);

                break;

            default:
                break;
            }
        }

    }

    /**
     * Runs when fields 2 and 3 both give PARSER_COMPLETE, and field 1 receives a derived value. For indexes
     * 1 to 3 the third field holds resistance or conductance. Conductance is always sent as
     * RESISTANCE after inversion, so the calculator only ever receives resistance here.
     */
    private void calculateTwoAndThereeParam() {
        if ((Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_COMPLETE)
                && (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_COMPLETE)) {

            // Rows 2 and 3 are returned to enabled and black. Row 1 is greyed later, when the
            // result is written.
            eParam3.setEnabled(true);
            eParam3.setTextColor(getResources().getColor(R.color.black));
            eParam2.setEnabled(true);
            eParam2.setTextColor(getResources().getColor(R.color.black));
            textParam3.setTextColor(getResources().getColor(R.color.white));
            textParam2.setTextColor(getResources().getColor(R.color.white));

            switch ((int) spinnerParameter.getSelectedItemId()) {
            case 0:

                // Index 0: row 2 is current and row 3 is voltage. CALC_POWER fills row 1 and the
                // mode flag supplies the panel value. Example: 2 A and 10 V give 20 W and 5 ohm,
                // or 0.2 S in conductance mode.
                double current = Double.parseDouble(eParam2.getText().toString());
                double voltage = Double.parseDouble(eParam3.getText().toString());

                Bundle data = new Bundle();
                data.putDouble(OhmCalculator.PARAM_CURRENT, current);
                data.putDouble(OhmCalculator.PARAM_VOLTAGE, voltage);
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    data.putBoolean(OhmCalculator.CALC_RESISTANCE, true);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    data.putBoolean(OhmCalculator.CALC_CONDUCTANCE, true);
                }

                data.putBoolean(OhmCalculator.CALC_POWER, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data);
                break;
            // Indexes 1 and 2 share one request because both label row 2 as voltage. handleEvent
            // writes CALC_CURRENT or CALC_POWER into row 1 according to the index.
            case 1:
            case 2:

                Bundle data1 = new Bundle();

                double voltage2 = Double.parseDouble(eParam2.getText().toString());
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    double resistance = Double.parseDouble(eParam3.getText().toString());
                    data1.putDouble(OhmCalculator.PARAM_RESISTANCE, resistance);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    double conductance = Double.parseDouble(eParam3.getText().toString());
                    // Conductance is inverted before sending, so 0.5 S becomes 2 ohm, and with 10
                    // V that gives 5 A and 50 W. A conductance of 0 divides to Infinity in double
                    // arithmetic rather than throwing.
                    data1.putDouble(OhmCalculator.PARAM_RESISTANCE, 1 / conductance);
                }

                data1.putDouble(OhmCalculator.PARAM_VOLTAGE, voltage2);

                data1.putBoolean(OhmCalculator.CALC_POWER, true);
                data1.putBoolean(OhmCalculator.CALC_CURRENT, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data1);

                break;
            // Index 3: row 2 is current and row 3 is resistance or conductance. Voltage fills the
            // panel and power fills row 1. Example: 2 A and 5 ohm give 10 V and 20 W.
            case 3:
                Bundle data2 = new Bundle();

                double current4 = Double.parseDouble(eParam2.getText().toString());
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    double resistance = Double.parseDouble(eParam3.getText().toString());
                    data2.putDouble(OhmCalculator.PARAM_RESISTANCE, resistance);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    double conductance = Double.parseDouble(eParam3.getText().toString());
                    data2.putDouble(OhmCalculator.PARAM_RESISTANCE, 1 / conductance);
                }

                data2.putDouble(OhmCalculator.PARAM_CURRENT, current4);

                data2.putBoolean(OhmCalculator.CALC_VOLTAGE, true);
                data2.putBoolean(OhmCalculator.CALC_POWER, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data2);

                break;

            default:
                break;
            }
        }

    }

    /**
     * Runs when fields 1 and 3 both give PARSER_COMPLETE, and field 2 receives a derived value. At index 0
     * the fields are power and voltage. At indexes 1 to 3 field 3 is resistance or conductance,
     * and conductance is sent inverted as RESISTANCE.
     */
    private void calculateOneAndThereeParam() {
        if ((Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_COMPLETE)
                && (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_COMPLETE)) {

            // Rows 1 and 3 are re-enabled and recoloured. Row 2 is greyed when the result arrives.
            eParam1.setEnabled(true);
            eParam1.setTextColor(getResources().getColor(R.color.black));
            textParam1.setTextColor(getResources().getColor(R.color.white));
            eParam3.setEnabled(true);
            eParam3.setTextColor(getResources().getColor(R.color.black));
            textParam3.setTextColor(getResources().getColor(R.color.white));

            switch ((int) spinnerParameter.getSelectedItemId()) {
            case 0:
                // Index 0: power and voltage are the inputs. CALC_CURRENT fills row 2 and the mode
                // flag fills the panel. Example: 20 W and 10 V give 2 A and 5 ohm.
                double power = Double.parseDouble(eParam1.getText().toString());
                double voltage = Double.parseDouble(eParam3.getText().toString());

                Bundle data = new Bundle();
                data.putDouble(OhmCalculator.PARAM_POWER, power);
                data.putDouble(OhmCalculator.PARAM_VOLTAGE, voltage);
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    data.putBoolean(OhmCalculator.CALC_RESISTANCE, true);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    data.putBoolean(OhmCalculator.CALC_CONDUCTANCE, true);
                }

                data.putBoolean(OhmCalculator.CALC_CURRENT, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data);
                break;

            case 1:
                // Index 1: row 1 is current and row 3 is resistance or conductance. Row 2 receives
                // voltage and the panel shows power. Example: 2 A with 0.2 S is sent as 5 ohm,
                // giving 10 V and 20 W.
                double current = Double.parseDouble(eParam1.getText().toString());

                Bundle data1 = new Bundle();
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    double resistance = Double.parseDouble(eParam3.getText().toString());
                    data1.putDouble(OhmCalculator.PARAM_RESISTANCE, resistance);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    double conductance = Double.parseDouble(eParam3.getText().toString());
                    data1.putDouble(OhmCalculator.PARAM_RESISTANCE, 1 / conductance);
                }

                data1.putDouble(OhmCalculator.PARAM_CURRENT, current);

                data1.putBoolean(OhmCalculator.CALC_VOLTAGE, true);
                data1.putBoolean(OhmCalculator.CALC_POWER, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data1);

                break;
            // Indexes 2 and 3 both have power in row 1 and the mode quantity in row 3, so one
            // request asks for both voltage and current. handleEvent puts CALC_VOLTAGE in row 2
            // for index 2 and CALC_CURRENT for index 3. Example: 20 W and 5 ohm give 10 V and 2 A.
            case 2:

            case 3:
                Bundle data2 = new Bundle();
                double power2 = Double.parseDouble(eParam1.getText().toString());

                Bundle data3 = new Bundle();
                if (spinnerCalculation.getSelectedItemId() == 1) {
                    double resistance = Double.parseDouble(eParam3.getText().toString());
                    data3.putDouble(OhmCalculator.PARAM_RESISTANCE, resistance);
                } else if (spinnerCalculation.getSelectedItemId() == 2) {
                    double conductance = Double.parseDouble(eParam3.getText().toString());
                    data3.putDouble(OhmCalculator.PARAM_RESISTANCE, 1 / conductance);
                }

                data3.putDouble(OhmCalculator.PARAM_POWER, power2);

                data3.putBoolean(OhmCalculator.CALC_VOLTAGE, true);
                data3.putBoolean(OhmCalculator.CALC_CURRENT, true);

                mCalculator = new OhmCalculator();
                mCalculator.executeRequest(data3);
            default:
                break;
            }
        }

    }

    /**
     * Marks a row as holding a derived value by disabling it, greying its text and label, and
     * detaching it from the watcher. handleEvent calls this before writing the value, so the write
     * happens while the row is detached.
     */
    private void disambleEditParam(EditText ed, TextView text) {
        ed.setEnabled(false);
        ed.setTextColor(getResources().getColor(R.color.text_gray));
        text.setTextColor(getResources().getColor(R.color.text_gray));
        watcher.removeEditText(ed);
    }

    /**
     * Shows the input table and returns every row to the editable state. The rows are detached
     * first and re-attached at the end, so the recolouring and clearing in between happen while
     * the watcher is not attached to them.
     */
    private void enanleScreenToEnterParams() {
        watcher.removeEditText(eParam1);
        watcher.removeEditText(eParam2);
        watcher.removeEditText(eParam3);

        eParam1.setEnabled(true);
        eParam2.setEnabled(true);
        eParam3.setEnabled(true);

        // Focus moves to row 1, which also runs its focus listener and sets its next-focus target.
        eParam1.requestFocus();

        spinnerParameter.setVisibility(View.VISIBLE);
        textEnterValues.setVisibility(View.VISIBLE);
        table.setVisibility(View.VISIBLE);
        eParam1.setTextColor(getResources().getColor(R.color.black));
        eParam2.setTextColor(getResources().getColor(R.color.black));
        eParam3.setTextColor(getResources().getColor(R.color.black));
        textParam1.setTextColor(getResources().getColor(R.color.white));
        textParam2.setTextColor(getResources().getColor(R.color.white));
        textParam3.setTextColor(getResources().getColor(R.color.white));
        // Both spinner listeners call unlockEditText before reaching this method, so on those
        // paths blockText is null here and all three rows are emptied.
        if (blockText == null) {
            eParam1.setText("");
            eParam2.setText("");
            eParam3.setText("");
        }

        watcher.addEditText(eParam1);
        watcher.addEditText(eParam2);
        watcher.addEditText(eParam3);
        // The panel is hidden last, after the rows are reset, so no old result remains on screen.
        hideView(resultLayout);
    }

    /**
     * Called by the watcher after every edit. The argument is unused, and all three fields are
     * re-read on each call. count is the number of empty fields.
     */
    @Override
    public void onTextChange(String text) {
        int count = 0;
        if (Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {
            count++;
        }
        if (Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {
            count++;
        }
        if (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_EDIT_TEXT_EMPTY) {
            count++;
        }

        // With a blocked field, only the two fields other than the blocked one are checked for
        // PARSER_COMPLETE before recalculating. With no blocked field and all three empty, the
        // result panel is hidden.
        if ((blockText != null) || (count == 3)) {

            // Example: with field 3 blocked, changing field 1 to 20 while field 2 holds 2 re-runs
            // calculateOneAndTwoParam with the new values.
            if (blockText != null) {

                // The blocked row decides which pair is read, so later edits to the two input rows
                // keep the derived row up to date.
                if (blockText.getId() == eParam3.getId()) {

                    if ((Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_COMPLETE)
                            && (Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_COMPLETE)) {
                        calculateOneAndTwoParam();
                    }
                } else if (blockText.getId() == eParam2.getId()) {
                    if ((Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_COMPLETE)
                            && (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_COMPLETE)) {
                        calculateOneAndThereeParam();
                    }
                } else if (blockText.getId() == eParam1.getId()) {
                    if ((Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_COMPLETE)
                            && (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_COMPLETE)) {
                        calculateTwoAndThereeParam();
                    }
                } else {
                    hideView(resultLayout);
                }

            } else {
                hideView(resultLayout);
            }

        } else {
            // No field is blocked yet, so the first pair to reach PARSER_COMPLETE chooses the derived
            // field. The three checks are not exclusive, and each one that matches reassigns
            // blockText and sends a request.
            if ((Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_COMPLETE)
                    && (Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_COMPLETE)) {
                // Worked case: with nothing blocked, 12 in row 1, 3 in row 2 and row 3 empty, only
                // this check matches. Row 3 becomes blockText, and its value arrives later through
                // handleEvent.
                blockText = eParam3;
                calculateOneAndTwoParam();
            }

            if ((Utils.parserValue(eParam1, Double.class.getName()) == Utils.PARSER_COMPLETE)
                    && (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_COMPLETE)) {
                blockText = eParam2;
                calculateOneAndThereeParam();
            }
            // If all three rows parse as complete, every check matches, three requests are sent
            // and blockText ends as eParam1.
            if ((Utils.parserValue(eParam2, Double.class.getName()) == Utils.PARSER_COMPLETE)
                    && (Utils.parserValue(eParam3, Double.class.getName()) == Utils.PARSER_COMPLETE)) {
                blockText = eParam1;
                calculateTwoAndThereeParam();
            }
        }

    }

    /**
     * Sets each given view to GONE if it is VISIBLE, and leaves INVISIBLE or already GONE views
     * unchanged.
     */
    private void hideView(View... view) {
        for (View v : view) {
            if (v.getVisibility() == View.VISIBLE) {
                v.setVisibility(View.GONE);
            }
        }
    }

}

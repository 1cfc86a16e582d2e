/*
 * Runs the capacitance, inductance and characteristic impedance screens as a user would. The
 * opened CalculationScreen is kept in a field that every helper reads, so each test assigns it
 * first. Dielectric constants are never typed: chooseDielectric taps the field and clicks a row in
 * the dialog tagged "dialog". On the impedance screen, the arrows push the capacitance or
 * inductance screen onto the back stack, and popping it hands the computed value back to the
 * impedance fields.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.open;
import static com.cyvatix.wirewizard.TestSupport.text;
import static com.cyvatix.wirewizard.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Instrumentation;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.Spinner;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.fragment.CommonInformationDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Capacitance, inductance and characteristic impedance, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class CapacitanceImpedanceTest {

	/**
	 * Set by each test from open or recreate. It must be reassigned after a recreate, or the
	 * helpers keep reading the old activity.
	 */
	private CalculationScreen screen;

	private View root() {
		return screen.findViewById(R.id.fragment_container);
	}

	private void select(int spinner, int position) {
		TestSupport.select(root(), spinner, position);
	}

	/** Taps the field that opens the dielectric dialog and picks the row (2 is 2.3). */
	private void chooseDielectric(int field, int row) {
		root().findViewById(field).performClick();
		// Lets the queued fragment transaction run so the dialog exists before it is looked up.
		idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
		ListView list = (ListView) dialog.getDialog().findViewById(R.id.listDielectricConstants);
		// The position is passed as both position and id, with a null row view.
		list.performItemClick(null, row, row);
		idle();
	}

	private Fragment current() {
		return screen.getSupportFragmentManager().findFragmentById(R.id.fragment_container);
	}

	@Test
	public void capacitanceOfEachGeometryWithTheDielectricChosenLast() {
		screen = open(Event.CALCULATE_CAPACITANCE);
		select(R.id.capacitanceOptionSelector, 1);
		type(root(), R.id.edTxtConductorDiameter, "0.5");
		type(root(), R.id.edTxtMidMidConductors, "1");
		chooseDielectric(R.id.edTxtDielectricConstant, 2);
		// The dielectric is chosen after the diameters, so the result must also update when the
		// dialog returns a value, not only when a field is typed.
		assertEquals("46.09 pF/m", text(root(), R.id.txtvCapacitanceResult));

		select(R.id.capacitanceOptionSelector, 2);
		type(root(), R.id.edTxtMidMidConductors, "1.5");
		type(root(), R.id.edTxtOuterDiameter, "4");
		assertEquals("42.35 pF/m", text(root(), R.id.txtvCapacitanceResult));

		select(R.id.capacitanceOptionSelector, 3);
		type(root(), R.id.edTxtConductorDiameter, "1");
		type(root(), R.id.edTxtDiameterOverInsulation, "3");
		assertEquals("116.31 pF/m", text(root(), R.id.txtvCapacitanceResult));
	}

	@Test
	public void capacitanceZeroShowsWrongDataAndInfoShowsHelp() {
		screen = open(Event.CALCULATE_CAPACITANCE);
		select(R.id.capacitanceOptionSelector, 1);
		chooseDielectric(R.id.edTxtDielectricConstant, 2);
		type(root(), R.id.edTxtConductorDiameter, "0.5");
		type(root(), R.id.edTxtMidMidConductors, "0");
		// A zero spacing shows a wrong-data dialog through the calculation fragment's child
		// manager and hides the result.
		assertNotNull(current().getChildFragmentManager().findFragmentByTag("dialog"));
		assertEquals(View.GONE, root().findViewById(R.id.txtvCapacitanceResult).getVisibility());

		root().findViewById(R.id.btn_info_image).performClick();
		idle();
		assertNotNull(TestSupport.find(screen.getSupportFragmentManager(), CommonInformationDialogFragment.class));
	}

	@Test
	public void inductanceOfThreeLayouts() {
		screen = open(Event.CALCULATE_INDUCTANCE);
		type(root(), R.id.edit_mid, "2");
		type(root(), R.id.edit_diam, "1");
		assertEquals("0.65 mH/km", text(root(), R.id.text_result_twisted_low));
		assertEquals("0.55 mH/km", text(root(), R.id.text_result_twisted_high));
		assertEquals("0.28 mH/km", text(root(), R.id.text_result_coaxil));
	}

	@Test
	public void coaxialImpedanceAndConductorNotBelowInsulationMarksTheField() {
		screen = open(Event.CALCULATE_IMPEDANCE);
		select(R.id.cableTypeOptions, 2);
		chooseDielectric(R.id.edtxtFirstImpedance, 2);
		type(root(), R.id.edtxtSecondImpedance, "3");
		type(root(), R.id.edtxtConductorDiameterImpedance, "1");
		// Coaxial case: 60/√2.3 × ln(3/1) ≈ 39.56 × 1.0986 ≈ 43.46 ohm.
		assertEquals("43.46 ohm", text(root(), R.id.txtvImpedanceResult));

		type(root(), R.id.edtxtConductorDiameterImpedance, "4");
		// A conductor of 4 is not below the diameter of 3 in the second field, so that field's
		// text turns the error colour.
		assertEquals(screen.getResources().getColor(R.color.red_error),
				((EditText) root().findViewById(R.id.edtxtSecondImpedance)).getCurrentTextColor());

		// The dielectric dialog reports to the screen the system rebuilt while it was open.
		root().findViewById(R.id.edtxtFirstImpedance).performClick();
		idle();
		// The dialog is still open while the activity is rebuilt. Its pick must reach the new
		// screen, which is why screen is reassigned before the click.
		screen = TestSupport.recreate();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
		((ListView) dialog.getDialog().findViewById(R.id.listDielectricConstants)).performItemClick(null, 0, 0);
		idle();
		assertEquals("6.9", text(root(), R.id.edtxtFirstImpedance));
	}

	/** Opens the capacitance arrow, computes the shielded pair 2.3, 1, 1.5, 3.5 and goes back. */
	private void capacitanceFromTheArrow() {
		// Expects the impedance screen with a twisted pair selected. The arrow opens the
		// capacitance screen with position 2 already chosen.
		root().findViewById(R.id.firstArrow).performClick();
		idle();
		assertEquals(2, ((Spinner) root().findViewById(R.id.capacitanceOptionSelector)).getSelectedItemPosition());
		chooseDielectric(R.id.edTxtDielectricConstant, 2);
		type(root(), R.id.edTxtConductorDiameter, "1");
		type(root(), R.id.edTxtMidMidConductors, "1.5");
		type(root(), R.id.edTxtOuterDiameter, "3.5");
		// Popping the back stack returns to the impedance screen, and that is when the computed
		// capacitance is handed back.
		screen.getSupportFragmentManager().popBackStack();
		idle();
	}

	@Test
	public void twistedPairTakesCapacitanceAndInductanceFromTheArrows() {
		screen = open(Event.CALCULATE_IMPEDANCE);
		select(R.id.cableTypeOptions, 1);

		capacitanceFromTheArrow();
		assertEquals("87.87", text(root(), R.id.edtxtcapacitance));

		root().findViewById(R.id.secondArrow).performClick();
		idle();
		type(root(), R.id.edit_mid, "2");
		type(root(), R.id.edit_diam, "1");
		screen.getSupportFragmentManager().popBackStack();
		idle();
		assertEquals("0.55", text(root(), R.id.edtxtinductance));
		// Twisted pair: √(L/C) = √(0.55e-6 / 87.87e-12) ≈ √6259 ≈ 79.12 ohm, with L in H/m and C
		// in F/m.
		assertEquals("79.12 ohm", text(root(), R.id.txtvImpedanceResult));

		// A typed inductance stays after a pause and across the capacitance arrow.
		type(root(), R.id.edtxtinductance, "0.8");
		Instrumentation instrumentation = new Instrumentation();
		// A pause and resume must not replace the typed inductance with the value handed back
		// earlier.
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnResume(screen);
		idle();
		assertEquals("0.8", text(root(), R.id.edtxtinductance));
		capacitanceFromTheArrow();
		assertEquals("0.8", text(root(), R.id.edtxtinductance));
		// √(0.8e-6 / 87.87e-12) ≈ √9104 ≈ 95.42 ohm: the new capacitance arrives while the typed
		// inductance is kept.
		assertEquals("95.42 ohm", text(root(), R.id.txtvImpedanceResult));

		// A capacitance or inductance whose fields were cleared again is not handed back.
		root().findViewById(R.id.firstArrow).performClick();
		idle();
		chooseDielectric(R.id.edTxtDielectricConstant, 2);
		type(root(), R.id.edTxtConductorDiameter, "1");
		type(root(), R.id.edTxtMidMidConductors, "1.5");
		type(root(), R.id.edTxtOuterDiameter, "5");
		// Clearing the last field leaves no valid result, so the earlier 87.87 stays instead of
		// the value computed with diameter 5.
		type(root(), R.id.edTxtOuterDiameter, "");
		screen.getSupportFragmentManager().popBackStack();
		idle();
		assertEquals("87.87", text(root(), R.id.edtxtcapacitance));
		root().findViewById(R.id.secondArrow).performClick();
		idle();
		type(root(), R.id.edit_mid, "3");
		type(root(), R.id.edit_diam, "1");
		// In the same way, the inductance computed with spacing 3 is dropped once the diameter is
		// cleared, and 0.8 remains.
		type(root(), R.id.edit_diam, "");
		screen.getSupportFragmentManager().popBackStack();
		idle();
		assertEquals("0.8", text(root(), R.id.edtxtinductance));
	}
}

/*
 * Drives three calculation screens through their views under Robolectric. Each test opens a screen
 * for an Event, types into fields or picks spinner rows, and checks the text shown. Results are
 * expected to update right after each input, with no button press.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.open;
import static com.cyvatix.wirewizard.TestSupport.text;
import static com.cyvatix.wirewizard.TestSupport.type;
import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvatix.wirewizard.core.EventController.Event;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Ohm's law, conductor size and maximum bending radius, as a user runs them. */
@RunWith(RobolectricTestRunner.class)
public class BasicCalculatorsTest {

	/**
	 * Opens the Ohm's law screen and selects the quantity to compute: position 1 gives resistance
	 * in ohm and position 2 gives conductance in siemens.
	 */
	private View ohmLaw(int calculation) {
		View root = open(Event.CALCULATE_OHM_LAW).findViewById(R.id.fragment_container);
		TestSupport.select(root, R.id.spinner_res_ond, calculation);
		return root;
	}

	@Test
	public void ohmLawResistanceFromPowerAndCurrent() {
		View root = ohmLaw(1);
		type(root, R.id.editTextParam1, "10");
		type(root, R.id.editTextParam2, "2");
		// The expected values fit power over current, 10/2 = 5, and power over current squared,
		// 10/2² = 2.5.
		assertEquals("5", text(root, R.id.editTextParam3));
		assertEquals("2.5 ohm", text(root, R.id.textViewResultValue));
	}

	@Test
	public void ohmLawConductanceFromPowerAndCurrent() {
		View root = ohmLaw(2);
		type(root, R.id.editTextParam1, "10");
		type(root, R.id.editTextParam2, "2");
		// Conductance is the inverse: 2²/10 = 0.4, and with 0.1 it is 0.01/10 = 0.001.
		assertEquals("0.4 siemens", text(root, R.id.textViewResultValue));
		// A small conductance is not rounded away.
		type(root, R.id.editTextParam2, "0.1");
		assertEquals("0.001 siemens", text(root, R.id.textViewResultValue));
	}

	@Test
	public void ohmLawEmptyOrZeroFieldGivesNoResult() {
		View root = ohmLaw(1);
		type(root, R.id.editTextParam1, "10");
		type(root, R.id.editTextParam2, "0");
		// A zero current hides the result layout and clears the derived field. An empty field
		// hides the result layout too.
		assertEquals(View.GONE, root.findViewById(R.id.layout_result_ohm).getVisibility());
		assertEquals("", text(root, R.id.editTextParam3));
		type(root, R.id.editTextParam2, "");
		assertEquals(View.GONE, root.findViewById(R.id.layout_result_ohm).getVisibility());
	}

	@Test
	public void conductorSizeFromStrands() {
		View root = open(Event.CALCULATE_CONDUCTOR_SIZE).findViewById(R.id.fragment_container);
		type(root, R.id.editStrandDiameter, "0.5");
		type(root, R.id.editNoStrand, "7");
		assertEquals("1.51 mm", text(root, R.id.textConductDiameterResult));
		// Seven strands of 0.5 mm give an area of 7 × π × 0.25² ≈ 1.37 mm².
		assertEquals("1.37 mm²", text(root, R.id.textConductSizeResult));
	}

	@Test
	public void maximumBendingRadiusArmouredAndUnarmoured() {
		View root = open(Event.CALCULATE_MAX_BENDING).findViewById(R.id.fragment_container);
		TestSupport.select(root, R.id.spinnerMaxBending, 1);
		type(root, R.id.et_cable_diameter, "20");
		assertEquals("240 mm", text(root, R.id.txt_max_bending_result));
		TestSupport.select(root, R.id.spinnerMaxBending, 2);
		// Changing only the spinner recomputes the result: 20 mm gives 12 × 20 = 240 at position 1
		// and 6 × 20 = 120 at position 2.
		assertEquals("120 mm", text(root, R.id.txt_max_bending_result));
	}
}

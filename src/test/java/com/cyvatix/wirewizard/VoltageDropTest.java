/*
 * Runs the voltage-drop screen from input to result. calculate picks a cable from the list that
 * the cable button opens, then the phase, the current and the temperature, and settle waits out
 * the delay before the size-and-length list fills. lengths() reports the first and last rows and
 * the row count, and tapDrop taps a row of the drop list, which recomputes the lengths. One phase
 * gives shorter lengths than three: 28.57 m becomes 24.74 m, a ratio of about 1.155.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.find;
import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.open;
import static com.cyvatix.wirewizard.TestSupport.text;
import static com.cyvatix.wirewizard.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Instrumentation;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.fragment.CommonInformationDialogFragment;
import com.cyvatix.wirewizard.ui.fragment.VoltageDropResultHelpFragment;
import com.cyvatix.wirewizard.ui.fragment.VoltageDropResultScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Voltage drop, from the cable list to the result screen, as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class VoltageDropTest {

	private CalculationScreen screen;

	private View root() {
		return screen.getWindow().getDecorView();
	}

	/** Chooses the cable at that row of the cable list, the phase, the current and the temperature. */
	private void calculate(int cable, int phase, String current, int temperature) {
		root().findViewById(R.id.btn_cable_layout).performClick();
		idle();
		// Row 1 of the cable list is copper single-core flat and row 7 is aluminium multi-core.
		ListView cables = (ListView) root().findViewById(R.id.lv_generic);
		cables.performItemClick(null, cable, cable);
		idle();
		TestSupport.select(root(), R.id.spinner_phase, phase);
		type(root(), R.id.edit_current, current);
		TestSupport.select(root(), R.id.spinner_temp_component, temperature);
		// The spinner and text steps idle only tasks already due, so the delayed length
		// computation still needs the clock moved on.
		settle();
	}

	/** Lets the lengths, computed 150 ms after a change, reach the list. */
	private void settle() {
		// idleFor advances the paused looper's clock; a plain idle would leave the delayed work
		// pending and the list stale.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
	}

	/** The size-and-length rows, first and last, and their count. */
	private String lengths() {
		ListView rows = (ListView) root().findViewById(R.id.lv_size_length);
		int last = rows.getAdapter().getCount() - 1;
		// Sizes and lengths come from views the adapter builds fresh, so rows off screen are read
		// too.
		return row(rows, 0) + ", " + row(rows, last) + " (" + rows.getAdapter().getCount() + ")";
	}

	private static String row(ListView rows, int i) {
		View row = rows.getAdapter().getView(i, null, rows);
		return text(row, R.id.conductor_size) + " " + text(row, R.id.conductor_length);
	}

	private void tapDrop(int row) {
		ListView drops = (ListView) root().findViewById(R.id.lv_voltage_drop);
		// Scrolled to first, as a user does, so the row is drawn.
		drops.setSelection(row);
		idle();
		drops.performItemClick(null, row, row);
	}

	@Test
	public void threePhaseLengthsThenAnotherDropAndDone() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		// Cable row 1, phase position 2 for three-phase, 10 A, and temperature position 1.
		calculate(1, 2, "10", 1);
		assertEquals("Copper Single-core flat", text(root(), R.id.txt_vd_calculation_result_1_value));
		assertEquals("240 V", text(root(), R.id.txt_vd_calculation_result_3_value));
		assertEquals("1.5 mm² 28.57 m, 50 mm² 875.91 m (9)", lengths());
		screen = TestSupport.recreate();
		settle();
		// After a rebuild the list is computed again with the same nine rows.
		assertEquals("1.5 mm² 28.57 m, 50 mm² 875.91 m (9)", lengths());

		tapDrop(49);
		settle();
		// Both lengths grow by 5/3: 28.57 × 5/3 = 47.62 m and 875.91 × 5/3 = 1459.85 m.
		assertEquals("1.5 mm² 47.62 m, 50 mm² 1459.85 m (9)", lengths());
		// Picking this drop also adds an information dialog.
		assertNotNull(find(screen.getSupportFragmentManager(), CommonInformationDialogFragment.class));

		root().findViewById(R.id.voltage_drop_result_done).performClick();
		idle();
		assertNull(find(screen.getSupportFragmentManager(), VoltageDropResultScreen.class));
	}

	@Test
	public void onePhaseDividesByOnePointOneFiveFive() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		calculate(1, 1, "10", 1);
		// About 28.57 / 1.155 = 24.74 m and 875.91 / 1.155 = 758.37 m, the expected values being
		// rounded from unrounded lengths.
		assertEquals("1.5 mm² 24.74 m, 50 mm² 758.37 m (9)", lengths());
	}

	@Test
	public void secondCalculationListsTheOtherCablesSizesOnly() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		calculate(1, 2, "10", 2);
		// Temperature position 2 lowers the 1.5 mm² length from 28.57 m to 27.48 m.
		assertEquals("1.5 mm² 27.48 m, 50 mm² 842.11 m (9)", lengths());
		root().findViewById(R.id.voltage_drop_result_done).performClick();
		idle();

		calculate(7, 2, "10", 1);
		assertEquals("Aluminium Multi-core", text(root(), R.id.txt_vd_calculation_result_1_value));
		// Only the aluminium cable's four sizes are listed, starting at 16 mm², with none left
		// over from the copper run.
		assertEquals("16 mm² 192.51 m, 50 mm² 571.43 m (4)", lengths());
	}

	@Test
	public void cableListKeepsOneRowPerCableAcrossAPause() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		root().findViewById(R.id.btn_cable_layout).performClick();
		idle();
		Instrumentation instrumentation = new Instrumentation();
		// Pausing and resuming with the cable list open must not add the cables a second time.
		instrumentation.callActivityOnPause(screen);
		instrumentation.callActivityOnResume(screen);
		idle();
		assertEquals(8, ((ListView) root().findViewById(R.id.lv_generic)).getCount());
	}

	@Test
	public void emptyCurrentGivesNoResult() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		// calculate still settles, so a delayed result would have had time to appear.
		calculate(1, 2, "", 1);
		assertNull(find(screen.getSupportFragmentManager(), VoltageDropResultScreen.class));
	}

	@Test
	public void twoQuickTapsKeepOneRowPerSize() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		calculate(1, 2, "10", 1);
		// Rows 9 and 19 are tapped with no wait between them, so two computations are pending at
		// once.
		tapDrop(9);
		tapDrop(19);
		settle();
		tapDrop(29);
		settle();
		// Row 29 gives back the starting lengths, and the count stays at nine, so the overlapping
		// computations added no rows.
		assertEquals("1.5 mm² 28.57 m, 50 mm² 875.91 m (9)", lengths());
	}

	@Test
	public void helpOffersTheCurrentCarryingCapacity() {
		screen = open(Event.CALCULATE_VOLTAGE_DROP);
		calculate(1, 2, "10", 1);
		root().findViewById(R.id.btn_info_image).performClick();
		idle();
		VoltageDropResultHelpFragment help = find(screen.getSupportFragmentManager(), VoltageDropResultHelpFragment.class);
		((AlertDialog) help.getDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle();
		// The help dialog's positive button starts another CalculationScreen that carries the
		// current-carrying-capacity event.
		Intent started = shadowOf(screen).getNextStartedActivity();
		assertEquals(Event.CURRENT_CARRYING_CAPACITY, started.getSerializableExtra(CalculationScreen.KEY_EVENT));
	}
}

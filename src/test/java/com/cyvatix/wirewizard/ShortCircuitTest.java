/*
 * Exercises the short-circuit current screen. The material comes from a spinner, the insulation
 * from a list that the insulation button opens, and the temperature from a dialog added under the
 * tag "dialog"; area and duration are then typed. With 10 mm² and duration t the expected current
 * is k × 10 / √t, so 1150 A at 1 s means k = 115, and 4 s halves it to 575 A. result() returns
 * "none" while the result layout is hidden, which is how missing input and rejected durations
 * show.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.find;
import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.open;
import static com.cyvatix.wirewizard.TestSupport.text;
import static com.cyvatix.wirewizard.TestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.support.v4.app.DialogFragment;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.fragment.DialogWrongData;
import com.cyvatix.wirewizard.ui.fragment.ShortCircuitFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Short-circuit current rating, as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class ShortCircuitTest {

	private CalculationScreen screen;

	private View root() {
		return screen.getWindow().getDecorView();
	}

	/** Chooses the material, then the insulation at that row of the list. */
	private ListAdapter chooseInsulation(int material, int row) {
		// The material is set first because the insulation list depends on it; aluminium offers
		// fewer entries.
		TestSupport.select(root(), R.id.spinner_short_circuit, material);
		root().findViewById(R.id.btn_insulation).performClick();
		idle();
		ListView list = (ListView) root().findViewById(R.id.lv_generic);
		// The adapter is kept from before the tap so the caller can count the entries offered.
		ListAdapter insulations = list.getAdapter();
		list.performItemClick(null, row, row);
		idle();
		return insulations;
	}

	private void chooseTemperature(String label) {
		root().findViewById(R.id.editTextTemp).performClick();
		idle();
		DialogFragment dialog = (DialogFragment) screen.getSupportFragmentManager().findFragmentByTag("dialog");
		ListView temps = (ListView) dialog.getDialog().findViewById(R.id.listDielectricConstants);
		for (int i = 0; i < temps.getCount(); i++) {
			// Matches on the shown label; if no entry matches, nothing is tapped.
			if (temps.getItemAtPosition(i).equals(label)) temps.performItemClick(null, i, i);
		}
		idle();
	}

	private String result() {
		return root().findViewById(R.id.layout_result).getVisibility() == View.VISIBLE ? text(root(), R.id.textResult) : "none";
	}

	@Test
	public void copperRatingFromTheInsulationsK() {
		screen = open(Event.CALCULATE_SHORT_CIRCUIT);
		chooseInsulation(1, 1);
		assertEquals("PVC", text(root(), R.id.btn_insulation));
		chooseTemperature("70 °C");
		type(root(), R.id.editTextArea, "10");
		type(root(), R.id.editTextDuration, "1");
		// 1150 A at 10 mm² and 1 s gives k = 115 for PVC at 70 °C.
		assertEquals("1150 A", result());

		// Another insulation: the result follows its k (143 at 70 °C), not the old one.
		chooseInsulation(1, 4);
		assertEquals("1430 A", result());

		// PVC lists no 90 °C: the silicone rubber result at 90 °C must not come back.
		chooseInsulation(1, 5);
		chooseTemperature("90 °C");
		assertEquals("1650 A", result());
		// Switching back to PVC must drop the 90 °C choice, so the result stays hidden until a
		// temperature that PVC lists is picked.
		chooseInsulation(1, 1);
		assertEquals("none", result());
		chooseTemperature("70 °C");
		assertEquals("1150 A", result());
	}

	@Test
	public void aluminiumListsNoCopperOnlyInsulationAndReadsItsOwnK() {
		screen = open(Event.CALCULATE_SHORT_CIRCUIT);
		ListAdapter insulations = chooseInsulation(2, 1);
		// Aluminium offers five insulations, while copper's list reaches at least position 5.
		assertEquals(5, insulations.getCount());
		chooseTemperature("70 °C");
		type(root(), R.id.editTextArea, "10");
		type(root(), R.id.editTextDuration, "1");
		// 760 A at 10 mm² and 1 s gives k = 76, aluminium's own value.
		assertEquals("760 A", result());
	}

	@Test
	public void durationOverFiveSecondsWarnsAndEmptyFieldShowsNothing() {
		screen = open(Event.CALCULATE_SHORT_CIRCUIT);
		chooseInsulation(1, 1);
		chooseTemperature("70 °C");
		type(root(), R.id.editTextArea, "10");
		// Six seconds is past the five-second limit, so no result shows and a warning dialog is
		// added to the fragment's child manager.
		type(root(), R.id.editTextDuration, "6");
		assertEquals("none", result());
		ShortCircuitFragment fragment = find(screen.getSupportFragmentManager(), ShortCircuitFragment.class);
		assertNotNull(find(fragment.getChildFragmentManager(), DialogWrongData.class));

		type(root(), R.id.editTextDuration, "4");
		// 1150 / √4 = 575 A.
		assertEquals("575 A", result());
		// Clearing the area hides the result.
		type(root(), R.id.editTextArea, "");
		assertEquals("none", result());

		// The warning keeps its text when the system rebuilds the screen.
		type(root(), R.id.editTextArea, "10");
		type(root(), R.id.editTextDuration, "6");
		// The screen is rebuilt while the warning is up, so the restored child dialog must set its
		// message again.
		screen = TestSupport.recreate();
		fragment = find(screen.getSupportFragmentManager(), ShortCircuitFragment.class);
		DialogWrongData warning = find(fragment.getChildFragmentManager(), DialogWrongData.class);
		assertEquals(screen.getString(R.string.warning_msge), shadowOf((AlertDialog) warning.getDialog()).getMessage());
	}
}

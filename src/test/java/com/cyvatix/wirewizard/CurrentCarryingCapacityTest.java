/*
 * Runs the current carrying capacity flow. Tapping buttons opens lists of insulations or cable
 * layouts, and picking a row returns to the form. Once enough choices are made, a result dialog
 * appears. The results helper flattens the dialog's four summary values and its first and last
 * table rows into one string per assertion.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.find;
import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.open;
import static com.cyvatix.wirewizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.ListView;
import android.widget.Spinner;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.fragment.CommonInformationDialogFragment;
import com.cyvatix.wirewizard.ui.fragment.CurrentCarryingCapacityResultDialogFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;

/** Current carrying capacity, through the insulation and cable-layout lists, as a user runs it. */
@RunWith(RobolectricTestRunner.class)
public class CurrentCarryingCapacityTest {

	private CalculationScreen screen;

	private View root() {
		// Searches the whole window rather than one container, so ids from whichever list screen
		// is on top are found.
		return screen.getWindow().getDecorView();
	}

	private void tap(int id) {
		root().findViewById(id).performClick();
		idle();
	}

	/** Taps a row of the list screen on top (insulations or layouts). */
	private void pick(int position) {
		ListView list = (ListView) root().findViewById(R.id.lv_generic);
		// A real row view built by the adapter is passed, with the position used as both position
		// and id.
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		idle();
	}

	private CurrentCarryingCapacityResultDialogFragment dialog() {
		// The done-button check expects null here after the dialog is dismissed.
		return find(screen.getSupportFragmentManager(), CurrentCarryingCapacityResultDialogFragment.class);
	}

	/** The dialog's summary and its first and last rows. */
	private String results() {
		View v = dialog().getView();
		ListView rows = (ListView) v.findViewById(R.id.lv_calculation_results);
		// The last row's index depends on how many rows the chosen table has.
		int last = rows.getAdapter().getCount() - 1;
		return text(v, R.id.txt_calculation_result_1_value) + " | " + text(v, R.id.txt_calculation_result_2_value)
				+ " | " + text(v, R.id.txt_calculation_result_3_value) + " | " + text(v, R.id.txt_calculation_result_4_value)
				+ " | " + row(rows, 0) + " | " + row(rows, last);
	}

	private static String row(ListView rows, int i) {
		View row = rows.getAdapter().getView(i, null, rows);
		return text(row, R.id.txt_ccc_milimeter) + " " + text(row, R.id.txt_ccc_ampere);
	}

	@Test
	public void insulationCoresLayoutAndConductorGiveTheRatings() {
		screen = open(Event.CURRENT_CARRYING_CAPACITY);
		tap(R.id.btn_select_insulation);
		pick(1);
		assertEquals("PVC", text(root(), R.id.btn_select_insulation));
		// Picking insulation row 1 shows the core-count spinner that the next step needs.
		assertEquals(View.VISIBLE, root().findViewById(R.id.sp_ccc_cable_type).getVisibility());

		TestSupport.select(root(), R.id.sp_ccc_cable_type, 1);
		tap(R.id.btn_ccc_select_cable_layout);
		pick(2);
		assertEquals("Touching", text(root(), R.id.txt_ccc_select_cable_layout));
		TestSupport.select(root(), R.id.sp_ccc_cable_type_result, 1);
		// Choosing the conductor at position 1 opens the dialog. The summary then reads
		// insulation, cores, layout and conductor.
		assertEquals("PVC | Two single-core cables | Touching | Copper | 1.5 mm² 18 A | 25 mm² 103 A", results());

		dialog().getView().findViewById(R.id.btn_calculations_results_done).performClick();
		// Lets 100 ms of looper time pass for the dismissal before checking that the dialog is
		// gone.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		assertNull(dialog());
		// Changing the conductor afterwards reopens the dialog, now with the aluminium table.
		TestSupport.select(root(), R.id.sp_ccc_cable_type_result, 2);
		assertEquals("PVC | Two single-core cables | Touching | Aluminium | 16 mm² 60 A | 25 mm² 80 A", results());
		// The open result is shown again when the system rebuilds the screen.
		screen = TestSupport.recreate();
		assertEquals("PVC | Two single-core cables | Touching | Aluminium | 16 mm² 60 A | 25 mm² 80 A", results());
	}

	@Test
	public void specialInsulationShowsItsInfoAndItsTableAtOnce() {
		screen = open(Event.CURRENT_CARRYING_CAPACITY);
		tap(R.id.btn_select_insulation);
		ListView list = (ListView) root().findViewById(R.id.lv_generic);
		// The row's info button opens help without selecting the row.
		list.getAdapter().getView(2, null, list).findViewById(R.id.btn_info_insulation).performClick();
		idle();
		assertNotNull(find(screen.getSupportFragmentManager(), CommonInformationDialogFragment.class));

		pick(2);
		// Row 2 needs no cores, layout or conductor, so its table opens at once with "--" in those
		// summary slots.
		assertEquals("Flexible cords | -- | -- | -- | 0.5 mm² 3 A | 2.5 mm² 20 A", results());
	}

	@Test
	public void cablesAndFlexibleCordsWithOneTableOpenItAtOnce() {
		screen = open(Event.CURRENT_CARRYING_CAPACITY);
		tap(R.id.btn_select_insulation);
		pick(6);
		TestSupport.select(root(), R.id.sp_ccc_cable_type, 3);
		tap(R.id.btn_ccc_select_cable_layout);
		pick(4);
		// This choice has a single table, so the conductor spinner stays hidden and the dialog
		// opens right after the layout pick.
		assertEquals(View.GONE, root().findViewById(R.id.sp_ccc_cable_type_result).getVisibility());
		assertEquals("Cables and flexible cords | Three single-core cables | Conduit | -- | 1.5 mm² 20 A | 16 mm² 89 A",
				results());
	}
}

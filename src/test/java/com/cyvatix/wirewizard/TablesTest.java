/*
 * Checks the AC resistance and reactance tables through CalculationScreen. Each test picks spinner
 * entries, after which a result dialog fragment lists Pair rows of size and value. rows() reports
 * only the first and last pairs, and done() taps the dialog's done button. TestSupport.recreate
 * rebuilds the screen to show that an open result dialog comes back.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.find;
import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.open;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import android.support.v4.app.DialogFragment;
import android.util.Pair;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.Spinner;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;
import com.cyvatix.wirewizard.ui.fragment.ACResistanceResultDialog;
import com.cyvatix.wirewizard.ui.fragment.CommonInformationDialogFragment;
import com.cyvatix.wirewizard.ui.fragment.ReactanceResultDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** AC resistance and reactance tables, as a user reads them. */
@RunWith(RobolectricTestRunner.class)
public class TablesTest {

	private CalculationScreen screen;

	private void select(int spinner, int position) {
		TestSupport.select(screen.getWindow().getDecorView(), spinner, position);
	}

	/** The rows of the open result dialog as "size = value", first and last. */
	private String rows(Class<? extends DialogFragment> type) {
		// find returns null if no such dialog is added, and getView then fails.
		DialogFragment dialog = find(screen.getSupportFragmentManager(), type);
		ListAdapter rows = ((ListView) dialog.getView().findViewById(R.id.lv_calculation_results)).getAdapter();
		// A one-row list reports the same row twice.
		return row(rows, 0) + ", " + row(rows, rows.getCount() - 1);
	}

	private static String row(ListAdapter rows, int i) {
		// Each adapter item is an android.util.Pair whose first is the size and whose second is
		// the value with its unit.
		Pair<?, ?> pair = (Pair<?, ?>) rows.getItem(i);
		return pair.first + " = " + pair.second;
	}

	private void done(Class<? extends DialogFragment> type) {
		find(screen.getSupportFragmentManager(), type).getView().findViewById(R.id.btn_calculations_results_done).performClick();
		idle();
	}

	@Test
	public void acResistanceRowPerMaterialAndTemperature() {
		screen = open(Event.CALCULATE_AC_RESISTANCE);
		select(R.id.cable_type_spinner, 1);
		select(R.id.conductor_material_spinner, 1);
		select(R.id.conductor_temp_spinner, 3);
		assertEquals("1.5 mm² = 14.72 Ω/Km, 50 mm² = 0.4707 Ω/Km", rows(ACResistanceResultDialog.class));
		// Done closes the dialog and resets the temperature spinner to 0, so picking position 3
		// again below is a real change that produces a new result.
		done(ACResistanceResultDialog.class);
		assertNull(find(screen.getSupportFragmentManager(), ACResistanceResultDialog.class));
		assertEquals(0, ((Spinner) screen.findViewById(R.id.conductor_temp_spinner)).getSelectedItemPosition());

		select(R.id.conductor_material_spinner, 2);
		select(R.id.conductor_temp_spinner, 3);
		// Material 2 at the same temperature reads its own row: 14.8672 instead of 14.72 Ω/Km for
		// 1.5 mm².
		assertEquals("1.5 mm² = 14.8672 Ω/Km, 50 mm² = 0.4754 Ω/Km", rows(ACResistanceResultDialog.class));
		done(ACResistanceResultDialog.class);

		// Aluminium reads its own rows, where the "-" cells of the small sizes are skipped.
		select(R.id.conductor_material_spinner, 3);
		select(R.id.conductor_temp_spinner, 1);
		assertEquals("16 mm² = 2.102 Ω/Km, 50 mm² = 0.7056 Ω/Km", rows(ACResistanceResultDialog.class));
		// The open result is shown again when the system rebuilds the screen.
		screen = TestSupport.recreate();
		assertEquals("16 mm² = 2.102 Ω/Km, 50 mm² = 0.7056 Ω/Km", rows(ACResistanceResultDialog.class));
	}

	@Test
	public void acResistanceFlexibleCordsAskForTheLayoutAndInfoShowsHelp() {
		screen = open(Event.CALCULATE_AC_RESISTANCE);
		select(R.id.cable_type_spinner, 2);
		select(R.id.conductor_material_spinner, 1);
		// Cable type 2 shows the conductor layout spinner, which becomes a fourth input before the
		// temperature.
		assertEquals(View.VISIBLE, screen.findViewById(R.id.conductor_layout_linear).getVisibility());
		select(R.id.conductor_layout_spinner, 2);
		select(R.id.conductor_temp_spinner, 1);
		assertEquals("1.5 mm² = 14.9 Ω/Km, 50 mm² = 0.4324 Ω/Km", rows(ACResistanceResultDialog.class));

		screen.findViewById(R.id.btn_info_image).performClick();
		idle();
		assertNotNull(find(screen.getSupportFragmentManager(), CommonInformationDialogFragment.class));
	}

	@Test
	public void reactanceRowPerLayoutAndInsulation() {
		screen = open(Event.CALCULATE_REACTANCE);
		select(R.id.cable_type_spinner, 1);
		select(R.id.core_type_spinner, 1);
		select(R.id.layout_spinner, 1);
		select(R.id.insulation_spinner, 2);
		// Four spinners pick the row, and here the insulation is chosen last.
		assertEquals("1.5 mm² = 0.168 Ω/Km, 50 mm² = 0.0965 Ω/Km", rows(ReactanceResultDialog.class));
		done(ReactanceResultDialog.class);

		// Shaped conductors: the "NaN" cells of the small sizes are skipped.
		select(R.id.core_type_spinner, 2);
		select(R.id.layout_spinner, 2);
		select(R.id.insulation_spinner, 2);
		assertEquals("25 mm² = 0.0574 Ω/Km, 50 mm² = 0.0523 Ω/Km", rows(ReactanceResultDialog.class));
		done(ReactanceResultDialog.class);

		select(R.id.cable_type_spinner, 2);
		select(R.id.core_type_spinner, 1);
		select(R.id.layout_spinner, 2);
		select(R.id.insulation_spinner, 1);
		assertEquals("1.5 mm² = 0.207 Ω/Km, 50 mm² = 0.119 Ω/Km", rows(ReactanceResultDialog.class));
		// Rebuilt with the reactance dialog open; the same rows must come back.
		screen = TestSupport.recreate();
		assertEquals("1.5 mm² = 0.207 Ω/Km, 50 mm² = 0.119 Ω/Km", rows(ReactanceResultDialog.class));

		screen.findViewById(R.id.btn_info_image).performClick();
		idle();
		assertNotNull(find(screen.getSupportFragmentManager(), CommonInformationDialogFragment.class));
	}
}

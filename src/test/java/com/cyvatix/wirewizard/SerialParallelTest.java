/*
 * Runs the serial/parallel calculator the way a user does. openComponents starts CalculationScreen
 * for that event and picks the µF (0), µH (1) or ohm (2) row from the three-row menu. enter, click
 * and option then change the component list or the combination, and each test reads the result
 * text. Every helper looks up views under the current screen's fragment container and idles the
 * main looper after its step.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.open;
import static com.cyvatix.wirewizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.ui.CalculationScreen;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Serial / parallel totals, as a user runs them from the menu. */
@RunWith(RobolectricTestRunner.class)
public class SerialParallelTest {

	private CalculationScreen screen;

	private View root() {
		return screen.findViewById(R.id.fragment_container);
	}

	/** Opens the menu, checks its three rows and taps the one given. */
	private void openComponents(int row) {
		screen = open(Event.CALCULATE_SERIAL_PARALLEL);
		ListView menu = (ListView) root().findViewById(R.id.listSerialParallel);
		assertEquals(3, menu.getAdapter().getCount());
		menu.performItemClick(null, row, row);
		idle();
	}

	/** Types the value into the row and commits it with the Enter key, as the keyboard does. */
	private void enter(int row, String value) {
		ListView list = (ListView) root().findViewById(R.id.listComponents);
		// Each value field's id is its own row index, so one number finds both the list child and
		// the field inside it.
		EditText field = (EditText) list.getChildAt(row).findViewById(row);
		field.setText(value);
		// Only an Enter key-up is sent, and that is enough to commit the typed value.
		field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
		idle();
	}

	private void click(int id) {
		root().findViewById(id).performClick();
		idle();
	}

	private void option(int position) {
		TestSupport.select(root(), R.id.calculationOption, position);
	}

	@Test
	public void capacitorsParallelSeriesAndAfterRemovingOne() {
		openComponents(0);
		// The first component starts at 4, so a single capacitor reads 4 µF before anything is
		// typed.
		assertEquals("4 µF", text(root(), R.id.txtvResultSerialParallel));
		click(R.id.moreComponents);
		enter(1, "6");
		// The starting option adds the values: 4 + 6 = 10 µF.
		assertEquals("10 µF", text(root(), R.id.txtvResultSerialParallel));
		option(0);
		// Option 0 combines capacitors as 4 × 6 / (4 + 6) = 2.4 µF.
		assertEquals("2.4 µF", text(root(), R.id.txtvResultSerialParallel));

		click(R.id.lessComponents);
		assertEquals("4 µF", text(root(), R.id.txtvResultSerialParallel));
		// With one component left, the minus button is disabled, so the list cannot be emptied.
		assertFalse(root().findViewById(R.id.lessComponents).isEnabled());
	}

	@Test
	public void resistorsSeriesAndParallel() {
		openComponents(2);
		click(R.id.moreComponents);
		enter(1, "6");
		option(0);
		// For resistors, option 0 sums 4 + 6 = 10 ohm, and option 1 gives 4 × 6 / 10 = 2.4 ohm.
		assertEquals("10 ohm", text(root(), R.id.txtvResultSerialParallel));
		option(1);
		assertEquals("2.4 ohm", text(root(), R.id.txtvResultSerialParallel));

		// A value typed without Enter counts once the field loses focus.
		ListView list = (ListView) root().findViewById(R.id.listComponents);
		EditText second = (EditText) list.getChildAt(1).findViewById(1);
		second.requestFocus();
		second.setText("12");
		list.getChildAt(0).findViewById(0).requestFocus();
		idle();
		// 12 in parallel with 4 gives 48 / 16 = 3 ohm.
		assertEquals("3 ohm", text(root(), R.id.txtvResultSerialParallel));
	}

	@Test
	public void allValuesZeroShowsZero() {
		openComponents(1);
		enter(0, "0");
		// A single zero-valued inductor reads 0 µH under both options.
		assertEquals("0 µH", text(root(), R.id.txtvResultSerialParallel));
		option(0);
		assertEquals("0 µH", text(root(), R.id.txtvResultSerialParallel));
	}
}

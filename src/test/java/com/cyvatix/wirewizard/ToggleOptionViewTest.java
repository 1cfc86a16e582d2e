/*
 * Builds a ToggleOptionView by hand from attribute sets, as an inflater would. Each
 * TableButtonGroup carries a component name and a row, and each ToggleButton carries a name, a
 * target and a parent component. The test checks that a click shows the group whose component is
 * the button's target. It also checks that a button whose target is "action" hands the names
 * picked along the way to the registered listener as an array.
 */
package com.cyvatix.wirewizard;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Activity;
import android.util.AttributeSet;
import android.view.View;
import android.widget.TableRow;

import com.cyvatix.wirewizard.ui.widgets.TableButtonGroup;
import com.cyvatix.wirewizard.ui.widgets.ToggleButton;
import com.cyvatix.wirewizard.ui.widgets.ToggleOptionView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ToggleOptionViewTest {

	/**
	 * The field initialiser runs for each test instance, so every test gets its own started
	 * activity as the views' context.
	 */
	private final Activity activity = Robolectric.buildActivity(Activity.class).setup().get();

	/** A group holding one row of one button, built from attributes and added as an inflater does. */
	private TableButtonGroup group(String component, int row, ToggleButton button) {
		// Values go in as strings, the row number included, as they would from XML.
		AttributeSet attrs = Robolectric.buildAttributeSet()
				.addAttribute(R.attr.component, component).addAttribute(R.attr.row, String.valueOf(row)).build();
		TableButtonGroup group = new TableButtonGroup(activity, attrs);
		TableRow tableRow = new TableRow(activity);
		// The button sits in a TableRow inside the group, the nesting a layout file gives.
		tableRow.addView(button, new TableRow.LayoutParams());
		group.addView(tableRow, new TableButtonGroup.LayoutParams());
		return group;
	}

	private ToggleButton button(String name, String target, String parent) {
		return new ToggleButton(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.name, name)
				.addAttribute(R.attr.target, target).addAttribute(R.attr.parent, parent).build());
	}

	@Test
	public void choosingButtonsRevealsTheTargetAndHandsTheRouteToTheListener() {
		ToggleButton singleCore = button("Single core", "material", "cableType");
		ToggleButton copper = button("Copper", "action", "material");
		TableButtonGroup second = group("material", 2, copper);
		// The material group starts hidden, so the click below is what must show it.
		second.setVisibility(View.GONE);
		TableButtonGroup first = group("cableType", 1, singleCore);
		ToggleOptionView view = new ToggleOptionView(activity);
		// -1 and -2 are MATCH_PARENT and WRAP_CONTENT.
		view.addView(first, new ToggleOptionView.LayoutParams(-1, -2));
		view.addView(second, new ToggleOptionView.LayoutParams(-1, -2));
		// A one-slot holder, because the lambda cannot assign a local variable.
		final Object[][] got = new Object[1][];
		view.registerActionListener(values -> got[0] = values);

		assertEquals("Single core", singleCore.getText());
		singleCore.performClick();
		assertEquals(View.VISIBLE, second.getVisibility());
		copper.performClick();
		// The route lists the names in the order they were picked, from the first group to the
		// action button.
		assertArrayEquals(new Object[] { "Single core", "Copper" }, got[0]);

		// Clearing unchecks; a button given no target reports nothing.
		first.clearCheck();
		assertFalse(singleCore.isChecked());
		got[0] = null;
		// No target attribute at all; got staying null after the click shows the listener was not
		// called.
		ToggleButton plain = new ToggleButton(activity, Robolectric.buildAttributeSet().addAttribute(R.attr.name, "Plain").build());
		view.addView(group("plain", 3, plain), new ToggleOptionView.LayoutParams(-1, -2));
		plain.performClick();
		assertNull(got[0]);
	}
}

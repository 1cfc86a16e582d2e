/*
 * Robolectric tests for the current-carrying-capacity code. They check which table file the layout
 * calculator picks for each insulation and core arrangement. They check that a request whose table
 * can't be loaded reaches a listener as an error, and that a later direct request reaches it as an
 * event. They also check that a cable-type result and a product section survive one shared parcel.
 */
package com.cyvatix.wirewizard.core.calculator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;
import android.os.Parcel;

import com.cyvatix.wirewizard.TestSupport;
import com.cyvatix.wirewizard.core.EventController.Event;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.StorageManager;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.CCCCableTypeResult;
import com.cyvatix.wirewizard.model.CCCResult;
import com.cyvatix.wirewizard.model.CurrentCapacityNoOfCores;
import com.cyvatix.wirewizard.model.Insulation;
import com.cyvatix.wirewizard.model.InsulationSection;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.model.ProductSection;
import com.cyvatix.wirewizard.parser.CCCParser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.xmlpull.v1.XmlPullParserFactory;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class CurrentCarryingCapacityRulesTest {

	/** Parses the insulations the keys name, one section of them. */
	private static List<Insulation> insulations(String... keys) throws Exception {
		StringBuilder xml = new StringBuilder("<plist><dict><key>Section</key><dict>");
		for (String key : keys) {
			// Each key becomes one insulation of the first section, all with the value
			// "Title#Sub".
			xml.append("<key>").append(key).append("</key><string>Title#Sub</string>");
		}
		// A fixed second section is appended so the helper also checks that the parser splits
		// sections and keeps only the text before '#' as the title; only the first section is
		// returned.
		xml.append("</dict><key>Second</key><dict><key>90°C</key><string>Last#Sub</string></dict></dict></plist>");
		ArrayList<InsulationSection> sections = new CCCParser()
				.parseInsulationList(XmlPullParserFactory.newInstance().newPullParser(), xml.toString());
		assertEquals(2, sections.size());
		assertEquals("Last", sections.get(1).getInsulations().get(0).getTitle());
		return sections.get(0).getInsulations();
	}

	@Test
	public void fileChosenPerInsulationTemperatureAndCores() throws Exception {
		List<Insulation> list = insulations("75°C", "90°C", "110°C", "150°C");
		CableLayoutSectionCalculator calculator = new CableLayoutSectionCalculator();
		String[] files = new String[16];
		int i = 0;
		for (Insulation insulation : list) {
			for (CurrentCapacityNoOfCores core : new CurrentCapacityNoOfCores[] { CurrentCapacityNoOfCores.TWO_SINGLE_CORE,
					CurrentCapacityNoOfCores.THREE_SINGLE_CORE, CurrentCapacityNoOfCores.TWO_CORE_SHEATED,
					CurrentCapacityNoOfCores.THREE_CORE_AND_FOUR_CORE_SHEATED }) {
				// Insulation is the outer loop and core the inner one, so each group of four in
				// the expected string belongs to one temperature; dropping "images.xml" leaves
				// only the table id.
				files[i++] = calculator.getFileToParse(insulation, core).replace("images.xml", "");
			}
		}
		// For the three lower temperatures the id is 4 plus the temperature's index plus three
		// times the core's index: 90°C with two-core sheathed gives 4 + 1 + 3·2 = 11. At 150°C the
		// two-core arrangements get 17A and the three-core ones 17B.
		assertEquals("4 7 10 13 5 8 11 14 6 9 12 15 17A 17B 17A 17B", String.join(" ", files));
	}

	@Test
	public void missingTableEndsInHandleError() throws Exception {
		// Async tasks then run on the calling thread, so their outcome is recorded before it is
		// asserted.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
		final List<String> got = new ArrayList<String>();
		IEventListener listener = new IEventListener() {
			public boolean handleEvent(Event event, Bundle values) {
				// The listener only records which callback fired, so the assertions check both the
				// kind and the order of outcomes.
				got.add("event");
				return true;
			}

			public boolean handleError(Event event) {
				got.add("error");
				return true;
			}
		};
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(listener, Event.CURRENT_CARRYING_CAPACITY);
		// The table can't be read, as when its asset is missing.
		StorageManager storage = WireWizzard.APPLICATION.STORAGE_MANAGER;
		// The original manager was kept in storage so the second request can read its table again.
		WireWizzard.APPLICATION.STORAGE_MANAGER = new StorageManager(WireWizzard.APPLICATION) {
			@Override
			public String loadFileFromAssets(String path) {
				return null;
			}
		};
		Bundle request = new Bundle();
		request.putParcelable(CurrentCarryingCapacityCalculator.INSULATION_KEY, insulations("75°C").get(0));
		request.putSerializable(CurrentCarryingCapacityCalculator.CORE_KEY, CurrentCapacityNoOfCores.TWO_SINGLE_CORE);
		CurrentCarryingCapacityCalculator calculator = new CurrentCarryingCapacityCalculator();
		calculator.executeRequest(request);
		TestSupport.idle();
		// Exactly one error and no event.
		assertEquals(List.of("error"), got);

		// A later request that can be read posts its results.
		WireWizzard.APPLICATION.STORAGE_MANAGER = storage;
		Bundle direct = new Bundle();
		// This request carries neither insulation nor core, yet it still adds an event after the
		// earlier error.
		direct.putBoolean(CurrentCarryingCapacityCalculator.LOAD_RESULTS_DIRECTLY, true);
		calculator.executeRequest(direct);
		TestSupport.idle();
		assertEquals(List.of("error", "event"), got);
	}

	@Test
	public void resultsAndSectionsKeepTypeAndOrderThroughAParcel() {
		CCCCableTypeResult result = new CCCCableTypeResult();
		result.setTitle("n/a");
		result.setResults(new ArrayList<CCCResult>());
		ProductSection section = new ProductSection();
		section.setOrder(2);
		section.setProductsInSection(new ArrayList<Product>());
		Parcel parcel = Parcel.obtain();
		// Both objects are written back to back into one parcel, so each read must consume exactly
		// what its write produced, or the section would be read from the wrong position.
		result.writeToParcel(parcel, 0);
		section.writeToParcel(parcel, 0);
		// Rewinding lets the reads follow the write order.
		parcel.setDataPosition(0);
		// A result titled "n/a" with an empty result list comes back reporting a single type.
		assertTrue(CCCCableTypeResult.CREATOR.createFromParcel(parcel).isSigleType());
		assertEquals(2, ProductSection.CREATOR.createFromParcel(parcel).getOrder());
	}
}

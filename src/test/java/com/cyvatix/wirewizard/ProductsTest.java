/*
 * Drives the product screens end to end in Robolectric. tapProduct opens the main screen's
 * Products tab, checks the catalog's row order and returns the intent that the tapped row starts.
 * openDetails then builds ProductDetailsActivity from exactly that intent. The shared controller
 * and details fields hold the open details screen, so recreate and tap work only after
 * openDetails. Each step that can post work ends in idle(), and the @Before hook runs AsyncTask
 * work inline, so every assertion sees a finished screen.
 */
package com.cyvatix.wirewizard;

import static com.cyvatix.wirewizard.TestSupport.find;
import static com.cyvatix.wirewizard.TestSupport.idle;
import static com.cyvatix.wirewizard.TestSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.view.View;
import android.widget.ListAdapter;
import android.widget.ListView;
import android.widget.TableLayout;

import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.ui.MainScreen;
import com.cyvatix.wirewizard.ui.ProductDetailsActivity;
import com.cyvatix.wirewizard.ui.fragment.CommonInformationDialogFragment;
import com.cyvatix.wirewizard.ui.fragment.SendMailToDestinationDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

/** The Products tab, a product's details and assortment, and its data-sheet and enquiry mails. */
@RunWith(RobolectricTestRunner.class)
public class ProductsTest {

	/**
	 * Kept so recreate can rebuild the same activity; details is reassigned each time because a
	 * rebuild yields a new instance.
	 */
	private ActivityController<ProductDetailsActivity> controller;
	private ProductDetailsActivity details;

	@Before
	public void inline() {
		// Runs each AsyncTask on the calling thread, so data loaded in the background is on screen
		// once the main looper is idle.
		ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
	}

	/**
	 * Flattens the list into one string by asking the adapter for a fresh view of each position,
	 * so rows off screen count too; each entry ends in "; ".
	 */
	private static String rows(ListView list) {
		StringBuilder rows = new StringBuilder();
		ListAdapter adapter = list.getAdapter();
		for (int i = 0; i < adapter.getCount(); i++) {
			View row = adapter.getView(i, null, list);
			// The row kind is told by which view the row holds, checked header first, then product
			// title; a row with none of the three makes text fail on a null view.
			rows.append(row.findViewById(R.id.txt_list_prd_header_title) != null ? "# " + text(row, R.id.txt_list_prd_header_title)
					: row.findViewById(R.id.txt_product_title) != null ? text(row, R.id.txt_product_title)
					: text(row, R.id.txt_assortment_code)).append("; ");
		}
		return rows.toString();
	}

	/** Opens the Products tab and taps the product at that row; returns the started intent. */
	private Intent tapProduct(int row) {
		MainScreen main = Robolectric.buildActivity(MainScreen.class).setup().get();
		// Navigation item 1 is the Products tab, and idle lets its catalog load before the list is
		// read.
		main.getActionBar().setSelectedNavigationItem(1);
		idle();
		ListView catalog = (ListView) main.findViewById(R.id.lv_products_catalog);
		// Positions 0 and 3 are section headers, so row 1 is the PVC cord and row 4 the marine
		// cable.
		assertEquals("# Flexible cables; PVC flexible copper cord 300/500 V; Figure-8 speaker wire; "
				+ "# Marine; Marine power cable 0.6/1 kV; ", rows(catalog));
		// The row index doubles as the item id, and no view is passed.
		catalog.performItemClick(null, row, row);
		// Null if the tap started nothing.
		return shadowOf(main).getNextStartedActivity();
	}

	private void openDetails() {
		// Row 1 is the PVC cord, so every details test below is about that product.
		controller = Robolectric.buildActivity(ProductDetailsActivity.class, tapProduct(1)).setup();
		details = controller.get();
		idle();
	}

	/** Rebuilds the details screen from its saved state, as the system does after a change. */
	private void recreate() {
		// recreate returns the controller, whose get now gives the new activity instance.
		details = controller.recreate().get();
		idle();
	}

	private Intent tap(int id) {
		details.findViewById(id).performClick();
		idle();
		// Null when the click started no activity.
		return shadowOf(details).getNextStartedActivity();
	}

	@Test
	public void catalogListsSectionsAndProductsInOrderAndOpensTheTappedOne() {
		// Position 4 is the marine cable, past the second header.
		Intent started = tapProduct(4);
		assertEquals(ProductDetailsActivity.class.getName(), started.getComponent().getClassName());
		// The product arrives as a parcelable extra under the activity's own key.
		Product product = started.getParcelableExtra(ProductDetailsActivity.PRODUCT_TO_SHOW_KEY);
		assertEquals("marine_cable", product.getDetailId());
	}

	@Test
	public void detailsShowNameImageApplicationAndRatings() {
		openDetails();
		assertEquals("PVC Flexible Copper", text(details.getWindow().getDecorView(), R.id.txt_product_detail_title));
		assertEquals("Power supply to portable appliances and equipment in dry indoor locations.",
				text(details.getWindow().getDecorView(), R.id.txt_product_detail_application));
		TableLayout ratings = (TableLayout) details.findViewById(R.id.tbl_product_ratings);
		// Index 2 is the last of the three rating rows, and its divider is the one checked as
		// hidden.
		assertEquals(3, ratings.getChildCount());
		assertEquals("Max. temperature", text(ratings.getChildAt(2), R.id.txt_rating_property));
		assertEquals(View.GONE, ratings.getChildAt(2).findViewById(R.id.item_detail_divider).getVisibility());
	}

	/**
	 * The 300 dp tall screen shows fewer than the five assortment rows, so the list has to recycle
	 * row views as it scrolls.
	 */
	@Test
	@Config(qualifiers = "w320dp-h300dp")
	public void assortmentListsItemCodesAndShowsExtraInfo() {
		openDetails();
		tap(R.id.btn_see_assortment);
		ListView assortment = (ListView) details.findViewById(R.id.lv_product_assortments);
		// Same shape as the catalog: two headers, each followed by its item codes.
		assertEquals("# Two core; PFC2-0.75; PFC2-1.5; # Three core; PFC3-1.5; ", rows(assortment));

		// Scrolled down past the first header and back up, the recycled rows still show their codes.
		assertTrue(assortment.getChildCount() < 5);
		// Scrolls 100 px at a time until position 4 is on screen, which pushes the top rows out
		// for reuse.
		while (assortment.getLastVisiblePosition() < 4) {
			assortment.scrollListBy(100);
		}
		// Scrolls back until position 0 is first and its top edge is not cut off, so child 0 is
		// the header and child 1 the first code.
		while (assortment.getFirstVisiblePosition() > 0 || assortment.getChildAt(0).getTop() < 0) {
			assortment.scrollListBy(-100);
		}
		assertEquals("Two core", text(assortment.getChildAt(0), R.id.txt_list_prd_header_title));
		assertEquals("PFC2-0.75", text(assortment.getChildAt(1), R.id.txt_assortment_code));

		// Position 4 is PFC3-1.5, built fresh so its property table is complete whether or not it
		// is on screen.
		View item = assortment.getAdapter().getView(4, null, assortment);
		TableLayout properties = (TableLayout) item.findViewById(R.id.tbl_assortments);
		// The first property row has no info button; the second row's button opens a dialog titled
		// with its property.
		assertEquals(View.GONE, properties.getChildAt(0).findViewById(R.id.btn_info_assortment).getVisibility());
		properties.getChildAt(1).findViewById(R.id.btn_info_assortment).performClick();
		idle();
		// find returns null if the click added no dialog, which would fail on the next line.
		CommonInformationDialogFragment info = find(details.getSupportFragmentManager(), CommonInformationDialogFragment.class);
		assertEquals("Colours", shadowOf((AlertDialog) info.getDialog()).getTitle());
	}

	@Test
	public void dataSheetOpensAndSends() {
		openDetails();
		// The data sheet opens through the Google Docs viewer, with the PDF's address as its url
		// parameter.
		Intent view = tap(R.id.btn_open_pdf);
		assertEquals(Intent.ACTION_VIEW, view.getAction());
		assertEquals("https://docs.google.com/gview?embedded=true&url=http://files.example/catalog/PDF/pvc_flexible_copper.pdf",
				view.getDataString());

		Intent mail = tap(R.id.btn_send_pdf);
		assertEquals(Intent.ACTION_SEND, mail.getAction());
		assertEquals("PVC Flexible Copper data sheet", mail.getStringExtra(Intent.EXTRA_SUBJECT));
		// Only part of the body is checked: the line naming the PDF file.
		assertTrue(mail.getCharSequenceExtra(Intent.EXTRA_TEXT).toString().contains("Data sheet: pvc_flexible_copper.pdf"));
	}

	@Test
	public void detailsKeepTheirProductAcrossATurnAndARebuild() {
		openDetails();
		// The landscape qualifier is set before the change, so configurationChange applies a real
		// turn.
		RuntimeEnvironment.setQualifiers("+land");
		details = controller.configurationChange().get();
		idle();
		assertEquals("PVC Flexible Copper", text(details.getWindow().getDecorView(), R.id.txt_product_detail_title));
		assertEquals(Intent.ACTION_VIEW, tap(R.id.btn_open_pdf).getAction());

		recreate();
		assertEquals("PVC Flexible Copper", text(details.getWindow().getDecorView(), R.id.txt_product_detail_title));
		assertEquals(Intent.ACTION_VIEW, tap(R.id.btn_open_pdf).getAction());
		// The rebuild below happens with the assortment list open, and the mail button must still
		// know the product.
		tap(R.id.btn_see_assortment);
		recreate();
		assertEquals("PVC Flexible Copper data sheet", tap(R.id.btn_send_pdf).getStringExtra(Intent.EXTRA_SUBJECT));
	}

	@Test
	public void salesOfficeEnquiryGoesToTheTappedOffice() {
		openDetails();
		// Opens the office picker and then rebuilds, so the restored dialog fragment must still
		// carry the product for the mail.
		tap(R.id.btn_contact_question);
		recreate();
		SendMailToDestinationDialogFragment dialog = find(details.getSupportFragmentManager(), SendMailToDestinationDialogFragment.class);
		ListView offices = (ListView) dialog.getDialog().findViewById(R.id.lv_destinations);
		assertEquals(5, offices.getCount());
		assertEquals("Sydney", offices.getItemAtPosition(3).toString());
		offices.performItemClick(null, 3, 3);
		idle();
		Intent mail = shadowOf(details).getNextStartedActivity();
		// The chosen office's address is the first recipient, and the subject carries the
		// product's name.
		assertEquals("sales@vendor.example", mail.getStringArrayExtra(Intent.EXTRA_EMAIL)[0]);
		assertEquals("Enquiry about PVC Flexible Copper", mail.getStringExtra(Intent.EXTRA_SUBJECT));
	}
}

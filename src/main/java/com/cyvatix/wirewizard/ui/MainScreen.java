/*
 * Builds the start screen with three tabs through TabHelper, in the order calculations, products,
 * contact, and handles the options menu. setUp is called before any tab is added. The menu items
 * open the web site from Constants, open the URI held in R.string.uri_market, share through Utils,
 * send a feedback mail and show a terms dialog. Each handled item returns true, and any other item
 * goes to the superclass.
 */
package com.cyvatix.wirewizard.ui;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Toast;

import com.cyvatix.wirewizard.Constants;
import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.fragment.CalculationListFragment;
import com.cyvatix.wirewizard.ui.fragment.ContactFragment;
import com.cyvatix.wirewizard.ui.fragment.ProductsFragment;
import com.cyvatix.wirewizard.ui.tabs.TabHelper;
import com.cyvatix.wirewizard.util.Utils;

/**
 * Start screen: one tab per section of the application, each a page of the pager, and the options
 * menu.
 */
public class MainScreen extends FragmentActivity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.main_screen);

		TabHelper tabHelper = TabHelper.createInstance(this);
		tabHelper.setUp();
		tabHelper.addTab(tabHelper.newInstance(CalculationListFragment.TAG, CalculationListFragment.class)
				.setIcon(R.drawable.ic_tab_calculations).setText(R.string.calculations));
		tabHelper.addTab(tabHelper.newInstance(ProductsFragment.TAG, ProductsFragment.class)
				.setIcon(R.drawable.ic_tab_products).setText(R.string.products));
		tabHelper.addTab(tabHelper.newInstance(ContactFragment.TAG, ContactFragment.class)
				.setIcon(R.drawable.ic_tab_contact).setText(R.string.contact));
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.go_to_bambach:
			startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(Constants.BAMBACH_WEB_SITE)));
			return true;
		case R.id.rate_app:
			try {
				// If no activity can handle this URI, startActivity throws
				// ActivityNotFoundException. The catch turns that into a short toast instead of a
				// crash.
				startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.uri_market))));
			} catch (ActivityNotFoundException e) {
				Toast.makeText(this, R.string.error_go_market, Toast.LENGTH_SHORT).show();
			}
			return true;
		case R.id.tell_friend:
			Utils.share(this, "", getString(R.string.tell_friend_subject), getString(R.string.tell_friend_body));
			return true;
		case R.id.feedback:
			Utils.sendMail(this, getString(R.string.send_feedback_mail), getString(R.string.send_feedback_subject),
					getString(R.string.send_feedback_body));
			return true;
		case R.id.terms:
			// Declared final so the back button's listener can dismiss this same dialog.
			final Dialog terms = new Dialog(this);
			terms.setContentView(R.layout.terms_and_condition_layout);
			terms.setTitle(R.string.terms);
			terms.findViewById(R.id.backButton).setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					terms.dismiss();
				}
			});
			terms.show();
			return true;
		default:
			return super.onOptionsItemSelected(item);
		}
	}
}

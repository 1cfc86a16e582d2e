package com.cyvatix.wirewizard.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.ui.fragment.CalculationListFragment;
import com.cyvatix.wirewizard.ui.fragment.ProductsFragment;
import com.cyvatix.wirewizard.ui.tabs.TabHelper;

/**
 * Start screen: one tab per section of the application, each a page of the pager.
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
	}
}

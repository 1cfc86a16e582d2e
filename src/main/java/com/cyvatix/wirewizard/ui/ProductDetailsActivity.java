/*
 * Shows one product: it reads the Product parcelled under PRODUCT_TO_SHOW_KEY and puts a
 * ProductDetailFragment for it in the container. The fragment is tagged with
 * ProductDetailFragment.TAG so it can be looked up later.
 */
package com.cyvatix.wirewizard.ui;

import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.ui.fragment.ProductDetailFragment;

/**
 * Shows the details of the product the intent carries, and from there its assortment.
 */
public class ProductDetailsActivity extends FragmentActivity {

	public static final String PRODUCT_TO_SHOW_KEY = "com.cyvatix.wirewizard.ui.ProductDetailsActivity.PRODUCT_TO_SHOW_KEY";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.product_details_screen);

		// Skipped on recreation, where the fragment manager restores the fragment that was already
		// added.
		if (savedInstanceState == null) {
			Product product = getIntent().getParcelableExtra(PRODUCT_TO_SHOW_KEY);
			getSupportFragmentManager().beginTransaction()
					.add(R.id.fragment_container, ProductDetailFragment.newInstance(product), ProductDetailFragment.TAG).commit();
		}
	}
}

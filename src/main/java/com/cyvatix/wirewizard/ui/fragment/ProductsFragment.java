/*
 * Shows the product catalog as a sectioned list. onCreateView sets up an empty
 * ProductsCatalogAdapter and starts a ProductsCatalogCalculator request. The parsed catalog comes
 * back through the application's event controller as a PARSE_PRODUCTS_CATALOG event, which this
 * fragment is registered for between onResume and onPause. handleEvent turns each section into its
 * own ProductsAdapter, adds it to the catalog adapter and reveals the list. Tapping a Product row
 * opens ProductDetailsActivity with that product as an extra.
 */
package com.cyvatix.wirewizard.ui.fragment;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import com.cyvatix.wirewizard.R;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.IEventListener;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.core.calculator.ProductsCatalogCalculator;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.model.ProductSection;
import com.cyvatix.wirewizard.ui.ProductDetailsActivity;
import com.cyvatix.wirewizard.ui.adapter.ProductsAdapter;
import com.cyvatix.wirewizard.ui.adapter.ProductsCatalogAdapter;

import java.util.ArrayList;

public class ProductsFragment extends Fragment implements IEventListener{
	
	public static final String TAG = ProductsFragment.class.getName();

	private ListView lvCatalog;
	
	private ProductsCatalogAdapter mAdapter;
	private ProductsCatalogCalculator mCalculator;

	public static ProductsFragment newInstance(){
		return new ProductsFragment();
	}

	@SuppressLint("NewApi")
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

		View fView = inflater.inflate(R.layout.products_fragment, container, false);

		lvCatalog = (ListView) fView.findViewById(R.id.lv_products_catalog);
		// The application context is used so the adapter does not hold on to the activity.
		mAdapter = new ProductsCatalogAdapter(getActivity().getApplicationContext());
		lvCatalog.setAdapter(mAdapter);

		mCalculator = new ProductsCatalogCalculator();
		// No input is passed, and the return value is not used; the catalog reaches this fragment
		// only through handleEvent.
		mCalculator.executeRequest(null);
		
		lvCatalog.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> adapter, View view, int pos,
					long id) {
				// The catalog adapter can return objects that are not Product for some positions;
				// taps on those rows do nothing.
				Object product = mAdapter.getItem(pos);
				if(product instanceof Product){
					showProductDetail((Product) product);
				}
			}
		});
		
		return fView;
	}
	
	private void showProductDetail(Product product){
		Intent intent = new Intent(getActivity(), ProductDetailsActivity.class);
		intent.putExtra(ProductDetailsActivity.PRODUCT_TO_SHOW_KEY, product);
		getActivity().startActivity(intent);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// Registration is paired with the unregister in onPause, so events fire only while the
		// fragment is in the foreground.
		WireWizzard.APPLICATION.EVENT_CONTROLLER.registerToEvents(this, EventController.Event.PARSE_PRODUCTS_CATALOG);
	}

	@Override
	public void onPause() {
		super.onPause();
		WireWizzard.APPLICATION.EVENT_CONTROLLER.unregister(this);
	}

	@Override
	public boolean handleEvent(EventController.Event event, Bundle data) {
		boolean handled = false;
		
		// Only this event is handled; for any other event the method returns false.
		if(EventController.Event.PARSE_PRODUCTS_CATALOG.equals(event)){
			ArrayList<ProductSection> catalog = data.getParcelableArrayList(ProductsCatalogCalculator.CATALOG_RESULT);
			// Sections are added in the order the calculator returned them, each with its own
			// adapter over that section's products.
			for(ProductSection section : catalog){
				ProductsAdapter adapter = new ProductsAdapter(getActivity().getApplicationContext(), section.getProductsInSection());
				mAdapter.addSection(section, adapter);
			}
			// A single refresh is made after all sections are added, not one per section.
			mAdapter.notifyDataSetChanged();
			
			handled = true;
			
			// The list becomes visible only once catalog data has arrived.
			lvCatalog.setVisibility(View.VISIBLE);
		}
		
		return handled;
	}

	@Override
	public boolean handleError(EventController.Event event) {
		// Errors are reported as not handled here, and the list stays as it was.
		return false;
	}
}

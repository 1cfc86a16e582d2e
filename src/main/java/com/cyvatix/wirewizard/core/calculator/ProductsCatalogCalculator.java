/*
 * Reads the whole product catalog from the products/catalog.json asset and returns it as sections
 * in sorted order. The parsed ProductSection array is copied into an ArrayList and sorted by the
 * section comparator. Each section's own product list is then sorted in place, and the list is
 * stored under CATALOG_RESULT. The input bundle is not read.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.ProductSection;
import com.cyvatix.wirewizard.parser.JsonParser;
import com.cyvatix.wirewizard.util.Comparators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * Parse Products catalog file.
 *
 */
public class ProductsCatalogCalculator extends BaseCalculator {
	
	private static final String CATALOG_FILE_NAME = "products/catalog.json";
	
	public static final String CATALOG_RESULT = ProductsCatalogCalculator.class.getCanonicalName() + ".CATALOG_RESULT";

	public ProductsCatalogCalculator() {
		mEvent = EventController.Event.PARSE_PRODUCTS_CATALOG;
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		String catalogFile = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets(CATALOG_FILE_NAME);
		ProductSection[] catalogParsed = JsonParser.INSTANCE.parse(catalogFile ,ProductSection[].class);
		List<ProductSection> asList = Arrays.asList(catalogParsed);
		ArrayList<ProductSection> catalog = new ArrayList<ProductSection>(asList);
		
		Collections.sort(catalog, new Comparators.ProductSectionComparator());
		// Sorting works in place on the list each section returns, so the stored sections carry
		// their products in comparator order.
		for (ProductSection section : catalog){
			Collections.sort(section.getProductsInSection(), new Comparators.ProductCoparator());
		}

		mActionData.putParcelableArrayList(CATALOG_RESULT, catalog);
		
	}

}

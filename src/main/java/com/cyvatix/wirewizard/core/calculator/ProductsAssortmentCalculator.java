/*
 * Loads the assortment sections for one product from an app asset, parses them and returns them
 * sorted. The product's detail id forms products/assortments/<id>_assortment.json, the JSON array
 * becomes AssortmentSection objects, and the sorted list is stored under the same PRODUCT_KEY that
 * carried the input product.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.AssortmentSection;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.parser.JsonParser;
import com.cyvatix.wirewizard.util.Comparators;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

public class ProductsAssortmentCalculator extends BaseCalculator {

	public static final String PRODUCT_KEY = ProductsAssortmentCalculator.class.getCanonicalName() + ".PRODUCT_KEY";
	
	private static final String FILE_PATHS = "products/assortments/";
	
	private static final String FILE_SUFFIX = "_assortment.json";

	public ProductsAssortmentCalculator() {
		mEvent = EventController.Event.PARSE_PRODUCT_ASSORTMENT;
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		// Callers must put a Product under PRODUCT_KEY, since its detail id is read directly.
		Product productToParse = params.getParcelable(PRODUCT_KEY);
		String fileName = productToParse.getDetailId();
		StringBuffer sb = new StringBuffer();
		sb.append(FILE_PATHS).append(fileName).append(FILE_SUFFIX);
		String jsonRep = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets(sb.toString());
		AssortmentSection[] assortmentParsed = JsonParser.INSTANCE.parse(jsonRep ,AssortmentSection[].class);
		List<AssortmentSection> asList = Arrays.asList(assortmentParsed);
		// Arrays.asList gives a fixed-size view over the parsed array. Copying it into an
		// ArrayList gives the ArrayList type that putParcelableArrayList needs.
		ArrayList<AssortmentSection> assortments = new ArrayList<AssortmentSection>(asList);
		Collections.sort(assortments, new Comparators.AssortmentSectionComparator());
		mActionData.putParcelableArrayList(PRODUCT_KEY, assortments);
	}

}

/*
 * Loads one product's detail record from an app asset and hands it back parsed. The incoming
 * Product's detail id picks the file products/data/<id>_info.json, the storage manager reads it as
 * text, and JsonParser turns it into a full Product stored back under the same PRODUCT_KEY.
 */
package com.cyvatix.wirewizard.core.calculator;

import android.os.Bundle;

import com.cyvatix.wirewizard.core.BaseCalculator;
import com.cyvatix.wirewizard.core.EventController;
import com.cyvatix.wirewizard.core.WireWizzard;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.parser.JsonParser;

public class ProductDetailsCalculator extends BaseCalculator {
	
	public static final String PRODUCT_KEY = ProductDetailsCalculator.class.getCanonicalName() + ".PRODUCT_KEY";
	
	private static final String FILE_PATHS = "products/data/";
	
	private static final String FILE_SUFFIX = "_info.json";


	public ProductDetailsCalculator() {
		mEvent = EventController.Event.PARSE_PRODUCT_DETAIL;
	}

	@Override
	protected void doInBackgroundImpl(Bundle params) {
		
		Product productToParse = params.getParcelable(PRODUCT_KEY);
		// Without a product in the bundle, nothing is put into mActionData, so no result key is
		// set.
		if (productToParse != null){
			String fileName = productToParse.getDetailId();
			StringBuffer sb = new StringBuffer();
			sb.append(FILE_PATHS).append(fileName).append(FILE_SUFFIX);
			String jsonRep = WireWizzard.APPLICATION.STORAGE_MANAGER.loadFileFromAssets(sb.toString());
			Product product = JsonParser.INSTANCE.parse(jsonRep ,Product.class);
			mActionData.putParcelable(PRODUCT_KEY, product);
		}
		
	}

}

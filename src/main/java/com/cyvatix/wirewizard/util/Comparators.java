/*
 * Wraps the natural ordering of five model types in standalone Comparator classes. Each compare
 * delegates straight to the first argument's compareTo, so sorting with one gives the same order
 * as that type's own compareTo. The classes hold no state.
 */
package com.cyvatix.wirewizard.util;

import com.cyvatix.wirewizard.model.AssortmentSection;
import com.cyvatix.wirewizard.model.CCCResult;
import com.cyvatix.wirewizard.model.CableType;
import com.cyvatix.wirewizard.model.Product;
import com.cyvatix.wirewizard.model.ProductSection;

import java.util.Comparator;

public final class Comparators {
	public static class CCCResultComparator implements Comparator<CCCResult> {
		@Override
		public int compare(CCCResult o1, CCCResult o2) {
			// A null first argument throws NullPointerException here. The result's sign is exactly
			// CCCResult's compareTo result.
			return o1.compareTo(o2);
		}
	}

	public static class ProductCoparator implements Comparator<Product> {
		@Override
		public int compare(Product o1, Product o2) {
			return o1.compareTo(o2);
		}
	}

	public static class AssortmentSectionComparator implements
			Comparator<AssortmentSection> {
		@Override
		public int compare(AssortmentSection o1, AssortmentSection o2) {
			return o1.compareTo(o2);
		}
	}

	public static class ProductSectionComparator implements
			Comparator<ProductSection> {
		@Override
		public int compare(ProductSection o1, ProductSection o2) {
			return o1.compareTo(o2);
		}
	}

	/**
	 * Orders CableType values by CableType's own compareTo.
	 */
	public static class CableLayoutSectionComparator implements
			Comparator<CableType> {
		@Override
		public int compare(CableType o1, CableType o2) {
			return o1.compareTo(o2);
		}
	}
}

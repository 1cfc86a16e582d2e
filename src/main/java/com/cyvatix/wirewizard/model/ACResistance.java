/*
 * Holds four option enums, each pairing a constant with its display text and turning that text
 * back into a constant, with DEFAULT as the fallback.
 */
package com.cyvatix.wirewizard.model;

/**
 * AC Resistance calculator options data holder.
 */
public class ACResistance {

	public enum CableType {
		SINGLE_CORE("Single-core"), FLEXIBLE_CORDS("Flexible cords & cables"), MULTI_CORE_CIRCULAR(
				"Multi-core (circular)"), MULTICORE_SHAPED("Multi-core (shaped)"), DEFAULT(
				"");
		/**
		 * Display text of the constant, and also the key that fromString searches for.
		 */
		private String component;
		
		private CableType(String component) {
			this.component = component;
		}
		
		public String getComponent() {
			return component;
		}
		
		/**
		 * Exact, case-sensitive match against each constant in declaration order; null or
		 * unmatched input gives DEFAULT, and so does empty text, which DEFAULT itself carries.
		 */
		public static CableType fromString(String compare) {
			for (CableType value : CableType.values()) {
				if (value.getComponent().equals(compare))
					return value;
			}
			return DEFAULT;
		}
	}

	public enum ConductorLayout {
		SINGLE_CORE("Single-core"), MULTI_CORE("Multi-core"), DEFAULT("");

		private String component;

		private ConductorLayout(String component) {
			this.component = component;
		}

		public String getComponent() {
			return component;
		}

		public static ConductorLayout fromString(String compare) {
			for (ConductorLayout value : ConductorLayout.values()) {
				if (value.getComponent().equals(compare))
					return value;
			}
			return DEFAULT;
		}
	}

	public enum ConductorTemp {
		T_45("45 °C"), T_60("60 °C"), T_75("75 °C"), T_90("90 °C"), T_110(
				"110 °C"), DEFAULT("");
		private String component;

		private ConductorTemp(String component) {
			this.component = component;
		}

		public String getComponent() {
			return component;
		}

		/**
		 * The texts have a space before the degree sign, so "90 °C" gives T_90 but "90°C" gives
		 * DEFAULT.
		 */
		public static ConductorTemp fromString(String compare) {
			for (ConductorTemp value : ConductorTemp.values()) {
				if (value.getComponent().equals(compare))
					return value;
			}
			return DEFAULT;
		}

	}

	public enum ConductorMaterial {
		COPPER("Copper"), TINNED_COPPER("Tinned copper"), ALUMINIUM("Aluminium"), DEFAULT(
				"");
		private String component;	
		
		private ConductorMaterial(String component) {
			this.component = component;
		}

		public String getComponent() {
			return component;
		}
		
		/**
		 * Example: "Aluminium" gives ALUMINIUM, while "aluminium" or "Aluminum" gives DEFAULT.
		 */
		public static ConductorMaterial fromString(String compare) {
			for (ConductorMaterial value : ConductorMaterial.values()) {
				if (value.getComponent().equals(compare))
					return value;
			}
			return DEFAULT;
		}
	}

}

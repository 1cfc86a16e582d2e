package com.cyvatix.wirewizard.model;

/**
 * Groups enums for the reactance choices: conductor layout, cable type, core count and insulation.
 * Each constant carries the display text that its enum's fromString maps back to that constant.
 */
public class Reactance {

    public enum Layout {
        CIRCULAR("Circular conductors"),
        SHAPED("Shaped conductors"),
        TREFOIL("Trefoil (or 1-phase)"),
        FLAT_TOUCHING("Flat touching"),
        DEFAULT("");

        private String component;

        Layout(String component) {
            this.component = component;
        }

        /**
         * Compares the text with each constant's display text exactly and case-sensitively, in
         * declaration order. Text with no match, including null, returns DEFAULT, so callers never
         * get null. For example, "Flat touching" gives FLAT_TOUCHING, while "flat touching" gives
         * DEFAULT.
         */
        public static Layout fromString(String text) {
            for (Layout layout : Layout.values()) {
                if(layout.getComponent().equals(text)){
                    return layout;
                }
            }
            return Reactance.Layout.DEFAULT;
        }

        public String getComponent() {
            return component;
        }
    }

    public enum CableType {
        ALL("All, except flexible etc."),
        FLEXIBLE("Flexible cords & cables"),
        DEFAULT("");

        private String component;

        CableType(String component) {
            this.component = component;
        }

        /**
         * Same exact-match lookup as Layout.fromString: "Flexible cords & cables" gives FLEXIBLE,
         * and any unmatched text gives DEFAULT.
         */
        public static CableType fromString(String text) {
            for (CableType cableType : CableType.values()) {
                if(cableType.getComponent().equals(text)){
                    return cableType;
                }
            }
            return Reactance.CableType.DEFAULT;
        }

        public String getComponent() {
            return component;
        }
    }

    public enum Core {
        SINGLE_CORE("Single-core"),
        MULTI_CORE("Multi-core"),
        DEFAULT("");

        private String component;

        Core(String component) {
            this.component = component;
        }

        /**
         * Exact display-text match: "Multi-core" gives MULTI_CORE, and unmatched text gives
         * DEFAULT.
         */
        public static Core fromString(String text) {
            for (Core core : Core.values()) {
                if(core.getComponent().equals(text)){
                    return core;
                }
            }
            return Reactance.Core.DEFAULT;
        }

        public String getComponent() {
            return component;
        }
    }

    public enum Insulation {
        ELASTOMER("Elastomer"),
        PVC("PVC"),
        XLPE("XLPE"),
        DEFAULT("");

        private String component;

        Insulation(String component) {
            this.component = component;
        }

        /**
         * Exact display-text match: "XLPE" gives XLPE, and unmatched text gives DEFAULT.
         */
        public static Insulation fromString(String text) {
            for (Insulation insulation : Insulation.values()) {
                if(insulation.getComponent().equals(text)){
                    return insulation;
                }
            }
            return Reactance.Insulation.DEFAULT;
        }

        public String getComponent() {
            return component;
        }
    }

}

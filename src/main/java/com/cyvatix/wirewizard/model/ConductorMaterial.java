package com.cyvatix.wirewizard.model;

/**
 * Conductor material type
 */
public enum ConductorMaterial
{
    /**
     * The copper conductor
     */
    COOPER,

    /**
     * The aluminium conductor
     */
    ALUMINIUM
}

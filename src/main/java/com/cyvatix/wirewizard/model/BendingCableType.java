/*
 * Two cable kinds, armoured or unarmoured, with no data attached.
 */
package com.cyvatix.wirewizard.model;

public enum BendingCableType {
	ARMOURED,UNARMOURED;
}

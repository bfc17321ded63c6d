/*
 * Maps True to the label "1" and False to the label "0". allValues returns a new array containing
 * both.
 */
package com.zalmedex.viatv.ott.data.enums;

public enum BooleanFlag {
    True("1"),
    False("0");

    public final String label;

    BooleanFlag(final String label) {
        this.label = label;
    }

    public static BooleanFlag[] allValues() {
        return new BooleanFlag[] {True, False};
    }
}

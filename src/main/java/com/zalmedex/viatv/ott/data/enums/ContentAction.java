/*
 * Two content actions, each holding a string in label. allValues builds a new array in declaration
 * order on every call.
 */
package com.zalmedex.viatv.ott.data.enums;

public enum ContentAction {
    RECOMMENDATION("Recommendation"),
    PLAYBUTTON("PlayButton");

    public final String label;

    ContentAction(final String label) {
        this.label = label;
    }

    public static ContentAction[] allValues() {
        return new ContentAction[] {RECOMMENDATION, PLAYBUTTON};
    }
}

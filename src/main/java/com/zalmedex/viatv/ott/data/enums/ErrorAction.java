/*
 * Two error actions, each holding a string in label. allValues returns a new array on every call.
 */
package com.zalmedex.viatv.ott.data.enums;

public enum ErrorAction {
    EXIT("Exit"),
    RETRY("Retry");

    public final String label;

    ErrorAction(final String label) {
        this.label = label;
    }

    public static ErrorAction[] allValues() {
        return new ErrorAction[] {EXIT, RETRY};
    }
}

/*
 * Two account kinds, each holding a lowercase string in label. allValues builds a new array on
 * every call.
 */
package com.zalmedex.viatv.ott.data.enums;

public enum AccountType {
    ISP("isp"),
    NORMAL("user");

    public final String label;

    AccountType(final String label) {
        this.label = label;
    }

    public static AccountType[] allValues() {
        return new AccountType[] {ISP, NORMAL};
    }
}

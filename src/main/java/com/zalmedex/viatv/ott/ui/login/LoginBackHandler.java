package com.zalmedex.viatv.ott.ui.login;

/**
 * Back handling of the login screen, run just before LoginActivity ends the process.
 */
public final class LoginBackHandler {
    private LoginBackHandler() {
    }

    /**
     * Holds no screen state, so there is nothing to release before the process exits.
     */
    public static void handleBackPressed() {
    }
}

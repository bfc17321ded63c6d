/*
 * Builds the string shown to the user for a player failure, choosing the detail by
 * ExoPlaybackException type. Each branch logs under INSTANCE's tag. Source errors are unpacked one
 * or two levels deep to pick a network or stream message. Renderer, unexpected and remote errors
 * append the message of the matching exception. For example, an InvalidResponseCodeException with
 * code 404 and message "Not Found" gives "0\n404 - Not Found".
 */
package app.ui.common;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.upstream.FileDataSource;
import com.google.android.exoplayer2.upstream.HttpDataSource;

/**
 * Turns an ExoPlaybackException into a display string whose first line is its type (0 to 3).
 */
public final class ErrorMessageMapper {
    /**
     * Used only as the tag source for the log calls.
     */
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public static String toErrorMessage(ExoPlaybackException e) {
        // Any type other than 0 to 3 yields an empty string.
        int errorType = e.type;
        Exception exc;
        if (errorType == 0) {
            String sourcePrefix = "0\n";
            AppUtils.log(AppUtils.getTag(INSTANCE), new Object[]{Intrinsics.stringPlus(sourcePrefix, e.getSourceException().getMessage())});
            Intrinsics.stringPlus(sourcePrefix, e.getSourceException().getMessage());
            exc = e.getSourceException();
            // The stack trace goes to standard error before any branch returns.
            exc.printStackTrace();
            // For FileDataSourceException, checkNotNull throws if it has no cause, so a second-level cause
            // is expected here.
            if (exc instanceof FileDataSource.FileDataSourceException) {
                Throwable cause = exc.getCause();
                Intrinsics.checkNotNull(cause);
                // The grand-cause decides the text: a FileNotFoundException two levels down gives
                // "Invalid stream", and anything else asks the user to refresh.
                return cause.getCause() instanceof FileNotFoundException ? "0\nError: Invalid stream." : "0\nError: Please refresh and try again, if problem persists contact support.";
            }
            Object detail;
            // Within HttpDataSourceException, InvalidResponseCodeException is tested first, so its code and message win over any
            // cause check.
            if (exc instanceof HttpDataSource.HttpDataSourceException) {
                if (exc instanceof HttpDataSource.InvalidResponseCodeException) {
                    HttpDataSource.InvalidResponseCodeException httpException = (HttpDataSource.InvalidResponseCodeException) exc;
                    // A null responseMessage is appended as "null", for example "0\n500 - null".
                    return new StringBuilder(sourcePrefix).append(httpException.responseCode).append(" - ").append((Object) httpException.responseMessage).toString();
                }
                if (exc.getCause() instanceof ConnectException) {
                    return "0\nError: Failed to connect to server.";
                }
                if (exc.getCause() instanceof SocketTimeoutException) {
                    return "0\nError: Connection timed out.";
                }
                if (exc.getCause() instanceof UnknownHostException) {
                    return "0\nError: Couldn't connect to server. Please check your network connection.";
                }
                // Any other HttpDataSourceException gives the text of its cause, or "null" if it has none.
                detail = exc.getCause();
            } else {
                detail = exc;
            }
            // stringPlus uses the object's toString, so a source IOException("x") gives
            // "0\njava.io.IOException: x".
            return Intrinsics.stringPlus(sourcePrefix, detail);
        } else if (errorType != 1) {
            if (errorType == 2) {
                AppUtils.log(AppUtils.getTag(INSTANCE), new Object[]{Intrinsics.stringPlus("2\n", e.getUnexpectedException().getMessage())});
                exc = e.getUnexpectedException();
                // A null message gives "2\nnull"; the same holds for types 1 and 3.
                return Intrinsics.stringPlus("2\n", exc.getMessage());
            } else if (errorType != 3) {
                return "";
            } else {
                AppUtils.log(AppUtils.getTag(INSTANCE), new Object[]{Intrinsics.stringPlus("3\n", e.getMessage())});
                exc = e;
                return Intrinsics.stringPlus("3\n", exc.getMessage());
            }
        } else {
            AppUtils.log(AppUtils.getTag(INSTANCE), new Object[]{Intrinsics.stringPlus("1\n", e.getRendererException().getMessage())});
            exc = e.getRendererException();
            return Intrinsics.stringPlus("1\n", exc.getMessage());
        }
    }
}

package app.ui.common;

import java.io.FileNotFoundException;
import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import p0.d.a.b.r0_2;
import p0.d.a.b.t2.w;
import p0.d.a.b.t2.x;

/**
 * Turns an r0_2 into a display string whose first line is its g value (0 to 3).
 */
public final class ErrorMessageMapper {
    public static final ErrorMessageMapper INSTANCE = new ErrorMessageMapper();

    public final String toErrorMessage(r0_2 e) {
        // Any g value other than 0 to 3 yields an empty string.
        int i = e.g;
        Exception exc;
        if (i == 0) {
            String str = "0\n";
            AppUtils.log(AppUtils.getTag(this), new Object[]{Intrinsics.stringPlus(str, e.e().getMessage())});
            Intrinsics.stringPlus(str, e.e().getMessage());
            exc = e.e();
            exc.printStackTrace();
            // For w.a, checkNotNull throws if the exception has no cause, so a second-level cause
            // is expected here.
            if (exc instanceof w.a) {
                Throwable cause = exc.getCause();
                Intrinsics.checkNotNull(cause);
                return cause.getCause() instanceof FileNotFoundException ? "0\nError: Invalid stream." : "0\nError: Please refresh and try again, if problem persists contact support.";
            }
            Object detail;
            // Within x.d, the x.f subtype is tested first, so its h and i values win over any
            // cause check.
            if (exc instanceof x.d) {
                if (exc instanceof x.f) {
                    x.f httpException = (x.f) exc;
                    return new StringBuilder(str).append(httpException.h).append(" - ").append((Object) httpException.i).toString();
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
                // Any other x.d gives the text of its cause, or "null" if it has none.
                detail = exc.getCause();
            } else {
                detail = exc;
            }
            return Intrinsics.stringPlus(str, detail);
        } else if (i != 1) {
            if (i == 2) {
                AppUtils.log(AppUtils.getTag(this), new Object[]{Intrinsics.stringPlus("2\n", e.f().getMessage())});
                exc = e.f();
                return Intrinsics.stringPlus("2\n", exc.getMessage());
            } else if (i != 3) {
                return "";
            } else {
                AppUtils.log(AppUtils.getTag(this), new Object[]{Intrinsics.stringPlus("3\n", e.getMessage())});
                exc = e;
                return Intrinsics.stringPlus("3\n", exc.getMessage());
            }
        } else {
            AppUtils.log(AppUtils.getTag(this), new Object[]{Intrinsics.stringPlus("1\n", e.d().getMessage())});
            exc = e.d();
            return Intrinsics.stringPlus("1\n", exc.getMessage());
        }
    }
}

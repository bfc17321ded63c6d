/*
 * Sets the User-Agent on each outgoing OkHttp request to "Android-OTT-" followed by the device's
 * ANDROID_ID. It logs the header before and after the change. It does not depend on any other
 * request header, and it passes the rebuilt request down the chain.
 */
package app.data.network;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class UserAgentInterceptor implements Interceptor {
    public final Context appContext;

    public UserAgentInterceptor(Context androidContext) {
        this.appContext = androidContext;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Read from the ContentResolver on every request rather than cached; if the setting is
        // missing, the value appended is the text "null".
        String userAgent = Intrinsics.stringPlus("Android-OTT-", Settings.Secure.getString(this.appContext.getContentResolver(), "android_id"));
        AppUtils.log(Intrinsics.stringPlus("User-Agent: ", userAgent));
        Request request = chain.request();

        StringBuilder originalRequestLog = new StringBuilder();
        originalRequestLog.append(AppUtils.getTag(this));
        originalRequestLog.append("Request Original: ");
        originalRequestLog.append(request.url().encodedPath());
        originalRequestLog.append(" - ");
        originalRequestLog.append(request.method());
        originalRequestLog.append(" - ");
        // header() gives null when the request has no User-Agent yet, and that is logged as
        // "null".
        originalRequestLog.append(request.header("User-Agent"));
        AppUtils.log(originalRequestLog.toString());

        // Rebuild the request with the User-Agent header replaced.
        // The old value is removed before the new one is added, so the request ends up with
        // exactly one User-Agent.
        Request.Builder builder = request.newBuilder();
        builder.removeHeader("User-Agent");
        builder.addHeader("User-Agent", userAgent);
        Request newRequest = builder.build();
        StringBuilder newRequestLog = new StringBuilder();
        newRequestLog.append(AppUtils.getTag(this));
        newRequestLog.append("Request New: ");
        newRequestLog.append(newRequest.url().encodedPath());
        newRequestLog.append(" - ");
        newRequestLog.append(newRequest.method());
        newRequestLog.append(" - ");
        newRequestLog.append(newRequest.header("User-Agent"));
        AppUtils.log(newRequestLog.toString());

        // Only the rebuilt request is sent on; the original one is dropped.
        return chain.proceed(newRequest);
    }

}

package app.data.network;

import android.content.Context;
import android.provider.Settings;

import java.io.IOException;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Replaces the User-Agent header with "Android-OTT-" followed by the device's ANDROID_ID.
 */
public final class UserAgentInterceptor implements Interceptor {
    public final Context appContext;

    public UserAgentInterceptor(Context androidContext) {
        this.appContext = androidContext;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // Built per request. A null ANDROID_ID would appear as the text "null".
        String os = Intrinsics.stringPlus("Android-OTT-", Settings.Secure.getString(this.appContext.getContentResolver(), "android_id"));
        AppUtils.log(Intrinsics.stringPlus("User-Agent: ", os));
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();

        StringBuilder append2 = new StringBuilder();
        append2.append(AppUtils.getTag(this));
        append2.append("Request Original: ");
        append2.append(request.url().encodedPath());
        append2.append(" - ");
        append2.append(request.method());
        append2.append(" - ");
        append2.append(request.header("User-Agent"));
        AppUtils.log(append2.toString());

        // Rebuild the request with the User-Agent header replaced.
        // The old value is removed before the new one is added, so the request ends up with
        // exactly one User-Agent.
        Request.Builder headers = request.newBuilder();
        String userAgent = "User-Agent";
        String value = os;
        headers.removeHeader(userAgent);
        headers.addHeader(userAgent, value);
        // The URL, method and body carry over unchanged; only the headers differ.
        Request newRequest = headers.build();
        StringBuilder append3 = new StringBuilder();
        append3.append(AppUtils.getTag(this));
        append3.append("Request New: ");
        append3.append(newRequest.url().encodedPath());
        append3.append(" - ");
        append3.append(newRequest.method());
        append3.append(" - ");
        append3.append(newRequest.header("User-Agent"));
        AppUtils.log(append3.toString());

        return realChain.proceed(newRequest);
    }

}

package app.data.network;

import android.content.Context;
import android.provider.Settings;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

import s0.p.i;

import u0.a0;
import u0.f0;
import u0.j0;
import u0.k0;
import u0.y;
import u0.z;

/**
 * Replaces the User-Agent header with "Android-OTT-" followed by the device's ANDROID_ID.
 */
public final class UserAgentInterceptor implements a0 {
    public final Context appContext;

    public UserAgentInterceptor(Context androidContext) {
        this.appContext = androidContext;
    }

    @Override
    public k0 a(a0.a chain) {
        // Built per request. A null ANDROID_ID would appear as the text "null".
        String os = Intrinsics.stringPlus("Android-OTT-", Settings.Secure.getString(this.appContext.getContentResolver(), "android_id"));
        AppUtils.log(Intrinsics.stringPlus("User-Agent: ", os));
        u0.p0.h.g realChain = (u0.p0.h.g) chain;
        f0 request = realChain.f;

        StringBuilder append2 = new StringBuilder();
        append2.append(AppUtils.getTag(this));
        append2.append("Request Original: ");
        append2.append(request.b.b());
        append2.append(" - ");
        append2.append(request.c_3);
        append2.append(" - ");
        append2.append(request.b("User-Agent"));
        AppUtils.log(append2.toString());

        // Rebuild the request with the User-Agent header replaced.
        new LinkedHashMap<>();
        z url = request.b;
        String method = request.c_3;
        j0 body = request.e_2;
        Map tags;
        // Tags are copied so that the new request does not share the original's map.
        if (request.f_3.isEmpty()) {
            tags = new LinkedHashMap<>();
        } else {
            tags = new LinkedHashMap<>(request.f_3);
        }
        // The old value is removed before the new one is added, so the request ends up with
        // exactly one User-Agent.
        y.a headers = request.d.e();
        String userAgent = "User-Agent";
        String value = os;
        y.b headerChecks = y.g;
        headerChecks.a(userAgent);
        headerChecks.b(value, userAgent);
        headers.d(userAgent);
        headers.b(userAgent, value);
        if (url == null) {
            throw new IllegalStateException("url == null");
        }
        y newHeaders = headers.c();
        byte[] emptyBytes = u0.p0.c.a_4;
        Map immutableTags;
        if (tags.isEmpty()) {
            // Tags stay read-only in the new request: either the shared empty map or an
            // unmodifiable copy.
            immutableTags = i.g;
        } else {
            immutableTags = Collections.unmodifiableMap(new LinkedHashMap<>(tags));
        }
        // The URL, method and body carry over unchanged; only the headers differ.
        f0 newRequest = new f0(url, method, newHeaders, body, immutableTags);
        StringBuilder append3 = new StringBuilder();
        append3.append(AppUtils.getTag(this));
        append3.append("Request New: ");
        append3.append(newRequest.b.b());
        append3.append(" - ");
        append3.append(newRequest.c_3);
        append3.append(" - ");
        append3.append(newRequest.b("User-Agent"));
        AppUtils.log(append3.toString());

        return realChain.b(newRequest);
    }

}

package app.di.modules;

import android.content.Context;
import app.data.network.UserAgentInterceptor;
import app.ui.base.AppUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

/**
 * Builds UserAgentInterceptor from the Android context. HttpClientFactory adds it after the auth
 * token interceptor.
 */
public final class ConnectivityProviderFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, UserAgentInterceptor> {
    public static final ConnectivityProviderFactory INSTANCE = new ConnectivityProviderFactory();

    public ConnectivityProviderFactory() {
        super(2);
    }

    @Override
    public UserAgentInterceptor invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // The context is taken through AppUtils from the scope, not from the parameters.
        Context context = AppUtils.androidContext(scope);
        return new UserAgentInterceptor(context);
    }
}

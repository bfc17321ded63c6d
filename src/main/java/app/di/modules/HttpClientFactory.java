package app.di.modules;

import app.data.network.AuthTokenInterceptor;
import app.data.network.UserAgentInterceptor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import support.TextUtils2;

/**
 * Unlike the other factories here it has no shared INSTANCE, so callers construct it with two
 * timeouts.
 */
public final class HttpClientFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, u0.d0> {

    // The timeouts passed in are not used; both are fixed at 40 seconds below
    public HttpClientFactory(long writeTimeout, long readTimeout) {
        super(2);
    }

    @Override
    public u0.d0 invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // The two interceptors come from different lookups: TextUtils2.resolve for
        // AuthTokenInterceptor and scope.a for UserAgentInterceptor.
        AuthTokenInterceptor authTokenInterceptor = (AuthTokenInterceptor) TextUtils2.resolve(scope, "$this$single", parameters, "it", AuthTokenInterceptor.class, null, null);
        UserAgentInterceptor userAgentInterceptor = (UserAgentInterceptor) scope.a(Reflection.getOrCreateKotlinClass(UserAgentInterceptor.class), null, null);
        u0.d0.a builder = new u0.d0.a();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.x = u0.p0.c.b("timeout", 40L, timeUnit);
        builder.y = u0.p0.c.b("timeout", 40L, timeUnit);
        // AuthTokenInterceptor is added before UserAgentInterceptor, and swapping these lines
        // swaps their order in the list.
        builder.c_3.add(authTokenInterceptor);
        builder.c_3.add(userAgentInterceptor);
        return new u0.d0(builder);
    }
}

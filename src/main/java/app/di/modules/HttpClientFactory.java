package app.di.modules;

import app.data.network.AuthTokenInterceptor;
import app.data.network.UserAgentInterceptor;
import java.util.concurrent.TimeUnit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Unlike the other factories here it has no shared INSTANCE, so callers construct it with two
 * timeouts.
 */
public final class HttpClientFactory extends Lambda<OkHttpClient> implements Function2<Scope, DefinitionParameters, OkHttpClient> {

    public final long writeTimeout;
    public final long readTimeout;

    // The timeouts passed in are the write and read timeouts; call and connect are fixed at 40 seconds below
    public HttpClientFactory(long writeTimeout, long readTimeout) {
        super(2);
        this.writeTimeout = writeTimeout;
        this.readTimeout = readTimeout;
    }

    @Override
    public OkHttpClient invoke(Scope scope, DefinitionParameters parameters) {
        // The two interceptors come from different lookups: scope.get by Class for
        // AuthTokenInterceptor and scope.get by KClass for UserAgentInterceptor.
        AuthTokenInterceptor authTokenInterceptor = scope.get(AuthTokenInterceptor.class, null, null);
        UserAgentInterceptor userAgentInterceptor = (UserAgentInterceptor) scope.get(Reflection.getOrCreateKotlinClass(UserAgentInterceptor.class), null, null);
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        TimeUnit timeUnit = TimeUnit.SECONDS;
        builder.callTimeout(40L, timeUnit);
        builder.connectTimeout(40L, timeUnit);
        builder.writeTimeout(writeTimeout, timeUnit);
        builder.readTimeout(readTimeout, timeUnit);
        // AuthTokenInterceptor is added before UserAgentInterceptor, and swapping these lines
        // swaps their order in the list.
        builder.addInterceptor(authTokenInterceptor);
        builder.addInterceptor(userAgentInterceptor);
        return builder.build();
    }
}

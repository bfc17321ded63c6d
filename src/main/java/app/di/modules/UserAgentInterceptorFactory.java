/*
 * Builds a UserAgentInterceptor from the Android Context held by the scope, with no other
 * dependencies and no use of the DefinitionParameters.
 */
package app.di.modules;

import android.content.Context;
import app.data.network.UserAgentInterceptor;
import app.ui.base.AppUtils;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class UserAgentInterceptorFactory extends Lambda<UserAgentInterceptor> implements Function2<Scope, DefinitionParameters, UserAgentInterceptor> {
    public static final UserAgentInterceptorFactory INSTANCE = new UserAgentInterceptorFactory();

    public UserAgentInterceptorFactory() {
        super(2);
    }

    @Override
    public UserAgentInterceptor invoke(Scope scope, DefinitionParameters parameters) {
        // The context comes from the scope through AppUtils.androidContext, the same route
        // RetrofitFactory uses to read its base URL.
        Context context = AppUtils.androidContext(scope);
        return new UserAgentInterceptor(context);
    }
}

/*
 * Creates the AuthTokenInterceptor for dependency injection by resolving its two DAO dependencies,
 * ApiTokenDao and ProfileTokenDao, from the given scope and passing them to its constructor.
 * INSTANCE is the one shared function object, and the DefinitionParameters argument is never read.
 */
package app.di.modules;

import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.ProfileTokenDao;
import app.data.network.AuthTokenInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class AuthTokenInterceptorFactory extends Lambda<AuthTokenInterceptor> implements Function2<Scope, DefinitionParameters, AuthTokenInterceptor> {
    public static final AuthTokenInterceptorFactory INSTANCE = new AuthTokenInterceptorFactory();

    public AuthTokenInterceptorFactory() {
        // The arity 2 passed to Kotlin's Lambda matches the two arguments of invoke.
        super(2);
    }

    @Override
    public AuthTokenInterceptor invoke(Scope scope, DefinitionParameters parameters) {
        Object apiTokenDao = scope.get(Reflection.getOrCreateKotlinClass(ApiTokenDao.class), null, null);
        Object profileTokenDao = scope.get(Reflection.getOrCreateKotlinClass(ProfileTokenDao.class), null, null);
        return new AuthTokenInterceptor((ApiTokenDao) apiTokenDao, (ProfileTokenDao) profileTokenDao);
    }
}

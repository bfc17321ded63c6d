package app.di.modules;

import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.ProfileTokenDao;
import app.data.network.AuthTokenInterceptor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds AuthTokenInterceptor from two DAOs that ServicesModuleDefinition registers as singletons.
 * HttpClientFactory consumes the result.
 */
public final class RepositoryFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, AuthTokenInterceptor> {
    public static final RepositoryFactory INSTANCE = new RepositoryFactory();

    public RepositoryFactory() {
        super(2);
    }

    @Override
    public AuthTokenInterceptor invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // Both DAOs are resolved in this order, without qualifier or parameters, before the
        // interceptor is constructed.
        Object apiTokenDao = scope.a(Reflection.getOrCreateKotlinClass(ApiTokenDao.class), null, null);
        Object profileTokenDao = scope.a(Reflection.getOrCreateKotlinClass(ProfileTokenDao.class), null, null);
        return new AuthTokenInterceptor((ApiTokenDao) apiTokenDao, (ProfileTokenDao) profileTokenDao);
    }
}

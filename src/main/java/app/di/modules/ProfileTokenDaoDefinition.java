/*
 * Koin definition function returning the database's profile token DAO; AuthTokenInterceptorFactory
 * resolves this DAO alongside ApiTokenDao when building the interceptor.
 */
package app.di.modules;

import app.data.db.dao.ProfileTokenDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies ProfileTokenDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers it.
 */
public final class ProfileTokenDaoDefinition extends Lambda<ProfileTokenDao> implements Function2<Scope, DefinitionParameters, ProfileTokenDao> {
    public static final ProfileTokenDaoDefinition INSTANCE = new ProfileTokenDaoDefinition();

    public ProfileTokenDaoDefinition() {
        super(2);
    }

    @Override
    public ProfileTokenDao invoke(Scope scope, DefinitionParameters parameters) {
        // The database is looked up by class with no qualifier or parameters, and the passed
        // parameters are never read.
        return scope.get(ViaTVOTTDatabase.class, null, null).getProfileTokenDao();
    }
}

/*
 * Koin calls invoke with the resolving scope and its parameters; the body ignores the parameters,
 * asks the scope for the database and returns its token DAO.
 */
package app.di.modules;

import app.data.db.dao.ApiTokenDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies ApiTokenDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers it.
 */
public final class ApiTokenDaoDefinition extends Lambda<ApiTokenDao> implements Function2<Scope, DefinitionParameters, ApiTokenDao> {
    public static final ApiTokenDaoDefinition INSTANCE = new ApiTokenDaoDefinition();

    public ApiTokenDaoDefinition() {
        // Lambda's arity argument; 2 matches the Scope and DefinitionParameters that Function2
        // receives.
        super(2);
    }

    @Override
    public ApiTokenDao invoke(Scope scope, DefinitionParameters parameters) {
        return scope.get(ViaTVOTTDatabase.class, null, null).getApiTokenDao();
    }
}

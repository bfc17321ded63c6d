/*
 * Koin definition function: invoke resolves the database from the scope without qualifier or
 * parameters and returns its user DAO.
 */
package app.di.modules;

import app.data.db.dao.UserDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies UserDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers it.
 */
public final class UserDaoDefinition extends Lambda<UserDao> implements Function2<Scope, DefinitionParameters, UserDao> {
    public static final UserDaoDefinition INSTANCE = new UserDaoDefinition();

    public UserDaoDefinition() {
        super(2);
    }

    @Override
    public UserDao invoke(Scope scope, DefinitionParameters parameters) {
        // The definition parameters go unread, and nothing is cached, so each call asks the
        // database again.
        return scope.get(ViaTVOTTDatabase.class, null, null).getUserDao();
    }
}

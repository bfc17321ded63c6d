/*
 * Koin definition function: invoke looks up ViaTVOTTDatabase in the scope with no qualifier or
 * parameters and returns its version check DAO.
 */
package app.di.modules;

import app.data.db.dao.VersionCheckDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies VersionCheckDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers it.
 */
public final class VersionCheckDaoDefinition extends Lambda<VersionCheckDao> implements Function2<Scope, DefinitionParameters, VersionCheckDao> {
    public static final VersionCheckDaoDefinition INSTANCE = new VersionCheckDaoDefinition();

    /**
     * Arity 2 matches the Scope and DefinitionParameters arguments.
     */
    public VersionCheckDaoDefinition() {
        super(2);
    }

    @Override
    public VersionCheckDao invoke(Scope scope, DefinitionParameters parameters) {
        // Definition parameters go unread; a missing database definition makes the lookup throw
        // here.
        return scope.get(ViaTVOTTDatabase.class, null, null).getVersionCheckDao();
    }
}

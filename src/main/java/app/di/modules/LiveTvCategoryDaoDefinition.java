/*
 * Koin definition function: invoke resolves ViaTVOTTDatabase from the scope, with no qualifier or
 * parameters, and returns the DAO that database provides; the definition parameters are not read.
 */
package app.di.modules;

import app.data.db.dao.LiveTvCategoryDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies LiveTvCategoryDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers it.
 */
public final class LiveTvCategoryDaoDefinition extends Lambda<LiveTvCategoryDao> implements Function2<Scope, DefinitionParameters, LiveTvCategoryDao> {
    public static final LiveTvCategoryDaoDefinition INSTANCE = new LiveTvCategoryDaoDefinition();

    public LiveTvCategoryDaoDefinition() {
        super(2);
    }

    @Override
    public LiveTvCategoryDao invoke(Scope scope, DefinitionParameters parameters) {
        // Resolution fails here if no ViaTVOTTDatabase definition is reachable from this scope.
        return scope.get(ViaTVOTTDatabase.class, null, null).getLiveTvCategoryDao();
    }
}

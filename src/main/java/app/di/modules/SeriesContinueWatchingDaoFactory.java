/*
 * Koin definition function: each invoke asks the scope for ViaTVOTTDatabase, with no qualifier or
 * parameters, and returns the series continue-watching DAO that the database exposes.
 */
package app.di.modules;

import app.data.db.dao.SeriesContinueWatchingDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies SeriesContinueWatchingDao from the database; ServicesModuleDefinition registers it
 * under SeriesContinueWatchingDao.
 */
public final class SeriesContinueWatchingDaoFactory extends Lambda<SeriesContinueWatchingDao> implements Function2<Scope, DefinitionParameters, SeriesContinueWatchingDao> {
    public static final SeriesContinueWatchingDaoFactory INSTANCE = new SeriesContinueWatchingDaoFactory();

    public SeriesContinueWatchingDaoFactory() {
        super(2);
    }

    @Override
    public SeriesContinueWatchingDao invoke(Scope scope, DefinitionParameters parameters) {
        // The DefinitionParameters are ignored, and no DAO is kept in this class, so every call
        // goes back to the database.
        return scope.get(ViaTVOTTDatabase.class, null, null).getSeriesContinueWatchingDao();
    }
}

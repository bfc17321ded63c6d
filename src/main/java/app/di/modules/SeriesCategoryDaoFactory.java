/*
 * Koin definition function: invoke resolves the database from the scope without qualifier or
 * parameters and returns its series category DAO; the definition parameters are not read.
 */
package app.di.modules;

import app.data.db.dao.SeriesCategoryDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies SeriesCategoryDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers
 * it under SeriesCategoryDao.
 */
public final class SeriesCategoryDaoFactory extends Lambda<SeriesCategoryDao> implements Function2<Scope, DefinitionParameters, SeriesCategoryDao> {
    /**
     * No fields, so this single instance can be shared by every resolution.
     */
    public static final SeriesCategoryDaoFactory INSTANCE = new SeriesCategoryDaoFactory();

    public SeriesCategoryDaoFactory() {
        super(2);
    }

    @Override
    public SeriesCategoryDao invoke(Scope scope, DefinitionParameters parameters) {
        return scope.get(ViaTVOTTDatabase.class, null, null).getSeriesCategoryDao();
    }
}

/*
 * Koin definition function: invoke asks the scope for the database without qualifier or parameters
 * and returns its movie category DAO, leaving the definition parameters unread.
 */
package app.di.modules;

import app.data.db.dao.MovieCategoryDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds MovieCategoryDao from the ViaTVOTTDatabase held in the scope; the single shared instance
 * is INSTANCE.
 */
public final class MovieCategoryDaoFactory extends Lambda<MovieCategoryDao> implements Function2<Scope, DefinitionParameters, MovieCategoryDao> {
    public static final MovieCategoryDaoFactory INSTANCE = new MovieCategoryDaoFactory();

    public MovieCategoryDaoFactory() {
        super(2);
    }

    @Override
    public MovieCategoryDao invoke(Scope scope, DefinitionParameters parameters) {
        // No DAO object is cached here; each call asks the database again.
        return scope.get(ViaTVOTTDatabase.class, null, null).getMovieCategoryDao();
    }
}

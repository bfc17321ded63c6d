package app.di.modules;

import app.data.db.dao.MovieCategoryDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import support.TextUtils2;

/**
 * Builds MovieCategoryDao from the ViaTVOTTDatabase held in the scope; the single shared instance
 * is INSTANCE.
 */
public final class AnalyticsDaoFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, MovieCategoryDao> {
    public static final AnalyticsDaoFactory INSTANCE = new AnalyticsDaoFactory();

    public AnalyticsDaoFactory() {
        super(2);
    }

    @Override
    public MovieCategoryDao invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // The cast throws ClassCastException if the resolved object is not a ViaTVOTTDatabase,
        // before any DAO is returned.
        return ((ViaTVOTTDatabase) TextUtils2.resolve(scope, "$this$single", parameters, "it", ViaTVOTTDatabase.class, null, null)).getMovieCategoryDao();
    }
}

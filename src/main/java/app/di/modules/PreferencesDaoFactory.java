package app.di.modules;

import app.data.db.dao.SeriesContinueWatchingDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import support.TextUtils2;

/**
 * Supplies SeriesContinueWatchingDao from the database; ServicesModuleDefinition registers it
 * under SeriesContinueWatchingDao.
 */
public final class PreferencesDaoFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, SeriesContinueWatchingDao> {
    public static final PreferencesDaoFactory INSTANCE = new PreferencesDaoFactory();

    public PreferencesDaoFactory() {
        super(2);
    }

    @Override
    public SeriesContinueWatchingDao invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // Throws ClassCastException if the resolved object is not a ViaTVOTTDatabase.
        return ((ViaTVOTTDatabase) TextUtils2.resolve(scope, "$this$single", parameters, "it", ViaTVOTTDatabase.class, null, null)).getSeriesContinueWatchingDao();
    }
}

package app.di.modules;

import app.data.db.dao.SeriesCategoryDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import support.TextUtils2;

/**
 * Supplies SeriesCategoryDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers
 * it under SeriesCategoryDao.
 */
public final class SessionDaoFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, SeriesCategoryDao> {
    public static final SessionDaoFactory INSTANCE = new SessionDaoFactory();

    public SessionDaoFactory() {
        super(2);
    }

    @Override
    public SeriesCategoryDao invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // Fails with ClassCastException if the resolved object is not a ViaTVOTTDatabase.
        return ((ViaTVOTTDatabase) TextUtils2.resolve(scope, "$this$single", parameters, "it", ViaTVOTTDatabase.class, null, null)).getSeriesCategoryDao();
    }
}

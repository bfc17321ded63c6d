/*
 * Koin definition function: invoke resolves the database from the scope with no qualifier or
 * parameters and hands back its profile DAO; nothing is cached in this class.
 */
package app.di.modules;

import app.data.db.dao.ProfileDao;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Supplies ProfileDao from the shared ViaTVOTTDatabase; ServicesModuleDefinition registers it.
 */
public final class ProfileDaoDefinition extends Lambda<ProfileDao> implements Function2<Scope, DefinitionParameters, ProfileDao> {
    public static final ProfileDaoDefinition INSTANCE = new ProfileDaoDefinition();

    public ProfileDaoDefinition() {
        super(2);
    }

    @Override
    public ProfileDao invoke(Scope scope, DefinitionParameters parameters) {
        // The definition parameters are ignored, so any values passed at resolution have no
        // effect.
        return scope.get(ViaTVOTTDatabase.class, null, null).getProfileDao();
    }
}

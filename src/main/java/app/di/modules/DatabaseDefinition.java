/*
 * Koin definition: invoke builds ViaTVOTTDatabase with Room from the context that AppUtils takes
 * from the scope, ignoring the parameters.
 */
package app.di.modules;

import androidx.room.Room;
import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.db.ViaTVOTTDatabase;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Builds the single ViaTVOTTDatabase on the application context.
 */
public final class DatabaseDefinition extends Lambda<ViaTVOTTDatabase> implements Function2<Scope, DefinitionParameters, ViaTVOTTDatabase> {
    public static final DatabaseDefinition INSTANCE = new DatabaseDefinition();

    public DatabaseDefinition() {
        super(2);
    }

    @Override
    public ViaTVOTTDatabase invoke(Scope scope, DefinitionParameters parameters) {
        // Each call returns a new database object, though every such object opens the same file
        // name.
        return Room.databaseBuilder(AppUtils.androidContext(scope), ViaTVOTTDatabase.class, "via_tv_ott.db").build();
    }
}

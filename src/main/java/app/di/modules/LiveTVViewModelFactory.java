/*
 * Builds a LiveTVViewModel around the LiveTVApi found in the given scope, for use as a definition
 * function; the DefinitionParameters argument is not read.
 */
package app.di.modules;

import app.repository.livetv.LiveTVApi;
import app.viewmodel.LiveTVViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class LiveTVViewModelFactory extends Lambda<LiveTVViewModel> implements Function2<Scope, DefinitionParameters, LiveTVViewModel> {
    public static final LiveTVViewModelFactory INSTANCE = new LiveTVViewModelFactory();

    public LiveTVViewModelFactory() {
        super(2);
    }

    @Override
    public LiveTVViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The lookup is by class with no qualifier and no parameters, so it matches an unqualified
        // LiveTVApi definition.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(LiveTVApi.class), null, null);
        return new LiveTVViewModel((LiveTVApi) api);
    }
}

/*
 * Koin definition function: each invoke builds a new ContinueWatchingViewModel around the
 * ContinueWatchingApi the scope resolves, which RepositoryModules binds to
 * ContinueWatchingRepositoryImpl.
 */
package app.di.modules;

import app.repository.continuewatching.ContinueWatchingApi;
import app.viewmodel.ContinueWatchingViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a ContinueWatchingViewModel from the ContinueWatchingApi in the scope; ViewModelsModuleDefinition registers it.
 */
public final class ContinueWatchingViewModelDefinition extends Lambda<ContinueWatchingViewModel> implements Function2<Scope, DefinitionParameters, ContinueWatchingViewModel> {
    /**
     * Stateless, so one instance is shared across resolutions.
     */
    public static final ContinueWatchingViewModelDefinition INSTANCE = new ContinueWatchingViewModelDefinition();

    public ContinueWatchingViewModelDefinition() {
        super(2);
    }

    /**
     * The DefinitionParameters argument is never read; a missing ContinueWatchingApi binding makes
     * scope.get throw before the constructor runs.
     */
    @Override
    public ContinueWatchingViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new ContinueWatchingViewModel(scope.get(ContinueWatchingApi.class, null, null));
    }
}

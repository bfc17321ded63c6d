/*
 * Koin definition function that wraps the scope's StreamDataSource, bound in RepositoryModules to
 * StreamRepositoryImpl, in a new StreamViewModel on each invoke.
 */
package app.di.modules;

import app.data.stream.StreamDataSource;
import app.viewmodel.StreamViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a StreamViewModel from the StreamDataSource in the scope; ViewModelsModuleDefinition registers it.
 */
public final class StreamViewModelDefinition extends Lambda<StreamViewModel> implements Function2<Scope, DefinitionParameters, StreamViewModel> {
    public static final StreamViewModelDefinition INSTANCE = new StreamViewModelDefinition();

    public StreamViewModelDefinition() {
        super(2);
    }

    @Override
    public StreamViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The parameters are never read; the lookup type must stay StreamDataSource to match how
        // the repository is registered.
        return new StreamViewModel(scope.get(StreamDataSource.class, null, null));
    }
}

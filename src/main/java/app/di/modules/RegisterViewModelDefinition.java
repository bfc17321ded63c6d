/*
 * Koin definition function that builds a new RegisterViewModel on each invoke around the scope's
 * RegisterDataSource, which RepositoryModules binds to RegisterRepositoryImpl.
 */
package app.di.modules;

import app.data.register.RegisterDataSource;
import app.viewmodel.RegisterViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a RegisterViewModel from the RegisterDataSource in the scope; ViewModelsModuleDefinition registers it.
 */
public final class RegisterViewModelDefinition extends Lambda<RegisterViewModel> implements Function2<Scope, DefinitionParameters, RegisterViewModel> {
    public static final RegisterViewModelDefinition INSTANCE = new RegisterViewModelDefinition();

    public RegisterViewModelDefinition() {
        super(2);
    }

    /**
     * Only the scope is used; the lookup type is the interface the repository is registered under.
     */
    @Override
    public RegisterViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new RegisterViewModel(scope.get(RegisterDataSource.class, null, null));
    }
}

/*
 * Koin definition function that wraps the scope's LoginApi, which RepositoryModules binds to
 * LoginRepositoryImpl, in a new LoginViewModel on each invoke.
 */
package app.di.modules;

import app.login.repository.LoginApi;
import app.viewmodel.LoginViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a LoginViewModel from the LoginApi in the scope; ViewModelsModuleDefinition registers it.
 */
public final class LoginViewModelDefinition extends Lambda<LoginViewModel> implements Function2<Scope, DefinitionParameters, LoginViewModel> {
    public static final LoginViewModelDefinition INSTANCE = new LoginViewModelDefinition();

    public LoginViewModelDefinition() {
        super(2);
    }

    /**
     * Only the scope is used; the lookup is by the LoginApi interface, the type it is bound under.
     */
    @Override
    public LoginViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new LoginViewModel(scope.get(LoginApi.class, null, null));
    }
}

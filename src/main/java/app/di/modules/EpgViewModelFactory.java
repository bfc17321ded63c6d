package app.di.modules;

import app.logout.LogoutApi;
import app.viewmodel.EpgViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates an EpgViewModel whose only dependency is LogoutApi.
 */
public final class EpgViewModelFactory extends Lambda<EpgViewModel> implements Function2<Scope, DefinitionParameters, EpgViewModel> {
    public static final EpgViewModelFactory INSTANCE = new EpgViewModelFactory();

    public EpgViewModelFactory() {
        super(2);
    }

    @Override
    public EpgViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // Resolved without qualifier or parameters; a wrong type fails the cast below.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(LogoutApi.class), null, null);
        return new EpgViewModel((LogoutApi) api);
    }
}

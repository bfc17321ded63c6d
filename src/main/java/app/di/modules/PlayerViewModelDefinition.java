package app.di.modules;

import app.data.register.RegisterDataSource;
import app.viewmodel.PlayerViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a PlayerViewModel from the RegisterDataSource in the scope; ViewModelsModuleDefinition registers it.
 */
public final class PlayerViewModelDefinition extends Lambda<PlayerViewModel> implements Function2<Scope, DefinitionParameters, PlayerViewModel> {
    public static final PlayerViewModelDefinition INSTANCE = new PlayerViewModelDefinition();

    public PlayerViewModelDefinition() {
        super(2);
    }

    @Override
    public PlayerViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new PlayerViewModel(scope.get(RegisterDataSource.class, null, null));
    }
}

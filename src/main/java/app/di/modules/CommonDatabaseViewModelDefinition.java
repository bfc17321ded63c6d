/*
 * Koin definition function: invoke resolves CommonDatabaseRepository by its interface type, with
 * no qualifier or parameters, and wraps it in a new view model each time it runs.
 */
package app.di.modules;

import app.repository.common.CommonDatabaseRepository;
import app.viewmodel.CommonDatabaseViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a CommonDatabaseViewModel from the CommonDatabaseRepository in the scope; ViewModelsModuleDefinition registers it.
 */
public final class CommonDatabaseViewModelDefinition extends Lambda<CommonDatabaseViewModel> implements Function2<Scope, DefinitionParameters, CommonDatabaseViewModel> {
    /**
     * The class has no fields, so this one instance can serve every resolution.
     */
    public static final CommonDatabaseViewModelDefinition INSTANCE = new CommonDatabaseViewModelDefinition();

    public CommonDatabaseViewModelDefinition() {
        // Arity 2 matches Function2's two arguments.
        super(2);
    }

    @Override
    public CommonDatabaseViewModel invoke(Scope scope, DefinitionParameters parameters) {
        return new CommonDatabaseViewModel(scope.get(CommonDatabaseRepository.class, null, null));
    }
}

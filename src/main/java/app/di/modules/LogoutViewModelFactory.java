/*
 * Builds a LogoutViewModel for Koin: invoke resolves the LogoutApi from the scope it is given, by
 * its Kotlin class, and passes it to the constructor without reading the definition parameters.
 */
package app.di.modules;

import app.logout.LogoutApi;
import app.viewmodel.LogoutViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

/**
 * Creates a LogoutViewModel whose only dependency is LogoutApi.
 */
public final class LogoutViewModelFactory extends Lambda<LogoutViewModel> implements Function2<Scope, DefinitionParameters, LogoutViewModel> {
    public static final LogoutViewModelFactory INSTANCE = new LogoutViewModelFactory();

    public LogoutViewModelFactory() {
        // The arity 2 given to the Kotlin lambda base matches invoke's two arguments.
        super(2);
    }

    @Override
    public LogoutViewModel invoke(Scope scope, DefinitionParameters parameters) {
        Object api = scope.get(Reflection.getOrCreateKotlinClass(LogoutApi.class), null, null);
        return new LogoutViewModel((LogoutApi) api);
    }
}

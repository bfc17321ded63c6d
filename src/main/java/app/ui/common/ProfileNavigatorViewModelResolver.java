/*
 * Provides the Koin lookup that fills ProfileNavigator's lazy view model. invoke fetches the
 * CommonDatabaseViewModel from the component's scope, or from the root scope when the component
 * has none. The lookup uses no qualifier and no parameters.
 */
package app.ui.common;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.component.KoinComponent;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.KoinScopeComponent;

public final class ProfileNavigatorViewModelResolver extends Lambda implements Function0 {
    public final KoinComponent koinComponent;

    public ProfileNavigatorViewModelResolver(KoinComponent koinComponent, Qualifier qualifier, Function0 parameters) {
        // Arity 0 matches Function0, which invoke takes no arguments for.
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        KoinComponent component = this.koinComponent;
        // Resolve from the component's own scope if it has one, else from the root scope.
        return (component instanceof KoinScopeComponent ? ((KoinScopeComponent) component).getScope() : component.getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null, null);
    }
}

package app.ui.common;

import app.viewmodel.CommonDatabaseViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

/**
 * Resolves CommonDatabaseViewModel for LoginNavigator. The qualifier and parameters are accepted
 * but never used or forwarded.
 */
public final class LoginViewModelResolver extends Lambda implements Function0 {
    public final w0.b.c.d.a koinComponent;

    public LoginViewModelResolver(w0.b.c.d.a koinComponent, w0.b.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.koinComponent = koinComponent;
    }

    @Override
    public final Object invoke() {
        w0.b.c.d.a component = this.koinComponent;
        // Resolve from the component's own scope if it has one, else from the root scope.
        return (component instanceof w0.b.c.d.b ? ((w0.b.c.d.b) component).a() : component.b().a.b()).a(s0.t.c.s.a(CommonDatabaseViewModel.class), null, null);
    }
}

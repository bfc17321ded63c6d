package app.di.modules;

import app.logout.LogoutApi;
import app.viewmodel.EpgViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates an EpgViewModel whose only dependency is LogoutApi.
 */
public final class EpgViewModelFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, EpgViewModel> {
    public static final EpgViewModelFactory INSTANCE = new EpgViewModelFactory();

    public EpgViewModelFactory() {
        super(2);
    }

    @Override
    public EpgViewModel invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // Resolved without qualifier or parameters; a wrong type fails the cast below.
        Object api = scope.a(Reflection.getOrCreateKotlinClass(LogoutApi.class), null, null);
        return new EpgViewModel((LogoutApi) api);
    }
}

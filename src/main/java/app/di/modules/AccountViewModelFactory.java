package app.di.modules;

import app.repository.movie.MovieApi;
import app.viewmodel.MovieViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates a MovieViewModel from MovieApi. ViewModelsModuleDefinition registers it under
 * MovieViewModel.
 */
public final class AccountViewModelFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, MovieViewModel> {
    public static final AccountViewModelFactory INSTANCE = new AccountViewModelFactory();

    public AccountViewModelFactory() {
        super(2);
    }

    @Override
    public MovieViewModel invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // A result that is not a MovieApi fails the cast below with ClassCastException.
        Object api = scope.a(Reflection.getOrCreateKotlinClass(MovieApi.class), null, null);
        return new MovieViewModel((MovieApi) api);
    }
}

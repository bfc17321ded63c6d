/*
 * Builds a MovieViewModel around the MovieApi resolved from the given scope; INSTANCE is the
 * shared function object, and the DefinitionParameters are not read.
 */
package app.di.modules;

import app.repository.movie.MovieApi;
import app.viewmodel.MovieViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class MovieViewModelFactory extends Lambda<MovieViewModel> implements Function2<Scope, DefinitionParameters, MovieViewModel> {
    public static final MovieViewModelFactory INSTANCE = new MovieViewModelFactory();

    public MovieViewModelFactory() {
        super(2);
    }

    @Override
    public MovieViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // The cast relies on the scope returning a MovieApi for the MovieApi class key; any other
        // type fails here with ClassCastException.
        Object api = scope.get(Reflection.getOrCreateKotlinClass(MovieApi.class), null, null);
        return new MovieViewModel((MovieApi) api);
    }
}

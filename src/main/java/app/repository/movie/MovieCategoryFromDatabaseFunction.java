/*
 * Wraps the movie repository's movieDao.getAll() read as a two-argument Kotlin SuspendLambda.
 * create binds a fresh copy to another continuation, invoke performs the read on the spot, and
 * invokeSuspend performs it on resume. The body has no suspension point, so whatever
 * movieDao.getAll() returns comes back directly, with no category filtering applied here.
 */
package app.repository.movie;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.movie.MovieRepositoryImpl$getCategoryDataFromDatabase$2", f = "MovieRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class MovieCategoryFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository whose movieDao is read; shared by each copy that create makes.
    public final MovieRepositoryImpl repository;

    public MovieCategoryFromDatabaseFunction(MovieRepositoryImpl movieRepositoryImpl, Continuation<? super MovieCategoryFromDatabaseFunction> continuation) {
        // The 2 is the SuspendLambda arity, for the receiver and continuation arguments.
        super(2, (Continuation) continuation);
        this.repository = movieRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        return (Continuation) new MovieCategoryFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        MovieRepositoryImpl movieRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new MovieCategoryFromDatabaseFunction(movieRepositoryImpl, (Continuation<? super MovieCategoryFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return movieRepositoryImpl.movieDao.getAll();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // AppUtils.throwOnFailure sees the resume value first, so movieDao.getAll() runs only
        // after that call returns normally.
        AppUtils.throwOnFailure(result);
        return this.repository.movieDao.getAll();
    }
}

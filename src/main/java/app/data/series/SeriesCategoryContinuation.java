/*
 * Coroutine body that reads category data from the repository's seriesDao and returns it as the
 * coroutine's result. As a two-argument SuspendLambda, it uses create to copy itself for a new
 * completion with the same repository, and invoke or invokeSuspend to produce the value. The body
 * contains no suspension point, so the read finishes in one step.
 */
package app.data.series;

import app.ui.base.AppUtils;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.series.SeriesRepositoryImpl$getCategoryDataFromDatabase$2", f = "SeriesRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class SeriesCategoryContinuation extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SeriesRepositoryImpl repository;

    @Override
    public Object invoke(Object scopeArg, Object continuationArg) {
        CoroutineScope scope = (CoroutineScope) scopeArg;
        Continuation continuation = (Continuation) continuationArg;
        SeriesRepositoryImpl repository = this.repository;
        if (continuation != null) {
            continuation.getContext();
        }
        AppUtils.throwOnFailure(Unit.INSTANCE);
        // Unit stands in for the resume value on a fresh start, and the DAO result is returned
        // directly without suspending.
        return repository.seriesDao.getCategoryData();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        AppUtils.throwOnFailure(result);
        // The resume value is handed to AppUtils.throwOnFailure first, so the DAO is queried only
        // if that call returns.
        return repository.seriesDao.getCategoryData();
    }

    public SeriesCategoryContinuation(SeriesRepositoryImpl repository,
                                      Continuation<? super SeriesCategoryContinuation> completion) {
        // Arity 2 matches the scope and continuation arguments that invoke receives.
        super(2, (Continuation) completion);
        this.repository = repository;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each copy shares the same repository reference and takes the new completion.
        return (Continuation<Unit>) (Continuation) new SeriesCategoryContinuation(repository, (Continuation) completion);
    }
}

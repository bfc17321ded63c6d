/*
 * Wraps the live TV repository's liveTVDao.getCategories() query as a two-argument Kotlin
 * SuspendLambda. create binds a new copy to a given continuation, invoke runs the query
 * immediately, and invokeSuspend runs it when the coroutine resumes. With no suspension point in
 * the body, both paths return the DAO's category result directly.
 */
package app.repository.livetv;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.livetv.LiveTVRepositoryImpl$getCategoryDataFromDatabase$2", f = "LiveTVRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class LiveTVCategoryFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository whose liveTVDao supplies the categories; each copy made in create shares it.
    public final LiveTVRepositoryImpl repository;

    public LiveTVCategoryFromDatabaseFunction(LiveTVRepositoryImpl liveTVRepositoryImpl, Continuation<? super LiveTVCategoryFromDatabaseFunction> continuation) {
        // Arity 2 handed to SuspendLambda, matching the receiver and continuation of Function2.
        super(2, (Continuation) continuation);
        this.repository = liveTVRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object receiver, Continuation<?> continuation) {
        return (Continuation) new LiveTVCategoryFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object receiver, Object continuation) {
        LiveTVRepositoryImpl liveTVRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new LiveTVCategoryFromDatabaseFunction(liveTVRepositoryImpl, (Continuation<? super LiveTVCategoryFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return liveTVRepositoryImpl.liveTVDao.getCategories();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is checked before getCategories is called, so the database read comes
        // only after that check.
        AppUtils.throwOnFailure(result);
        return this.repository.liveTVDao.getCategories();
    }
}

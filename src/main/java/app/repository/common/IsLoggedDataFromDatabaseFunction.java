/*
 * Wraps a read of every stored API token, through the repository's apiTokenDao.getAll(), as a
 * two-argument Kotlin SuspendLambda so it can be run as a suspend block. create binds a fresh copy
 * to a new continuation, invoke runs the query straight away, and invokeSuspend runs it when the
 * coroutine machinery resumes the lambda. The body never suspends, so both paths hand back the DAO
 * value directly.
 */
package app.repository.common;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.common.CommonDatabaseRepositoryImpl$getIsLoggedDataFromDatabase$2", f = "CommonDatabaseRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class IsLoggedDataFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository whose apiTokenDao is queried; each copy made in create shares this same instance.
    public final CommonDatabaseRepositoryImpl repository;

    public IsLoggedDataFromDatabaseFunction(CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl, Continuation<? super IsLoggedDataFromDatabaseFunction> continuation) {
        // Arity 2 matches Function2, whose two arguments are the scope and the continuation.
        super(2, (Continuation) continuation);
        this.repository = commonDatabaseRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new IsLoggedDataFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new IsLoggedDataFromDatabaseFunction(commonDatabaseRepositoryImpl, (Continuation<? super IsLoggedDataFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return commonDatabaseRepositoryImpl.apiTokenDao.getAll();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value reaches AppUtils.throwOnFailure before the query, so that check always
        // runs before apiTokenDao is touched.
        AppUtils.throwOnFailure(result);
        return this.repository.apiTokenDao.getAll();
    }
}

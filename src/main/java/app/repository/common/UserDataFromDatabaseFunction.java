/*
 * Wraps the repository's userDao.getUser() read as a two-argument Kotlin SuspendLambda. create
 * binds a fresh copy to a new continuation, invoke performs the read at once, and invokeSuspend
 * performs it when the coroutine machinery resumes the lambda. Because the body never suspends,
 * both paths return the DAO's user object unchanged.
 */
package app.repository.common;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.common.CommonDatabaseRepositoryImpl$getUserDataFromDatabase$2", f = "CommonDatabaseRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class UserDataFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository holding the userDao; copies created by create share this instance.
    public final CommonDatabaseRepositoryImpl repository;

    public UserDataFromDatabaseFunction(CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl, Continuation<? super UserDataFromDatabaseFunction> continuation) {
        // The 2 given to SuspendLambda is the arity, for the scope and the continuation.
        super(2, (Continuation) continuation);
        this.repository = commonDatabaseRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new UserDataFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new UserDataFromDatabaseFunction(commonDatabaseRepositoryImpl, (Continuation<? super UserDataFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return commonDatabaseRepositoryImpl.userDao.getUser();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure runs on the resume value before getUser, so that check always precedes
        // the read.
        AppUtils.throwOnFailure(result);
        return this.repository.userDao.getUser();
    }
}

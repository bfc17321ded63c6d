/*
 * Wraps the repository's profileDao.getActiveProfile() query as a two-argument Kotlin
 * SuspendLambda. create makes a new copy bound to another continuation, invoke runs the query at
 * once, and invokeSuspend runs it when the lambda is resumed. With no suspension point in the
 * body, both paths return whatever the DAO returns. ProfileActiveDataFromDatabaseFunction runs the
 * same query.
 */
package app.repository.common;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.common.CommonDatabaseRepositoryImpl$getIsProfileActiveDataFromDatabase$2", f = "CommonDatabaseRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class IsProfileActiveDataFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository holding the profileDao; copies made in create share it.
    public final CommonDatabaseRepositoryImpl repository;

    public IsProfileActiveDataFromDatabaseFunction(CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl, Continuation<? super IsProfileActiveDataFromDatabaseFunction> continuation) {
        // The 2 passed up is the lambda's arity, matching the scope and continuation arguments of
        // Function2.
        super(2, (Continuation) continuation);
        this.repository = commonDatabaseRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new IsProfileActiveDataFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new IsProfileActiveDataFromDatabaseFunction(commonDatabaseRepositoryImpl, (Continuation<? super IsProfileActiveDataFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return commonDatabaseRepositoryImpl.profileDao.getActiveProfile();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // throwOnFailure sees the resume value before getActiveProfile is called, which keeps that
        // check ahead of the database read.
        AppUtils.throwOnFailure(result);
        return this.repository.profileDao.getActiveProfile();
    }
}

/*
 * Wraps the repository's userDao.getUser() read as a two-argument Kotlin SuspendLambda, the same
 * query UserDataFromDatabaseFunction runs. create makes a copy bound to another continuation,
 * invoke runs the read right away, and invokeSuspend runs it on resume. No step in the body
 * suspends, so the user object from the DAO is returned directly, with no counting done here.
 */
package app.repository.common;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.common.CommonDatabaseRepositoryImpl$getProfileSizeDataFromDatabase$2", f = "CommonDatabaseRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ProfileSizeDataFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository whose userDao is read; shared by every copy that create makes.
    public final CommonDatabaseRepositoryImpl repository;

    public ProfileSizeDataFromDatabaseFunction(CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl, Continuation<? super ProfileSizeDataFromDatabaseFunction> continuation) {
        // Arity 2 passed up to SuspendLambda, for the scope and continuation of Function2.
        super(2, (Continuation) continuation);
        this.repository = commonDatabaseRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ProfileSizeDataFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new ProfileSizeDataFromDatabaseFunction(commonDatabaseRepositoryImpl, (Continuation<? super ProfileSizeDataFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return commonDatabaseRepositoryImpl.userDao.getUser();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value passes through AppUtils.throwOnFailure first, so the user read only
        // happens after that call returns normally.
        AppUtils.throwOnFailure(result);
        return this.repository.userDao.getUser();
    }
}

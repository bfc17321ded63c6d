/*
 * Wraps a read of all stored profiles, via the repository's profileDao.getAll(), as a two-argument
 * Kotlin SuspendLambda. create binds a new copy to a given continuation, invoke performs the read
 * on the spot, and invokeSuspend performs it when the coroutine resumes. The body holds no
 * suspension point, so the list from the DAO comes back directly on both paths.
 */
package app.repository.common;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.common.CommonDatabaseRepositoryImpl$getProfileDataFromDatabase$2", f = "CommonDatabaseRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ProfileDataFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository whose profileDao supplies the profile list; copies from create reuse it.
    public final CommonDatabaseRepositoryImpl repository;

    public ProfileDataFromDatabaseFunction(CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl, Continuation<? super ProfileDataFromDatabaseFunction> continuation) {
        // The 2 is the arity handed to SuspendLambda, pairing with Function2's scope and
        // continuation.
        super(2, (Continuation) continuation);
        this.repository = commonDatabaseRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ProfileDataFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new ProfileDataFromDatabaseFunction(commonDatabaseRepositoryImpl, (Continuation<? super ProfileDataFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return commonDatabaseRepositoryImpl.profileDao.getAll();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // Checking the resume value before profileDao.getAll() keeps that check ahead of the
        // database read on the resume path.
        AppUtils.throwOnFailure(result);
        return this.repository.profileDao.getAll();
    }
}

/*
 * Wraps the repository's profileDao.getActiveProfile() read as a two-argument Kotlin
 * SuspendLambda, the same query IsProfileActiveDataFromDatabaseFunction runs. create rebinds a
 * fresh copy to a new continuation, invoke executes the read immediately, and invokeSuspend
 * executes it on resume. Since the body never suspends, the DAO result is returned as is on either
 * path.
 */
package app.repository.common;

import app.ui.base.AppUtils;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

@DebugMetadata(c = "com.zalmedex.viatv.ott.repository.common.CommonDatabaseRepositoryImpl$getProfileActiveDataFromDatabase$2", f = "CommonDatabaseRepositoryImpl.kt", l = {}, m = "invokeSuspend")
public final class ProfileActiveDataFromDatabaseFunction extends SuspendLambda implements Function2<Object, Object, Object> {
    // Repository whose profileDao is read; shared across every copy produced by create.
    public final CommonDatabaseRepositoryImpl repository;

    public ProfileActiveDataFromDatabaseFunction(CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl, Continuation<? super ProfileActiveDataFromDatabaseFunction> continuation) {
        // Arity 2 passed to SuspendLambda, one slot for the scope and one for the continuation.
        super(2, (Continuation) continuation);
        this.repository = commonDatabaseRepositoryImpl;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> continuation) {
        return (Continuation) new ProfileActiveDataFromDatabaseFunction(this.repository, (Continuation) continuation);
    }

    @Override
    public Object invoke(Object scope, Object continuation) {
        CommonDatabaseRepositoryImpl commonDatabaseRepositoryImpl = this.repository;
        // Only the constructor's side effect (reading the continuation's context) is needed here
        new ProfileActiveDataFromDatabaseFunction(commonDatabaseRepositoryImpl, (Continuation<? super ProfileActiveDataFromDatabaseFunction>) ((Continuation) continuation));
        Unit unit = Unit.INSTANCE;
        AppUtils.throwOnFailure(unit);
        return commonDatabaseRepositoryImpl.profileDao.getActiveProfile();
    }

    @Override
    public final Object invokeSuspend(Object result) {
        // The resume value is checked by AppUtils.throwOnFailure first, so the profile read
        // happens only after that call returns normally.
        AppUtils.throwOnFailure(result);
        return this.repository.profileDao.getActiveProfile();
    }
}

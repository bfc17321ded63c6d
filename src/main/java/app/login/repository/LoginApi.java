/*
 * Declares the suspending network calls for logging in. Each method takes a Kotlin Continuation as
 * its last argument and returns Object, which under the coroutine calling convention is either the
 * finished result or the suspension marker.
 */
package app.login.repository;

import com.zalmedex.viatv.ott.data.request.LoginDataRequest;
import com.zalmedex.viatv.ott.data.request.LoginUserDataRequest;
import com.zalmedex.viatv.ott.data.response.LoginDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginUserDataResponse;
import com.zalmedex.viatv.ott.data.response.RefreshLoginDataResponse;

import app.data.network.NetworkResult;
import kotlin.coroutines.Continuation;

public interface LoginApi {

    Object login(LoginDataRequest request, Continuation<? super NetworkResult<LoginDataResponse>> continuation);

    Object loginUser(LoginUserDataRequest request, Continuation<? super NetworkResult<LoginUserDataResponse>> continuation);

    /**
     * Unlike the other two calls it takes no request object, so whatever identifies the session
     * must come from outside this call.
     */
    Object getRefreshLogin(Continuation<? super NetworkResult<RefreshLoginDataResponse>> continuation);

}

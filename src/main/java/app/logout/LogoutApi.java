/*
 * Declares one suspending logout call that takes a LogoutDataRequest and resumes its continuation
 * with a NetworkResult wrapping the logout response.
 */
package app.logout;

import com.zalmedex.viatv.ott.data.request.LogoutDataRequest;
import com.zalmedex.viatv.ott.data.response.LogoutDataResponse;

import app.data.network.NetworkResult;
import kotlin.coroutines.Continuation;

public interface LogoutApi {

    Object logout(LogoutDataRequest request, Continuation<? super NetworkResult<LogoutDataResponse>> continuation);

}

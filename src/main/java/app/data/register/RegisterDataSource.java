/*
 * Declares one suspend-shaped registration call that takes a RegisterDataRequest and delivers a
 * NetworkResult of RegisterDataResponse through the trailing Continuation.
 */
package app.data.register;

import app.data.network.NetworkResult;

import com.zalmedex.viatv.ott.data.request.RegisterDataRequest;
import com.zalmedex.viatv.ott.data.response.RegisterDataResponse;

import kotlin.coroutines.Continuation;

public interface RegisterDataSource {
    Object register(RegisterDataRequest registerDataRequest,
                    Continuation<? super NetworkResult<RegisterDataResponse>> continuation);
}

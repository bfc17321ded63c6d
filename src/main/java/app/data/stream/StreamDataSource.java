/*
 * Declares one suspend-shaped call that turns a StreamDataRequest into a NetworkResult of
 * StreamDataResponse through the Continuation.
 */
package app.data.stream;

import app.data.network.NetworkResult;

import com.zalmedex.viatv.ott.data.request.StreamDataRequest;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;

import kotlin.coroutines.Continuation;

public interface StreamDataSource {
    Object fetchStream(StreamDataRequest streamDataRequest,
                       Continuation<? super NetworkResult<StreamDataResponse>> continuation);
}

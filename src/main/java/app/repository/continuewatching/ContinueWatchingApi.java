/*
 * Declares one suspending call that sends a ContinueWatchingDataRequest and resumes its
 * continuation with the continue-watching response wrapped in NetworkResult.
 */
package app.repository.continuewatching;

import com.zalmedex.viatv.ott.data.request.ContinueWatchingDataRequest;
import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse;

import app.data.network.NetworkResult;
import kotlin.coroutines.Continuation;

public interface ContinueWatchingApi {

    Object fetchContinueWatching(ContinueWatchingDataRequest request, Continuation<? super NetworkResult<ContinueWatchingDataResponse>> continuation);
}

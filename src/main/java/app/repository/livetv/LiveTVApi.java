/*
 * Declares the suspending live TV network calls: one fetches the live TV data without a request
 * body, and the other sends a favorite update. Both resume with a NetworkResult-wrapped response.
 */
package app.repository.livetv;

import com.zalmedex.viatv.ott.data.request.LiveTVFavoriteDataRequest;
import com.zalmedex.viatv.ott.data.response.LiveTVDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTVFavoriteDataResponse;

import app.data.network.NetworkResult;
import kotlin.coroutines.Continuation;

public interface LiveTVApi {

    Object getLiveTV(Continuation<? super NetworkResult<LiveTVDataResponse>> continuation);

    Object updateLiveTVFavorite(LiveTVFavoriteDataRequest request, Continuation<? super NetworkResult<LiveTVFavoriteDataResponse>> continuation);

}

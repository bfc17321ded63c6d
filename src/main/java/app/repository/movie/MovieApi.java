/*
 * Declares one suspending call that fetches movie data with no request object, resuming with a
 * NetworkResult-wrapped response.
 */
package app.repository.movie;

import com.zalmedex.viatv.ott.data.response.MovieDataResponse;

import app.data.network.NetworkResult;
import kotlin.coroutines.Continuation;

public interface MovieApi {

    Object getMovie(Continuation<? super NetworkResult<MovieDataResponse>> continuation);
}

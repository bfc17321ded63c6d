/*
 * Declares one suspend-shaped call that sends a VersionCheckDataRequest and delivers a
 * NetworkResult of VersionCheckDataResponse through the trailing Continuation.
 */
package app.data.versioncheck;

import app.data.network.NetworkResult;

import com.zalmedex.viatv.ott.data.request.VersionCheckDataRequest;
import com.zalmedex.viatv.ott.data.response.VersionCheckDataResponse;

import kotlin.coroutines.Continuation;

public interface VersionCheckDataSource {
    Object checkVersion(VersionCheckDataRequest versionCheckDataRequest,
                        Continuation<? super NetworkResult<VersionCheckDataResponse>> continuation);
}

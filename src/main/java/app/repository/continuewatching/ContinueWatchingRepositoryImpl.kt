/*
 * Sends a continue-watching update to the api and wraps the outcome in a NetworkResult. A missing
 * connection returns an Error without making any request. A failed HTTP response, a body status of
 * "0", or a status that is neither "1" nor "0" all end as NetworkResult.Error; the last case gets
 * there through the thrown IllegalArgumentException and the outer catch. Only an HTTP success with
 * status "1" is logged and passed to ResponseResultMapper.toResult. The parsed body is kept in a
 * field shared across calls.
 */
package app.repository.continuewatching

import android.content.Context

import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.ContinueWatchingDataRequest
import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse

import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import app.ui.base.AppUtils
import app.ui.base.LogPrefix
import app.ui.common.isNetworkAvailable

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class ContinueWatchingRepositoryImpl(private val api: ViaTVOTTApi, private val context: Context) :
    ContinueWatchingApi {
    /**
     * Set from the body of each successful response and read straight after. If a successful
     * response has no body, the value from an earlier call is read; if there is none, the read
     * throws and the outer catch returns an Error.
     */
    private lateinit var continueWatchingDataResponse: ContinueWatchingDataResponse
    override suspend fun fetchContinueWatching(request: ContinueWatchingDataRequest): NetworkResult<ContinueWatchingDataResponse?> {
        if (
            !context.isNetworkAvailable()
        ) {
            // No request is made here, and the caller gets a locally built error with the same
            // text in both message fields.
            return NetworkResult.Error(
                ErrorDataResponse().apply {
                    status = "1"
                    statusCode = 1
                    message = "Error: No Network Connectivity."
                    errorMessage = "Error: No Network Connectivity."
                }
            )
        }

        return try {

            val response = api.setContinueWatching(
                request.contentType,
                request.contentId,
                request.duration,
                request.currentTimestamp
            )
            if (!response.isSuccessful) {
                val gson = GsonBuilder().create()
                var errorResponse = ErrorDataResponse("")
                // The error body is parsed first, then a non-null body is re-serialized to JSON,
                // parsed as ErrorDataResponse and replaces it. Any read or parse failure is mapped
                // through ThrowableToErrorMapper instead.
                try {
                    response.errorBody()?.string()
                        ?.let {
                            errorResponse = gson.fromJson(
                                it,
                                ErrorDataResponse::class.java
                            )
                        }

                    response.body()?.let {
                        val jsonData = gson.toJson(it)
                        errorResponse =
                            gson.fromJson(jsonData, ErrorDataResponse::class.java)
                    }
                } catch (e: Exception) {
                    errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                }
                return NetworkResult.Error(
                    errorResponse
                )
            } else {
                response.body()?.let {
                    // A status other than "1" or "0" throws here, before the field is assigned, so
                    // the outer catch returns an Error.
                    AppUtils.log(
                        "${AppUtils.getTag(this)} @@status ${it.status} " +
                                when (it.status) {
                                    "1" -> true
                                    "0" -> false
                                    else -> {
                                        throw IllegalArgumentException("No Enum specified for this string")
                                    }
                                }
                    )
                    continueWatchingDataResponse = it
                }
                // Maps the status to a boolean: "1" gives true, "0" gives false, and anything else
                // throws.
                when (when (continueWatchingDataResponse.status) {
                    "1" -> true
                    "0" -> false
                    else -> {
                        throw IllegalArgumentException("No Enum specified for this string")
                    }
                }) {
                    true ->                 //success state is 1
                        withContext(Dispatchers.IO) {
                            val builder = StringBuilder()
                            LogPrefix.appendTag(this, builder, "@@" + "Continue Watching: ")
                            AppUtils.log(builder.append(continueWatchingDataResponse).toString())
                        }
                    false -> {                      //success state is 0
                        // Uses the same two-step parsing as the HTTP-failure branch, so a status
                        // "0" body becomes the returned ErrorDataResponse.
                        val gson = GsonBuilder().create()
                        var errorResponse = ErrorDataResponse("")
                        try {
                            response.errorBody()?.string()
                                ?.let {
                                    errorResponse = gson.fromJson(
                                        it,
                                        ErrorDataResponse::class.java
                                    )
                                }

                            response.body()?.let {
                                val jsonData = gson.toJson(it)
                                errorResponse =
                                    gson.fromJson(jsonData, ErrorDataResponse::class.java)
                            }
                        } catch (e: Exception) {
                            errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                        }
                        return NetworkResult.Error(errorResponse)
                    }
                }
            }
            // Reached only for status "1"; the result is built from the raw response, not from the
            // stored field.
            ResponseResultMapper.toResult(response)

        } catch (e: Exception) {
            // Covers exceptions from the api call and Gson as well as the IllegalArgumentException
            // thrown for unknown statuses.
            NetworkResult.Error(
                ThrowableToErrorMapper.toErrorResponse(e)
            )
        }
    }

}

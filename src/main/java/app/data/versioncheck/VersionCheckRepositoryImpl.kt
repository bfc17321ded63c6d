/*
 * Checks the app version against the API for a version and platform, and wraps the outcome in a
 * NetworkResult. A connectivity check comes first. A failed HTTP reply, a status of "0", or any
 * exception becomes an Error. When the status is "1", the body is kept in a shared field, and
 * VersionCheckSaver reads that field on the IO dispatcher to rewrite the local table before the
 * response is mapped.
 */
package app.data.versioncheck

import android.content.Context
import app.data.db.dao.VersionCheckDao
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import app.ui.base.AppUtils
import app.ui.common.NetworkChecker
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.VersionCheckDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.VersionCheckDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import retrofit2.Response

class VersionCheckRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context,
    @JvmField internal val versionCheckDao: VersionCheckDao
) : VersionCheckDataSource {

    /**
     * The last accepted body. VersionCheckSaver reads its versionCheck; if no body was ever
     * assigned, reading it throws and is caught as an Error.
     */
    internal lateinit var dataResponse: VersionCheckDataResponse

    override suspend fun checkVersion(request: VersionCheckDataRequest): NetworkResult<VersionCheckDataResponse> {
        // Offline, this returns an Error carrying status "1" and statusCode 1, and the API is
        // never called.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            val errorResponse = ErrorDataResponse()
            errorResponse.status = "1"
            errorResponse.statusCode = 1
            errorResponse.message = "Error: No Network Connectivity."
            errorResponse.errorMessage = "Error: No Network Connectivity."
            return NetworkResult.Error(errorResponse)
        }
        return try {
            val response = api.getVersionCheck(request.version, request.platform)
            if (!response.isSuccessful) {
                return NetworkResult.Error(parseError(response))
            }
            response.body()?.let {
                // The status is checked while building this log line, so an unknown status throws
                // here, skips assignment, and ends in the catch below.
                AppUtils.log("${AppUtils.getTag(this)} @@status ${it.status} ${isStatusTrue(it.status)}")
                dataResponse = it
            }

            // Local storage is rewritten only for status "1". For "0", the body is reparsed as an
            // error instead.
            if (isStatusTrue(dataResponse.status)) {
                withContext(Dispatchers.IO) {
                    VersionCheckSaver(this@VersionCheckRepositoryImpl).run(this)
                }
            } else
                return NetworkResult.Error(parseError(response))

            ResponseResultMapper.toResult(response)
        } catch (e: Exception) {
            NetworkResult.Error(ThrowableToErrorMapper.toErrorResponse(e))
        }
    }

    // The API reports its status as "1" (true) or "0" (false); anything else is rejected.
    private fun isStatusTrue(status: String?): Boolean = when (status) {
        "1" -> true
        "0" -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }

    /**
     * The error body is read first, and a non-null success body, re-serialized to JSON, replaces
     * it. Exceptions during parsing become an error through ThrowableToErrorMapper.
     */
    private fun parseError(response: Response<*>): ErrorDataResponse {
        val gson = GsonBuilder().create()
        var error = ErrorDataResponse("")
        try {
            if (response.errorBody() != null) {
                error = gson.fromJson(
                    response.errorBody()!!.string(),
                    ErrorDataResponse::class.java
                )
            }
            if (response.body() != null) {
                error = gson.fromJson(
                    gson.toJson(response.body()),
                    ErrorDataResponse::class.java
                )
            }
        } catch (e: Exception) {
            error = ThrowableToErrorMapper.toErrorResponse(e)
        }
        return error
    }
}

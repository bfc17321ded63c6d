/*
 * Registers a user through the API and turns the outcome into a NetworkResult. With no network it
 * returns an error at once without calling the API. Otherwise it passes each request field as its
 * own argument and accepts the reply only when HTTP succeeded and the body status is "1". Every
 * other outcome becomes an ErrorDataResponse built from the error body or the body itself. Any
 * exception on the way, including a status string other than "1" or "0", ends as
 * NetworkResult.Error through ThrowableToErrorMapper.
 */
package app.data.register

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.RegisterDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.RegisterDataResponse
import app.ui.base.AppUtils
import app.ui.common.NetworkChecker
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper

class RegisterRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context
) : RegisterDataSource {
    /**
     * Set from the response body inside the success branch and read by the status check that
     * follows it.
     */
    private lateinit var dataResponse: RegisterDataResponse

    override suspend fun register(request: RegisterDataRequest): NetworkResult<RegisterDataResponse> {

        // Check network first
        if (!NetworkChecker.isNetworkAvailable(context)) {
            // The offline reply is built locally with a fixed message, so callers get the same
            // error type as a server failure.
            val errorResponse = ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            }
            return NetworkResult.Error(errorResponse)
        }

        return try {
            val response =
                api.getRegister(request.firstName, request.middleName, request.lastName, request.mobile, request.city, request.email, request.password, request.confirmPassword)

            // Both an HTTP failure and a successful reply whose status is "0" fall through to the
            // error-building code below.
            if ( response.isSuccessful) {
                response.body()?.let {
                    AppUtils.log("${AppUtils.getTag(this)} @@status "+ it.status +" "+statusToBoolean(it.status))
                    dataResponse = it
                }
                // Status "1" returns success here, "0" falls through to the error path, and any
                // other value such as "2" throws inside statusToBoolean and is caught below.
                if (statusToBoolean(dataResponse.status)) {
                    return ResponseResultMapper.toResult(response)
                }
            }
            // Use Gson if body is null or HTTP error
            val gson = GsonBuilder().create()
            // Stays this empty response if neither the error body nor the body is present.
            var errorResponse: ErrorDataResponse = ErrorDataResponse("")

            // If both exist, the body overrides the error body. A successful reply with status "0"
            // has only a body, so its JSON is re-read by Gson as an ErrorDataResponse.
            try {
                // Try parsing error body
                if (response.errorBody() != null) {
                    errorResponse = gson.fromJson(response.errorBody()!!.string(), ErrorDataResponse::class.java)
                }

                if (response.body() != null) {
                    val bodyString = gson.toJson(response.body()!!)
                    errorResponse = gson.fromJson(bodyString, ErrorDataResponse::class.java)
                }
            } catch (e: Exception) {
                // Fallback if Gson fails
                errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
            }

            NetworkResult.Error(errorResponse)
        } catch (exception: Exception) {
            val err = ThrowableToErrorMapper.toErrorResponse(exception)
            NetworkResult.Error(err)
        }
    }

    // "1" is true, "0" is false; any other status is rejected
    private fun statusToBoolean(status: String?): Boolean = when (status) {
        "1" -> true
        "0" -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }
}

/*
 * Fetches the movie catalogue from the API, stores its categories in the local movie category
 * table, and returns the outcome as a NetworkResult. It checks connectivity before calling the
 * API, returns an error right away for any non-2xx response, and then lets the body status decide
 * between success and error. On success the table is cleared and refilled on the IO dispatcher
 * before the result is mapped, so when the call returns the table holds this response's
 * categories. Exceptions from the network, Gson, the DAO or an unknown status string all become
 * NetworkResult.Error.
 */
package app.repository.movie

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.MovieDataResponse
import app.ui.base.AppUtils
import app.data.db.dao.MovieCategoryDao
import app.ui.common.NetworkChecker
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class MovieRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context,
    @JvmField val movieDao: MovieCategoryDao,
) : MovieApi {
    /**
     * Assigned from the response body just below and read by the status check right after.
     */
    private lateinit var movieDataResponse: MovieDataResponse

    override suspend fun getMovie(): NetworkResult<MovieDataResponse> {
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
            val response = api.getMovie()
             // A non-2xx response returns from this block, so the body-status check below runs
             // only for successful HTTP replies.
             if (!response.isSuccessful) {
                 // Use Gson if body is null or HTTP error
                 val gson = GsonBuilder().create()
                 var errorResponse: ErrorDataResponse = ErrorDataResponse("")

                 // The error body is parsed first; a non-null body then replaces that result by
                 // being written to JSON and read back as an ErrorDataResponse.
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

                 return NetworkResult.Error(errorResponse)

             }
            response.body()?.let {
                AppUtils.log("${AppUtils.getTag(this)} @@status "+ it.status +" "+statusToBoolean(it.status))
                movieDataResponse = it
            }
            // Example: status "1" refreshes the cache and returns success, "0" goes to the else
            // branch, and "5" throws IllegalArgumentException, which the outer catch turns into an
            // error.
            if (statusToBoolean(movieDataResponse.status)) {
                withContext(Dispatchers.IO) {
                    // Clearing the table before inserting keeps categories from earlier responses
                    // out of the table.
                    movieDao.deleteAll()
                    movieDao.insertAll(movieDataResponse.movieData.category)
                    withContext(Dispatchers.IO) {
                        movieDao.getAll()
                    }
                    // Log the stored category count
                    val movieCategories = withContext(Dispatchers.IO) {
                        movieDao.getAll()
                    }
                    AppUtils.log("${AppUtils.getTag(this)}@@Live TV Category: ${movieCategories.size}")
                }
                // Success
                ResponseResultMapper.toResult(response)

            } else {
                // Status flag is false: build the error from the response
                val gson = GsonBuilder().create()
                // This path follows a successful HTTP reply, so the error is normally built from
                // the body rather than the error body.
                var errorResponse: ErrorDataResponse = ErrorDataResponse("")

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
            }

        } catch (e: Exception) {
            // Also catches DAO and Gson failures that occur outside the inner try blocks, as well
            // as an unrecognised status string.
            val err = ThrowableToErrorMapper.toErrorResponse(e)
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

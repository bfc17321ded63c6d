/*
 * Fetches live TV categories and sets channel favourites through the remote API, and returns each
 * outcome as a NetworkResult. Both public calls follow the same path: check connectivity, call the
 * API, keep the parsed body in a lateinit field, then test its status string with statusToBoolean,
 * where "1" means success. A successful category fetch replaces the rows in the local category
 * table before the result is mapped. A failed status, an unsuccessful HTTP response or a thrown
 * exception each becomes NetworkResult.Error carrying an ErrorDataResponse.
 */
package app.repository.livetv

import android.content.Context
import app.data.db.dao.LiveTvCategoryDao
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import app.ui.base.AppUtils
import app.ui.base.logTag
import app.ui.common.NetworkChecker
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.LiveTVFavoriteDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.LiveTVDataResponse
import com.zalmedex.viatv.ott.data.response.LiveTVFavoriteDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The network client, the Context used only for the connectivity check, and the category DAO are
 * all passed in. The DAO is also exposed as a public JVM field.
 */
class LiveTVRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context,
    @JvmField val liveTVDao: LiveTvCategoryDao
) : LiveTVApi {
    /**
     * Each field holds the last body returned by its call. It is overwritten on every successful
     * HTTP response that has a body.
     */
    private lateinit var liveTVDataResponse: LiveTVDataResponse
    private lateinit var liveTVFavoriteDataResponse: LiveTVFavoriteDataResponse

    /**
     * Sends the channel id and favourite flag, and returns the mapped response only when the
     * body's status is "1".
     */
    override suspend fun updateLiveTVFavorite(request: LiveTVFavoriteDataRequest): NetworkResult<LiveTVFavoriteDataResponse> {
        // When no network is available, the API is not called and the fixed connectivity error in
        // the else branch is returned.
        return if (NetworkChecker.isNetworkAvailable(context)) {
            try {
                val response = api.setFavoriteLiveTV(request.channelId, request.favorite)
                if (response.isSuccessful) {
                    // If a successful response has no body, the field keeps its previous value. On
                    // the very first call it stays unset, so reading it below throws and the outer
                    // catch returns an Error.
                    response.body()?.let {
                        AppUtils.log("${logTag()} @@status ${it.status} ${statusToBoolean(it.status)}")
                        liveTVFavoriteDataResponse = it
                    }
                    // statusToBoolean throws for any status other than "1" or "0". The outer catch
                    // turns that exception into an Error too.
                    if (statusToBoolean(liveTVFavoriteDataResponse.status)) {
                        withContext(Dispatchers.IO) {
                            AppUtils.log("${logTag()} @@Live TV Favorite: ${liveTVFavoriteDataResponse}")
                        }
                        ResponseResultMapper.toResult(response)
                    } else {
                        // Builds the error from the server's own data. For example, a 200 response
                        // whose status is "0" has no error body, so its body is serialised back to
                        // JSON and read as ErrorDataResponse, keeping any fields with matching
                        // names.
                        val gson = GsonBuilder().create()
                        var errorResponse = ErrorDataResponse("")
                        try {
                            // The error body is read first. If a body is also present, it is
                            // parsed second and replaces the result.
                            response.errorBody()?.let {
                                errorResponse = gson.fromJson(it.string(), ErrorDataResponse::class.java)
                            }
                            response.body()?.let {
                                val json = gson.toJson(it)
                                errorResponse = gson.fromJson(json?.toString(), ErrorDataResponse::class.java)
                            }
                        } catch (e: Exception) {
                            // Parsing failures fall back to an error built from the exception, so
                            // this branch always yields an Error.
                            errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                        }
                        NetworkResult.Error(errorResponse)
                    }
                } else {
                    val gson = GsonBuilder().create()
                    var errorResponse = ErrorDataResponse("")
                    try {
                        response.errorBody()?.let {
                            errorResponse = gson.fromJson(it.string(), ErrorDataResponse::class.java)
                        }
                        response.body()?.let {
                            val json = gson.toJson(it)
                            errorResponse = gson.fromJson(json?.toString(), ErrorDataResponse::class.java)
                        }
                    } catch (e: Exception) {
                        errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                    }
                    NetworkResult.Error(errorResponse)
                }
            } catch (e: Exception) {
                // Catches exceptions from the API call, from reading the unset lateinit field and
                // from statusToBoolean.
                val errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                NetworkResult.Error(errorResponse)
            }
        } else {
            // The no-network error is built locally with status "1", status code 1 and the same
            // text in both message fields.
            val errorResponse = ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            }
            NetworkResult.Error(errorResponse)
        }
    }

    /**
     * Downloads the category list and, when the body's status is "1", stores it locally before
     * returning the mapped response.
     */
    override suspend fun getLiveTV(): NetworkResult<LiveTVDataResponse> {
        return if (NetworkChecker.isNetworkAvailable(context)) {
            try {
                val response = api.getLiveTV()
                if (response.isSuccessful) {
                    response.body()?.let {
                        AppUtils.log("${logTag()} @@status ${it.status} ${statusToBoolean(it.status)}")
                        liveTVDataResponse = it
                    }
                    if (statusToBoolean(liveTVDataResponse.status)) {
                        withContext(Dispatchers.IO) {
                            // Rows are deleted before insertion, so the table mirrors only the
                            // latest successful response rather than adding to earlier data.
                            liveTVDao.deleteAll()
                            liveTVDataResponse.category.also { categories ->
                                liveTVDao.insertAll(categories)
                            }
                            getLiveTVCategoryFromDatabase()
                            AppUtils.log("${logTag()} @@Live TV Category: ${getLiveTVCategoryFromDatabase().size}")
                        }
                        // The returned result comes from the HTTP response, not from the rows just
                        // read back from the database.
                        ResponseResultMapper.toResult(response)
                    } else {
                        val gson = GsonBuilder().create()
                        var errorResponse = ErrorDataResponse("")
                        try {
                            response.errorBody()?.let {
                                errorResponse = gson.fromJson(it.string(), ErrorDataResponse::class.java)
                            }
                            response.body()?.let {
                                val json = gson.toJson(it)
                                errorResponse = gson.fromJson(json?.toString(), ErrorDataResponse::class.java)
                            }
                        } catch (e: Exception) {
                            errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                        }
                        NetworkResult.Error(errorResponse)
                    }
                } else {
                    val gson = GsonBuilder().create()
                    var errorResponse = ErrorDataResponse("")
                    try {
                        response.errorBody()?.let {
                            errorResponse = gson.fromJson(it.string(), ErrorDataResponse::class.java)
                        }
                        response.body()?.let {
                            val json = gson.toJson(it)
                            errorResponse = gson.fromJson(json?.toString(), ErrorDataResponse::class.java)
                        }
                    } catch (e: Exception) {
                        errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                    }
                    NetworkResult.Error(errorResponse)
                }
            } catch (e: Exception) {
                val errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                NetworkResult.Error(errorResponse)
            }
        } else {
            val errorResponse = ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            }
            NetworkResult.Error(errorResponse)
        }
    }

    /**
     * Reads all stored categories on the IO dispatcher, so callers on other dispatchers can use it
     * from a coroutine.
     */
    private suspend fun getLiveTVCategoryFromDatabase() = withContext(Dispatchers.IO) {
        liveTVDao.getCategories()
    }

    // The API reports its status flag as "1" (true) or "0" (false)
    private fun statusToBoolean(status: String?): Boolean = when (status) {
        "1" -> true
        "0" -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }
}

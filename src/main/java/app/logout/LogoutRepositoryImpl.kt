/*
 * Logs a profile out through the remote API and, when the server confirms, wipes the locally
 * cached data. With no connectivity it returns an error without calling the API. Otherwise the
 * profile id goes to the API, and the body's status picks the path. Status "1" clears nine DAOs on
 * the IO dispatcher and then maps the response. Status "0" or a non-2xx reply is rebuilt as an
 * ErrorDataResponse. Any exception along the way reaches the outer catch and becomes
 * NetworkResult.Error.
 */
package app.logout

import android.content.Context
import app.data.db.dao.ApiTokenDao
import app.data.db.dao.LiveTvCategoryDao
import app.data.db.dao.MovieCategoryDao
import app.data.db.dao.ProfileDao
import app.data.db.dao.ProfileTokenDao
import app.data.db.dao.SeriesCategoryDao
import app.data.db.dao.SeriesContinueWatchingDao
import app.data.db.dao.UserDao
import app.data.db.dao.VersionCheckDao
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import app.ui.base.AppUtils
import app.ui.common.isNetworkAvailable
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.LogoutDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.LogoutDataResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LogoutRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context,
    private val apiTokenDao: ApiTokenDao,
    private val userDao: UserDao,
    private val profileDao: ProfileDao,
    private val versionCheckDao: VersionCheckDao,
    private val liveTVDao: LiveTvCategoryDao,
    private val movieDao: MovieCategoryDao,
    private val profileTokenDao: ProfileTokenDao,
    private val seriesDao: SeriesCategoryDao,
    private val seriesContinueWatchingDao: SeriesContinueWatchingDao
) : LogoutApi {

    /**
     * Reassigned on each call whose body has a valid status, and read straight after within that
     * same call, so its value from an earlier call is never used.
     */
    lateinit var dataResponse: LogoutDataResponse

    override suspend fun logout(request: LogoutDataRequest): NetworkResult<LogoutDataResponse>
    {
        var errorResponse: ErrorDataResponse

        // The offline branch returns before any request is made, so no local data is cleared.
        return if (!isNetworkAvailable(context)) {
            errorResponse = ErrorDataResponse()
            errorResponse.status = "1"
            errorResponse.statusCode = 1
            errorResponse.message = "Error: No Network Connectivity."
            errorResponse.errorMessage = "Error: No Network Connectivity."
            NetworkResult.Error(errorResponse)
        } else {
            try {
                // Only profileId is taken from the request; its other fields never reach the API.
                val response = api.getLogout(request.profileId)

                if(response.isSuccessful){
                    response.body()!!.let {
                        // "1" means true, "0" means false, anything else is invalid
                        val statusFlag = when (it.status) {
                            "1" -> true
                            "0" -> false
                            else -> throw IllegalArgumentException("No Enum specified for this string")
                        }
                        AppUtils.logMessage(AppUtils.getTag(this) + " @@status " + it.status + " " + statusFlag)
                        dataResponse = it
                    }

                    // A response with no body throws above, and an unknown status throws too;
                    // the outer catch turns both into NetworkResult.Error.
                    val loggedOut = when (dataResponse.status) {
                        "1" -> true
                        "0" -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }

                    // Only status "1" reaches the wipe; "0" goes to the error branch, and any
                    // other value has already thrown.
                    if(loggedOut){
                        // Logout succeeded: clear all locally stored data
                        withContext(Dispatchers.IO) {
                            // The deletes run one after another on the IO dispatcher. If one
                            // throws, the later ones are skipped, and the outer catch returns
                            // Error while the earlier tables stay cleared.
                            apiTokenDao.deleteAll()
                            userDao.clearAll()
                            profileDao.deleteAll()
                            versionCheckDao.clearAll()
                            liveTVDao.deleteAll()
                            movieDao.deleteAll()
                            profileTokenDao.deleteAll()
                            seriesDao.clearAll()
                            seriesContinueWatchingDao.clearAll()
                        }
                    } else {
                        // A 2xx reply with status "0" has no error body, so the body is serialized
                        // to JSON and parsed back as ErrorDataResponse. JSON fields whose names
                        // match ErrorDataResponse, such as status, carry over.
                        val gson = GsonBuilder().create()
                        errorResponse = ErrorDataResponse("")

                        try {
                            response.errorBody()?.let {
                                errorResponse = gson.fromJson(it.string(), ErrorDataResponse::class.java)
                            }

                            // Runs after the errorBody step, so when both are present the body's
                            // version replaces the one parsed from errorBody.
                            response.body()?.let {
                                errorResponse = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java)
                            }
                        } catch (e: Exception) {
                            // Malformed JSON or a failed read becomes a mapped error here instead
                            // of reaching the outer catch.
                            errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                        }

                        // Returns from logout itself, so the ResponseResultMapper call below is
                        // skipped.
                        return NetworkResult.Error(errorResponse)
                    }
                }else {
                    // Retrofit gives a null body() for non-2xx replies, so here the result
                    // normally comes from errorBody alone.
                    val gson = GsonBuilder().create()
                    errorResponse = ErrorDataResponse("")

                    try {
                        response.errorBody()?.let {
                            errorResponse = gson.fromJson(it.string(), ErrorDataResponse::class.java)
                        }

                        response.body()?.let {
                            errorResponse = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java)
                        }
                    } catch (e: Exception) {
                        errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                    }

                    return NetworkResult.Error(errorResponse)
                }

                // Reached only after a status "1" reply and a wipe that completed; the result is
                // whatever ResponseResultMapper derives from the raw response.
                ResponseResultMapper.toResult(response)
            } catch (e: Exception) {
                // Catches network failures, a null body, an unknown status, and DAO errors alike,
                // turning each into NetworkResult.Error.
                errorResponse = ThrowableToErrorMapper.toErrorResponse(e)
                NetworkResult.Error(errorResponse)
            }
        }
    }
}

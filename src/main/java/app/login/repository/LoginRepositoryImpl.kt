/*
 * Runs three sign-in calls against the remote API (OTP login, username/password login and refresh)
 * and turns each outcome into a NetworkResult. Every method follows the same path: it checks
 * connectivity, calls the API, turns a non-2xx response or a 200 body whose status is "0" into an
 * ErrorDataResponse, and otherwise returns the mapped response. loginUser and getRefreshLogin then
 * wipe the token, user and profile tables and refill them on Dispatchers.IO, while login stores
 * nothing. The parsed bodies and the cached token live in fields of the instance, so they are
 * shared by later calls on it.
 */
package app.login.repository

import android.content.Context
import app.data.db.dao.ApiTokenDao
import app.data.db.dao.ProfileDao
import app.data.db.dao.UserDao
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import app.ui.base.AppUtils
import app.ui.common.NetworkChecker
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.LoginDataRequest
import com.zalmedex.viatv.ott.data.request.LoginUserDataRequest
import com.zalmedex.viatv.ott.data.response.ApiToken
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.LoginDataResponse
import com.zalmedex.viatv.ott.data.response.LoginUserDataResponse
import com.zalmedex.viatv.ott.data.response.RefreshLoginDataResponse
import com.zalmedex.viatv.ott.data.response.User
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Talks to the remote API through api, uses context only for the connectivity check, and keeps the
 * signed-in session in the three DAOs.
 */
class LoginRepositoryImpl(
    val api: ViaTVOTTApi,
    val context: Context,
    private val apiTokenDao: ApiTokenDao,
    private val userDao: UserDao,
    private val profileDao: ProfileDao
) : LoginApi {

    /**
     * Each of these holds the last parsed body of its call. A call whose body is null throws
     * and lands in the catch.
     */
    lateinit var loginDataResponse: LoginDataResponse
    lateinit var loginUserDataResponse: LoginUserDataResponse
    lateinit var refreshLoginDataResponse: RefreshLoginDataResponse
    /**
     * Only getRefreshLogin writes this; if the token table is empty at that point, it keeps
     * whatever value it already held.
     */
    private var apiToken: String = ""

    // Status "1" is true, "0" is false, anything else is rejected.
    private fun isStatusTrue(status: String?): Boolean = when (status) {
        "1" -> true
        "0" -> false
        else -> throw IllegalArgumentException("No Enum specified for this string")
    }

    /**
     * OTP login: on success it replaces the whole cached session with the returned token, user and
     * profiles. On any thrown exception it clears the cache.
     */
    override suspend fun loginUser(request: LoginUserDataRequest): NetworkResult<LoginUserDataResponse> {
        // Offline is reported without calling the API, using a locally built error whose status is
        // "1" and statusCode is 1.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            val errorResponse = ErrorDataResponse()
            errorResponse.status = "1"
            errorResponse.statusCode = 1
            errorResponse.message = "Error: No Network Connectivity."
            errorResponse.errorMessage = "Error: No Network Connectivity."
            return NetworkResult.Error(errorResponse)
        }

        return try {
            val resp = api.getLoginOTP(request.customerId, request.otp)

            // Non-2xx path: the error body is parsed first and the body second, so if both exist
            // the body's fields win; a parse failure is turned into an error by
            // ThrowableToErrorMapper instead.
            if (!resp.isSuccessful) {

                val gson = GsonBuilder().create()
                var mError = ErrorDataResponse("")
                try {

                    // The error body can be read only once, so this is its single read.
                    resp.errorBody()?.string()?.let {
                        mError = gson.fromJson(it, ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                    resp.body()?.let {
                        mError = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                } catch (e: Exception) {
                    mError = ThrowableToErrorMapper.toErrorResponse(e)
                }

                return NetworkResult.Error(mError)
            }

            // An empty body makes !! throw, which reaches the outer catch and clears the cache.
            // The log call below runs isStatusTrue, so a status other than "1" or "0" also throws
            // here before the field is set.
            resp.body()!!.let {
                AppUtils.log(AppUtils.getTag(this) + " @@status ${it.status} ${isStatusTrue(it.status)}")

                loginUserDataResponse = it
            }

            //Status is False somehow but response is returned 200.
            if (isStatusTrue(loginUserDataResponse.status)) {
            } else {
                // A 200 with status "0" is treated as a failure: errorBody is null on success, so
                // the body is serialised back to JSON and read as ErrorDataResponse, carrying over
                // fields with matching names.
                val gson = GsonBuilder().create()
                var mError = ErrorDataResponse("")
                try {

                    resp.errorBody()?.string()?.let {
                        mError = gson.fromJson(it, ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                    resp.body()?.let {
                        mError = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                } catch (e: Exception) {
                    mError = ThrowableToErrorMapper.toErrorResponse(e)
                }

                return NetworkResult.Error(mError)
            }

            withContext(Dispatchers.IO) {

                // The token is copied into the response user first, so the User built below stores
                // it.
                loginUserDataResponse.user.token = loginUserDataResponse.apiToken
                // All three tables are cleared before inserting, so only this login's token, user
                // and profiles remain.
                apiTokenDao.deleteAll()
                userDao.clearAll()
                profileDao.deleteAll()

                val apiTokenCache = ApiToken(
                    loginUserDataResponse.apiToken
                )
                apiTokenDao.insert(apiTokenCache)

                val user = User(
                    loginUserDataResponse.user.userId,
                    loginUserDataResponse.user.customerId,
                    loginUserDataResponse.user.user,
                    loginUserDataResponse.user.name,
                    loginUserDataResponse.user.packageDetails,
                    loginUserDataResponse.user.token
                )
                userDao.insert(user)

                // A null packageDetails throws here and the catch clears the tables again; a null
                // profile list just stores no profiles. Every profile is saved inactive.
                loginUserDataResponse.user.packageDetails!!.profile?.let { listProfile ->
                    listProfile.forEach {
                        it.active = false
                        profileDao.insert(it)
                    }
                }
            }

            // The success result is built from the same response that was already checked above.
            ResponseResultMapper.toResult(resp)
        } catch (e: Exception) {
            // These DAO calls run in the caller's context rather than inside
            // withContext(Dispatchers.IO). Any failure after the connectivity check, including a
            // network exception, leaves no cached session behind.
            apiTokenDao.deleteAll()
            userDao.clearAll()
            profileDao.deleteAll()
            NetworkResult.Error(ThrowableToErrorMapper.toErrorResponse(e))
        }
    }

    /**
     * Username/password login, with the same connectivity, HTTP and status checks as loginUser,
     * but nothing is written to the DAOs on success.
     */
    override suspend fun login(request: LoginDataRequest): NetworkResult<LoginDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            val errorResponse = ErrorDataResponse()
            errorResponse.status = "1"
            errorResponse.statusCode = 1
            errorResponse.message = "Error: No Network Connectivity."
            errorResponse.errorMessage = "Error: No Network Connectivity."
            return NetworkResult.Error(errorResponse)
        }

        return try {
            val resp = api.getLogin(
                request.username,
                request.userType,
                request.password
            )

            if (!resp.isSuccessful) {

                val gson = GsonBuilder().create()
                var mError = ErrorDataResponse("")
                try {

                    resp.errorBody()?.string()?.let {
                        mError = gson.fromJson(it, ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                    resp.body()?.let {
                        mError = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                } catch (e: Exception) {
                    mError = ThrowableToErrorMapper.toErrorResponse(e)
                }

                return NetworkResult.Error(mError)
            }

            // As in loginUser, an empty body or a status other than "1" or "0" throws and is
            // caught below.
            resp.body()!!.let {
                AppUtils.log(AppUtils.getTag(this) + " @@status ${it.status} ${isStatusTrue(it.status)}")

                loginDataResponse = it
            }

            //Status is False somehow but response is returned 200.
            if (isStatusTrue(loginDataResponse.status)) {
            } else {

                val gson = GsonBuilder().create()
                var mError = ErrorDataResponse("")
                try {

                    resp.errorBody()?.string()?.let {
                        mError = gson.fromJson(it, ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                    resp.body()?.let {
                        mError = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java) as ErrorDataResponse
                    }

                } catch (e: Exception) {
                    mError = ThrowableToErrorMapper.toErrorResponse(e)
                }

                return NetworkResult.Error(mError)
            }

            withContext(Dispatchers.IO) {
            }

            ResponseResultMapper.toResult(resp)
        } catch (e: Exception) {
            // Unlike loginUser, this catch leaves any cached session untouched.
            NetworkResult.Error(ThrowableToErrorMapper.toErrorResponse(e))
        }
    }

    /**
     * Refresh: the call sends no arguments. It keeps the stored token and the currently active
     * profile, and takes the user and profiles from the response.
     */
    override suspend fun getRefreshLogin(): NetworkResult<RefreshLoginDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            val errorResponse = ErrorDataResponse()
            errorResponse.status = "1"
            errorResponse.statusCode = 1
            errorResponse.message = "Error: No Network Connectivity."
            errorResponse.errorMessage = "Error: No Network Connectivity."
            return NetworkResult.Error(errorResponse)
        }

        return try {
            val resp = api.getRefreshLogin()

            if (!resp.isSuccessful) {

                val gson = GsonBuilder().create()
                var mError = ErrorDataResponse("")

                try {

                    resp.errorBody()?.string()?.let {
                        mError = gson.fromJson(it, ErrorDataResponse::class.java)
                    }

                    resp.body()?.let {
                        mError = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java)
                    }

                } catch (e: Exception) {
                    mError = ThrowableToErrorMapper.toErrorResponse(e)
                }

                return NetworkResult.Error(mError)
            }

            resp.body()!!.let {
                AppUtils.log(AppUtils.getTag(this) + " @@status ${it.status} ${isStatusTrue(it.status)}")

                refreshLoginDataResponse = it
            }

            //Status is False somehow but response is returned 200.
            if (isStatusTrue(refreshLoginDataResponse.status)) {
            } else {

                val gson = GsonBuilder().create()
                var mError = ErrorDataResponse("")
                try {

                    resp.errorBody()?.string()?.let {
                        mError = gson.fromJson(it, ErrorDataResponse::class.java)
                    }

                    resp.body()?.let {
                        mError = gson.fromJson(gson.toJson(it), ErrorDataResponse::class.java)
                    }

                } catch (e: Exception) {
                    mError = ThrowableToErrorMapper.toErrorResponse(e)
                }

                return NetworkResult.Error(mError)
            }

            withContext(Dispatchers.IO) {
                // Only the first stored token is kept. If the table is empty, apiToken keeps its
                // earlier value.
                if (apiTokenDao.getAll().isNotEmpty()) {
                    apiToken = apiTokenDao.getAll()[0].apiToken
                }

                // The active profile's id is read before the tables are wiped, because the wipe
                // would lose it; with no active profile, profileId stays 0.
                val list = profileDao.getActiveProfile()
                var profileId = 0
                if (list != null) {
                    if (list.isNotEmpty()) {
                        profileId = list[0].id
                    }
                }

                // The old rows are removed, so the token, user and profiles below are the only
                // ones left.
                apiTokenDao.deleteAll()
                userDao.clearAll()
                profileDao.deleteAll()

                val apiTokenCache = ApiToken(
                    apiToken
                )
                // The saved token is written back, not a token from the refresh response, and the
                // new User gets that same token.
                apiTokenDao.insert(apiTokenCache)

                val user = User(
                    refreshLoginDataResponse.user.userId,
                    refreshLoginDataResponse.user.customerId,
                    refreshLoginDataResponse.user.user,
                    refreshLoginDataResponse.user.name,
                    refreshLoginDataResponse.user.packageDetails,
                    apiToken
                )
                userDao.insert(user)

                // A null packageDetails throws here and lands in the catch below, which does not
                // restore the deleted rows.
                refreshLoginDataResponse.user.packageDetails!!.profile?.let { listProfile ->
                    listProfile.forEach {
                        // Only the profile whose id matches the saved one is marked active. For
                        // example, saved id 7 and returned profiles 3 and 7 give 3 inactive and 7
                        // active. With profileId 0, every profile is stored inactive unless one
                        // has id 0.
                        it.active = profileId == it.id
                        profileDao.insert(it)
                    }
                }
            }

            ResponseResultMapper.toResult(resp)
        } catch (e: Exception) {
            // No tables are cleared here, so a failure before the wipe leaves the previous session
            // in place.
            NetworkResult.Error(ThrowableToErrorMapper.toErrorResponse(e))
        }
    }
}

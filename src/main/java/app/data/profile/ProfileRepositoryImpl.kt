/*
 * Implements the profile data source by calling a remote api to set, add and edit profiles, check
 * whether one is in use, and list profile images, turning each outcome into a NetworkResult. Every
 * method follows one path: it returns an Error at once when there is no network, then sends the
 * request, then turns a non-2xx reply into an Error parsed from that reply. Next it requires the
 * body's status to be "1" or "0", turns "0" into an Error, and otherwise updates the local
 * database before returning the wrapped response. Set stores the returned profile token, and add
 * and edit rebuild the cached profile list while keeping the previously active profile marked. The
 * in-use check and the images call write nothing, and any exception, including a missing body or
 * an unknown status, becomes an Error in the outer catch.
 */
package app.data.profile

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.request.ProfileAddDataRequest
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest
import com.zalmedex.viatv.ott.data.request.ProfileEditDataRequest
import com.zalmedex.viatv.ott.data.request.ProfileSetDataRequest
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileAddDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileEditDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileImagesDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileSetDataResponse
import com.zalmedex.viatv.ott.data.response.ProfileToken
import app.data.db.dao.ProfileDao
import app.data.db.dao.ProfileTokenDao
import app.data.network.NetworkResult
import app.data.network.toResult
import app.data.network.toErrorResponse
import app.ui.base.AppUtils
import app.ui.common.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The context is used only for the connectivity check; the two DAOs hold the cached profile list
 * and the profile token that the set, add and edit methods rewrite.
 */
class ProfileRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context,
    private val profileDao: ProfileDao,
    private val profileTokenDao: ProfileTokenDao
) : ProfileDataSource {
    /**
     * Each field holds the last body parsed by its own method. If a call's body is null, the
     * method throws, and the outer catch turns that into an Error.
     */
    private lateinit var setDataResponse: ProfileSetDataResponse
    private lateinit var imagesDataResponse: ProfileImagesDataResponse
    private lateinit var addDataResponse: ProfileAddDataResponse
    private lateinit var editDataResponse: ProfileEditDataResponse
    private lateinit var dataInUseDataResponse: ProfileDataInUseDataResponse

    /**
     * Sends profileId and previousProfileId to the profile-set endpoint. On success it replaces
     * the stored profile token with the one in the reply. It returns Error without touching the
     * token table when the reply is non-2xx, its status is "0", or anything throws.
     */
    override suspend fun setProfile(request: ProfileSetDataRequest):
            NetworkResult<ProfileSetDataResponse> {
        // Checked before any request, so with no connectivity neither the api nor the database is
        // touched and the caller gets this fixed error object.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return NetworkResult.Error(ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            })
        }
        // The request, both status checks and the database write all sit in one try, so a failure
        // at any step comes back as an Error value rather than an exception.
        return try {
            val resp = api.getProfileSet(
                request.profileId,
                request.previousProfileId
            )
            // checking status
            if (!resp.isSuccessful) {
                // A non-2xx reply's error is built in two steps: first the raw error body is
                // parsed as ErrorDataResponse, then any typed body is re-serialized to JSON and
                // parsed again, overriding the first result. A failed parse is caught just below
                // and becomes the error itself, so this branch returns without reaching the outer
                // catch.
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // A 2xx response with no body throws here and ends in the outer catch as an error.
            resp.body()!!.let {
                // status must be "1" or "0"; anything else is rejected
                val isTrue = when (it.status) {
                    "1" -> true
                    "0" -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                // The body is assigned to the field only after its status has passed the check
                // above.
                AppUtils.log("${AppUtils.getTag(this)} @@status ${it.status} $isTrue")
                // The status check below and the token write read the body back through this
                // field.
                setDataResponse = it
            }

            // The block above has already rejected every value other than "1" or "0", so only
            // those two reach this check.
            val isSuccess = when (setDataResponse.status) {
                "1" -> true
                "0" -> false
                else -> throw IllegalArgumentException("No Enum specified for this string")
            }
            // A status of "0" arrives on a 2xx reply whose body is non-null, so the body,
            // re-serialized and parsed, is what ends up as the error here.
            if (!isSuccess) {
                // creating an error response
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // The token table is cleared before the insert, so after a successful set the stored
            // token is the one from this reply rather than one added beside older rows. The call
            // waits for this IO-dispatcher block before returning.
            withContext(Dispatchers.IO) {
                profileTokenDao.deleteAll()
                profileTokenDao.insert(ProfileToken(setDataResponse.profileToken.profileToken))
            }
            // Reached only after the token write has finished, so a caller that reads the token
            // after a success sees the new value.
            resp.toResult()
        } catch (e: Exception) {
            // This also catches DAO failures, so a token write that throws reports Error even
            // though the server accepted the request.
            NetworkResult.Error(e.toErrorResponse())
        }
    }

    /**
     * Sends the new profile's name and picture. On success it replaces the cached profile list
     * with the list in the reply.
     */
    override suspend fun addProfile(request: ProfileAddDataRequest):
            NetworkResult<ProfileAddDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return NetworkResult.Error(ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            })
        }
        return try {
            val resp = api.getProfileAdd(
                request.profileName,
                request.picture
            )
            // checking status
            if (!resp.isSuccessful) {
                // Same two-step error build as in setProfile: the raw error body is parsed first,
                // and any typed body overrides it.
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // A 2xx reply with no body throws here and ends in the outer catch as an Error.
            resp.body()!!.let {
                // status must be "1" or "0"; anything else is rejected
                val isTrue = when (it.status) {
                    "1" -> true
                    "0" -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppUtils.log("${AppUtils.getTag(this)} @@status ${it.status} $isTrue")
                addDataResponse = it
            }

            val isSuccess = when (addDataResponse.status) {
                "1" -> true
                "0" -> false
                else -> throw IllegalArgumentException("No Enum specified for this string")
            }
            // On status "0" nothing is written to the profile table.
            if (!isSuccess) {
                // creating an error response
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // The active id must be read before deleteAll runs; reading it afterwards would find
            // the table empty and lose the selection.
            withContext(Dispatchers.IO) {
                // Stays 0 when no profile is marked active, so then only a returned profile whose
                // id is 0 would be marked active.
                var id = 0
                val activeProfile = profileDao.getActiveProfile()
                if (activeProfile != null && activeProfile.isNotEmpty()) {
                    id = activeProfile[0].id
                }
                // The whole table is cleared, so any cached profile missing from the reply is
                // dropped rather than kept.
                profileDao.deleteAll()
                // Each returned profile is marked active only when its id equals the saved one.
                // For example, if the active id is 5 and the reply has ids 3, 5 and 7, only 5 is
                // active. If the reply no longer contains 5, no profile is active.
                addDataResponse.packageDetails.profile.forEach { it ->
                    it.active = (id == it.id)
                    profileDao.insert(it)
                }
            }
            resp.toResult()
        } catch (e: Exception) {
            NetworkResult.Error(e.toErrorResponse())
        }
    }

    /**
     * Sends id, type, profile and event to the in-use endpoint and returns the reply after the
     * same non-2xx and status checks as the other methods.
     */
    override suspend fun checkProfileInUse(request: ProfileDataInUseDataRequest):
            NetworkResult<ProfileDataInUseDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return NetworkResult.Error(ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            })
        }
        return try {
            // The request's profile and event fields are sent as the profile and event form fields.
            val resp = api.getProfileDataInUse(
                request.id,
                request.type,
                request.profile,
                request.event
            )
            // checking status
            if (!resp.isSuccessful) {
                // Non-2xx reply: the error body is parsed, then any typed body overrides it, and a
                // parse failure becomes the error.
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // A missing body throws here, and a status other than "1" or "0" throws inside this
            // block; both end as an Error.
            resp.body()!!.let {
                // status must be "1" or "0"; anything else is rejected
                val isTrue = when (it.status) {
                    "1" -> true
                    "0" -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppUtils.log("${AppUtils.getTag(this)} @@status ${it.status} $isTrue")
                dataInUseDataResponse = it
            }

            val isSuccess = when (dataInUseDataResponse.status) {
                "1" -> true
                "0" -> false
                else -> throw IllegalArgumentException("No Enum specified for this string")
            }
            // A status of "0" gives an Error built from the re-serialized body, since that body is
            // non-null here.
            if (!isSuccess) {
                // creating an error response
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            withContext(Dispatchers.IO) {

            }
            resp.toResult()
        } catch (e: Exception) {
            NetworkResult.Error(e.toErrorResponse())
        }
    }

    /**
     * Sends the profile id with its new name and picture, then rebuilds the cached profile list in
     * the same way as addProfile, keeping the locally active profile marked by id.
     */
    override suspend fun editProfile(request: ProfileEditDataRequest):
            NetworkResult<ProfileEditDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return NetworkResult.Error(ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            })
        }
        return try {
            val resp = api.getProfileEdit(
                request.profileId,
                request.profileName,
                request.picture
            )
            // checking status
            if (!resp.isSuccessful) {
                // Same error build as the other methods: the error body is parsed first, and any
                // typed body overrides it.
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // A 2xx reply with no body throws here; an unknown status throws inside this block.
            resp.body()!!.let {
                // status must be "1" or "0"; anything else is rejected
                val isTrue = when (it.status) {
                    "1" -> true
                    "0" -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                AppUtils.log("${AppUtils.getTag(this)} @@status ${it.status} $isTrue")
                editDataResponse = it
            }

            val isSuccess = when (editDataResponse.status) {
                "1" -> true
                "0" -> false
                else -> throw IllegalArgumentException("No Enum specified for this string")
            }
            // On status "0" the cached list is left unchanged.
            if (!isSuccess) {
                // creating an error response
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                return NetworkResult.Error(eResp)
            }
            // As in addProfile, the active id is read before deleteAll clears the table, with 0 as
            // the default when nothing is active.
            withContext(Dispatchers.IO) {
                var id = 0
                val activeProfile = profileDao.getActiveProfile()
                if (activeProfile != null && activeProfile.isNotEmpty()) {
                    id = activeProfile[0].id
                }
                profileDao.deleteAll()
                // For example, editing profile 3 while 7 is active and getting back ids 3 and 7
                // leaves 7 active and 3 inactive.
                editDataResponse.packageDetails.profile.forEach { it ->
                    it.active = (id == it.id)
                    profileDao.insert(it)
                }
            }
            // Returned only after the cached list has been rebuilt.
            resp.toResult()
        } catch (e: Exception) {
            NetworkResult.Error(e.toErrorResponse())
        }
    }

    /**
     * Fetches the profile image list and stores nothing locally. The branches are nested the other
     * way round from the other methods, but the outcomes match: a non-2xx reply or status "0"
     * gives Error, and status "1" gives the wrapped response.
     */
    override suspend fun getProfileImages():
            NetworkResult<ProfileImagesDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            return NetworkResult.Error(ErrorDataResponse().apply {
                status = "1"
                statusCode = 1
                message = "Error: No Network Connectivity."
                errorMessage = "Error: No Network Connectivity."
            })
        }
        return try {
            val resp = api.getProfileImages()
            // The 2xx branch comes first here, and the non-2xx error build is in the else branch
            // at the end.
            if (resp.isSuccessful) {
                // A missing body or an unknown status throws and is turned into an Error by the
                // outer catch.
                resp.body()!!.let {
                    // status must be "1" or "0"; anything else is rejected
                    val isTrue = when (it.status) {
                        "1" -> true
                        "0" -> false
                        else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                    AppUtils.log("${AppUtils.getTag(this)} @@status ${it.status} $isTrue")
                    imagesDataResponse = it
                }
                val isSuccess = when (imagesDataResponse.status) {
                    "1" -> true
                    "0" -> false
                    else -> throw IllegalArgumentException("No Enum specified for this string")
                }
                // Status "1" returns the wrapped response directly, with no database step.
                if (isSuccess) {
                    resp.toResult()
                } else {
                    // creating an error response
                    val gson = GsonBuilder().create()
                    // The body is non-null on this branch, so the error ends up parsed from the
                    // re-serialized body.
                    var eResp = ErrorDataResponse("")
                    try {
                        if (resp.errorBody() != null) {
                            eResp = gson.fromJson(
                                resp.errorBody()!!.string(),
                                ErrorDataResponse::class.java
                            )
                        }
                        if (resp.body() != null) {
                            eResp = gson.fromJson(
                                gson.toJson(resp.body()),
                                ErrorDataResponse::class.java
                            )
                        }
                    } catch (e: Exception) {
                        eResp = e.toErrorResponse()
                    }
                    NetworkResult.Error(eResp)
                }
            } else { // checking status
                // The error body is parsed first, and any typed body overrides it; a parse failure
                // becomes the error itself.
                val gson = GsonBuilder().create()
                var eResp = ErrorDataResponse("")
                try {
                    if (resp.errorBody() != null) {
                        eResp = gson.fromJson(
                            resp.errorBody()!!.string(),
                            ErrorDataResponse::class.java
                        )
                    }
                    if (resp.body() != null) {
                        eResp = gson.fromJson(
                            gson.toJson(resp.body()),
                            ErrorDataResponse::class.java
                        )
                    }
                } catch (e: Exception) {
                    eResp = e.toErrorResponse()
                }
                NetworkResult.Error(eResp)
            }
        } catch (e: Exception) {
            // This catches the missing-body and unknown-status exceptions thrown inside the 2xx
            // branch, as well as api failures.
            NetworkResult.Error(e.toErrorResponse())
        }
    }
}

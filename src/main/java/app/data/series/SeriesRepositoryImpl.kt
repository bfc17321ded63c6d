/*
 * Fetches series data from a remote API and wraps every outcome in a NetworkResult, keeping a
 * local category cache in step with successful responses. Each public method first checks
 * connectivity, then calls the API and turns an unsuccessful HTTP response or a "0" status into an
 * error parsed from the response. A "1" status gives a result built by ResponseResultMapper.
 * getSeries also replaces the cached categories through the DAO, while getSeriesPagination only
 * logs the cached count. Any exception thrown along the way is turned into an error by
 * ThrowableToErrorMapper.
 */
package app.data.series

import android.content.Context
import com.google.gson.GsonBuilder
import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.SeriesDataResponse
import com.zalmedex.viatv.ott.data.response.SeriesPaginationDataResponse
import app.data.db.dao.SeriesCategoryDao
import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import app.data.network.ThrowableToErrorMapper
import app.ui.base.TAG
import app.ui.base.logInfo
import app.ui.common.NetworkChecker
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SeriesRepositoryImpl(
    private val api: ViaTVOTTApi,
    private val context: Context,
    @JvmField val seriesDao: SeriesCategoryDao
) : SeriesDataSource {

    /**
     * Both fields are set from the last non-null response body and read right after it is set, so
     * the status check depends on a body having been assigned first.
     */
    lateinit var seriesDataResponse: SeriesDataResponse
    lateinit var seriesPaginationDataResponse: SeriesPaginationDataResponse

    override suspend fun getSeries(
        index: Int,
        count: Int
    ): NetworkResult<SeriesDataResponse> {
        // When there is no network, the method returns a locally built error with status "1" and
        // statusCode 1, without calling the API.
        if (!NetworkChecker.isNetworkAvailable(context)) {
            val err = ErrorDataResponse()
            err.status = "1"
            err.statusCode = 1
            err.message = "Error: No Network Connectivity."
            err.errorMessage = "Error: No Network Connectivity."
            return NetworkResult.Error(err)
        }

        return try {
            val resp = api.getSeries(index, count)

            if (!resp.isSuccessful) {
                val gson = GsonBuilder().create()
                var err = ErrorDataResponse("")
                // Parsing runs in this order, so when both errorBody and body are non-null, the
                // body converted to JSON and read back as ErrorDataResponse wins. A parse failure
                // replaces err with the mapped exception.
                try {
                    val errorBody = resp.errorBody()
                    if (errorBody != null) {
                        err = gson.fromJson(errorBody.string(), ErrorDataResponse::class.java)
                    }
                    val body = resp.body()
                    if (body != null) {
                        err = gson.fromJson(gson.toJson(body), ErrorDataResponse::class.java)
                    }
                } catch (e: Exception) {
                    err = ThrowableToErrorMapper.toErrorResponse(e)
                }
                return NetworkResult.Error(err)
            }

            // For a successful HTTP response, the body is logged with its status turned into a
            // Boolean and then kept in the field. Any status other than "1" or "0" throws here,
            // and the outer catch turns that into an error.
            resp.body()?.let {
                logInfo("${TAG} @@status ${it.status} ${it.status.let { status -> when(status) { "1" -> true; "0" -> false; else -> throw IllegalArgumentException("No Enum specified for this string") } }}")
                seriesDataResponse = it
            }

            // The status decides the branch. For example, "1" caches the data and returns the
            // mapped result, "0" builds an error from the response, and "2" throws
            // IllegalArgumentException, which ends at the outer catch as NetworkResult.Error.
            if (seriesDataResponse.status.let {
                    when (it) { "1" -> true; "0" -> false; else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }) {

                // 🔹 Save into Room (offline cache)
                withContext(Dispatchers.IO) {
                    // Clearing before inserting leaves the cache holding only the categories from
                    // this response, not a merge with older rows.
                    seriesDao.clearAll()
                    seriesDao.insertAll(seriesDataResponse.category)

                    readCachedCategories()
                    logInfo("${TAG}@@Series Category: ${readCachedCategories().size}")

                }

                // ResponseResultMapper builds the success result from the raw response, not from
                // the stored field.
                ResponseResultMapper.toResult(resp)
            } else {
                val gson = GsonBuilder().create()
                var err = ErrorDataResponse("")
                try {
                    val errorBody = resp.errorBody()
                    if (errorBody != null) {
                        err = gson.fromJson(errorBody.string(), ErrorDataResponse::class.java)
                    }
                    val body = resp.body()
                    if (body != null) {
                        err = gson.fromJson(gson.toJson(body), ErrorDataResponse::class.java)
                    }
                } catch (e: Exception) {
                    err = ThrowableToErrorMapper.toErrorResponse(e)
                }
                return NetworkResult.Error(err)
            }
        } catch (e: Exception) {
            // Exceptions from the API call, the status mapping or the DAO all end here as an error
            // result instead of reaching the caller.
            NetworkResult.Error(ThrowableToErrorMapper.toErrorResponse(e))
        }
    }

    /**
     * This method follows the same connectivity, HTTP and status steps as getSeries, but it takes
     * a category id and page and writes nothing to the cache.
     */
    override suspend fun getSeriesPagination(
        categoryId: Int,
        page: Int
    ): NetworkResult<SeriesPaginationDataResponse> {
        if (!NetworkChecker.isNetworkAvailable(context)) {
            val err = ErrorDataResponse()
            err.status = "1"
            err.statusCode = 1
            err.message = "Error: No Network Connectivity."
            err.errorMessage = "Error: No Network Connectivity."
            return NetworkResult.Error(err)
        }

        return try {
            val resp = api.getSeriesPagination(categoryId, page)

            if (!resp.isSuccessful) {
                val gson = GsonBuilder().create()
                var err = ErrorDataResponse("")
                try {
                    val errorBody = resp.errorBody()
                    if (errorBody != null) {
                        err = gson.fromJson(errorBody.string(), ErrorDataResponse::class.java)
                    }
                    val body = resp.body()
                    if (body != null) {
                        err = gson.fromJson(gson.toJson(body), ErrorDataResponse::class.java)
                    }
                } catch (e: Exception) {
                    err = ThrowableToErrorMapper.toErrorResponse(e)
                }
                return NetworkResult.Error(err)
            }

            resp.body()?.let {
                logInfo("${TAG} @@status ${it.status} ${it.status.let { status -> when(status) { "1" -> true; "0" -> false; else -> throw IllegalArgumentException("No Enum specified for this string") } }}")
                seriesPaginationDataResponse = it
            }

            // The same "1"/"0" mapping applies to the paginated body, and any other value ends in
            // the outer catch.
            if (seriesPaginationDataResponse.status.let {
                    when (it) { "1" -> true; "0" -> false; else -> throw IllegalArgumentException("No Enum specified for this string")
                    }
                }) {

                // Only the number of cached categories is read and logged here. The paginated data
                // itself is not stored.
                withContext(Dispatchers.IO) {

                    logInfo("${TAG}@@Series Category: ${readCachedCategories().size}")
                }

                ResponseResultMapper.toResult(resp)
            } else {
                val gson = GsonBuilder().create()
                var err = ErrorDataResponse("")
                try {
                    val errorBody = resp.errorBody()
                    if (errorBody != null) {
                        err = gson.fromJson(errorBody.string(), ErrorDataResponse::class.java)
                    }
                    val body = resp.body()
                    if (body != null) {
                        err = gson.fromJson(gson.toJson(body), ErrorDataResponse::class.java)
                    }
                } catch (e: Exception) {
                    err = ThrowableToErrorMapper.toErrorResponse(e)
                }
                return NetworkResult.Error(err)
            }
        } catch (e: Exception) {
            NetworkResult.Error(ThrowableToErrorMapper.toErrorResponse(e))
        }
    }

    // Reads the cached series categories on the IO dispatcher
    private suspend fun readCachedCategories() =
        withContext(Dispatchers.IO) {
            // The rows come from the same DAO that getSeries clears and refills, so they reflect
            // the most recent successful getSeries call.
            seriesDao.getCategoryData()
        }
}

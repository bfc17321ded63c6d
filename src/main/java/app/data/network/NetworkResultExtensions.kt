/*
 * Extension shorthands that hand a Retrofit Response or a Throwable unchanged to the matching
 * mapper object.
 */
package app.data.network

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import retrofit2.Response

fun <T> Response<T>.toResult(): NetworkResult<T> = ResponseResultMapper.toResult(this)

fun Throwable.toErrorResponse(): ErrorDataResponse = ThrowableToErrorMapper.toErrorResponse(this)

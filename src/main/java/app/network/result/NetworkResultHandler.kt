package app.network.result

import app.data.network.NetworkResult
import app.data.network.ResponseResultMapper
import retrofit2.Response

object NetworkResultHandler {
    fun <T> handle(response: Response<T>): NetworkResult<T> = ResponseResultMapper.toResult(response)
}

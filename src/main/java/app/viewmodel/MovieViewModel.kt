/*
 * Loads movie data for the UI: loadMovie raises loading, then in viewModelScope awaits
 * movieRepository.getMovie(). Once the call returns, it lowers loading, clears error, and
 * publishes either the data in movie or the failure in error, whose message is logged with the
 * scope's class name as prefix.
 */
package app.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.data.network.NetworkResult
import app.data.network.SingleLiveEvent
import app.repository.movie.MovieApi
import app.ui.base.logMessage
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse
import com.zalmedex.viatv.ott.data.response.MovieDataResponse
import kotlinx.coroutines.launch

class MovieViewModel(val movieRepository: MovieApi) : ViewModel() {
    /** 顯示 progressbar 的 loading Flag */
    val loading = SingleLiveEvent<Boolean>()

    /** 顯示錯誤訊息 */
    val error = SingleLiveEvent<ErrorDataResponse>()

    /** 取得的電影資料 */
    val movie = MutableLiveData<MovieDataResponse>()

    /** 取得電影 */
    fun loadMovie() {
        // 顯示讀取中
        this@MovieViewModel.loading.value = true
        // viewModelScope ties the request to this view model's lifetime, so it is cancelled when
        // the view model is cleared, and the body runs on the main dispatcher, where setting
        // LiveData values is allowed.
        this@MovieViewModel.viewModelScope.launch {
            val result = this@MovieViewModel.movieRepository.getMovie()
            // 關閉讀取中
            this@MovieViewModel.loading.value = false
            // 清除錯誤
            this@MovieViewModel.error.value = null
            if (result is NetworkResult.Success) {
                // 保存資料
                this@MovieViewModel.movie.value = result.successData!!
            } else if (result is NetworkResult.Error) {
                // 以協程範圍的類別名稱作為訊息前綴
                "${this.javaClass.simpleName}Error Message: ${result.errorData.message}".logMessage()
                // 保存錯誤
                this@MovieViewModel.error.value = result.errorData
            }
        }
    }
}

package app.data.series;

import app.data.network.NetworkResult;

import com.zalmedex.viatv.ott.data.response.SeriesDataResponse;
import com.zalmedex.viatv.ott.data.response.SeriesPaginationDataResponse;

import kotlin.coroutines.Continuation;

public interface SeriesDataSource {

    /**
     * Both calls take the same content reference and page number; only the response type differs.
     */
    Object getSeries(int contentRef, int page,
                     Continuation<? super NetworkResult<SeriesDataResponse>> continuation);

    Object getSeriesPagination(int contentRef, int page,
                               Continuation<? super NetworkResult<SeriesPaginationDataResponse>> continuation);

}

package app.data.series;

import app.data.network.NetworkResult;

import com.zalmedex.viatv.ott.data.response.SeriesDataResponse;
import com.zalmedex.viatv.ott.data.response.SeriesPaginationDataResponse;

import kotlin.coroutines.Continuation;

public interface SeriesDataSource {

    /**
     * getSeries pages the category list by index and count; getSeriesPagination pages one category.
     */
    Object getSeries(int index, int count,
                     Continuation<? super NetworkResult<SeriesDataResponse>> continuation);

    Object getSeriesPagination(int categoryId, int page,
                               Continuation<? super NetworkResult<SeriesPaginationDataResponse>> continuation);

}

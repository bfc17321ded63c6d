package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.SeriesCategory;

import java.util.List;

import kotlin.Unit;

/**
 * getCategoryData and insertAll work on whole lists; only clearAll takes a continuation.
 */
public interface SeriesCategoryDao {
    List<SeriesCategory> getCategoryData();

    Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    void insertAll(List<SeriesCategory> categories);
}

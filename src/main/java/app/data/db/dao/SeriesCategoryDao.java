package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.SeriesCategory;

import java.util.List;

import s0.n;

/**
 * getAll and insertAll work on whole lists; only clearAll takes a continuation.
 */
public interface SeriesCategoryDao {
    List<SeriesCategory> getAll();

    Object clearAll(s0.r.d<? super n> continuation);

    void insertAll(List<SeriesCategory> categories);
}

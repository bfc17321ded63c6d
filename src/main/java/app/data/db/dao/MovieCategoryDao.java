package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.MovieCategory;

import java.util.List;

import s0.n;
import s0.r.d;

/**
 * Only deleteAll takes the d parameter and returns Object. The others return directly.
 */
public interface MovieCategoryDao {
    void insertAll(List<MovieCategory> items);

    List<MovieCategory> getAll();

    Object deleteAll(d<? super n> continuation);
}

package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.MovieCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only deleteAll takes the Continuation parameter and returns Object. The others return directly.
 */
public interface MovieCategoryDao {
    void insertAll(List<MovieCategory> items);

    List<MovieCategory> getAll();

    Object deleteAll(Continuation<? super Unit> continuation);
}

package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only deleteAll takes the Continuation parameter and returns Object. The others return directly.
 */
public interface LiveTvCategoryDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    List<LiveTVCategory> getCategories();

    void insertAll(List<LiveTVCategory> liveTVCategories);
}

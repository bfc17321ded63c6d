package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.ApiToken;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only deleteAll takes the Continuation parameter and returns Object. The others return directly.
 */
public interface ApiTokenDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    List<ApiToken> getAll();

    void insert(ApiToken item);
}

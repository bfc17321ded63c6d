package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.ProfileToken;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only deleteAll takes the Continuation parameter and returns Object. The others return directly.
 */
public interface ProfileTokenDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    List<ProfileToken> getAll();

    void insert(ProfileToken item);
}

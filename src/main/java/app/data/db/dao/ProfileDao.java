package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.Profile;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Only deleteAll takes the Continuation parameter and returns Object. The others return directly.
 */
public interface ProfileDao {
    Object deleteAll(Continuation<? super Unit> continuation);

    List<Profile> getAll();

    List<Profile> getActiveProfile();

    void insert(Profile item);
}

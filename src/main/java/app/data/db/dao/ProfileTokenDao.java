package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.ProfileToken;

import java.util.List;

import s0.n;
import s0.r.d;

/**
 * Only deleteAll takes the d parameter and returns Object. The others return directly.
 */
public interface ProfileTokenDao {
    Object deleteAll(d<? super n> continuation);

    List<ProfileToken> getAll();

    void insert(ProfileToken item);
}

package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.Profile;

import java.util.List;

import s0.n;
import s0.r.d;

/**
 * Only deleteAll takes the d parameter and returns Object. The others return directly.
 */
public interface ProfileDao {
    Object deleteAll(d<? super n> continuation);

    List<Profile> getAll();

    List<Profile> getActiveProfiles();

    void insert(Profile item);
}

package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.VersionCheck;

import java.util.List;

import s0.n;

/**
 * Only clearAll takes a continuation; getAll and insert return their results directly.
 */
public interface VersionCheckDao {
    Object clearAll(s0.r.d<? super n> continuation);

    List<VersionCheck> getAll();

    void insert(VersionCheck versionCheck);
}

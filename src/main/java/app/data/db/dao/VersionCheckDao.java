package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.VersionCheck;

import java.util.List;

import kotlin.Unit;

/**
 * Only clearAll takes a continuation; getVersionCheckData and insert return their results directly.
 */
public interface VersionCheckDao {
    Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    List<VersionCheck> getVersionCheckData();

    void insert(VersionCheck versionCheck);
}

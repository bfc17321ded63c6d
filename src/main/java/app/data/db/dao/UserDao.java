package app.data.db.dao;

import com.zalmedex.viatv.ott.data.response.User;

import java.util.List;

import kotlin.Unit;

/**
 * Only clearAll takes a continuation; getUser and insert return their results directly.
 */
public interface UserDao {
    Object clearAll(kotlin.coroutines.Continuation<? super Unit> continuation);

    List<User> getUser();

    void insert(User user);
}

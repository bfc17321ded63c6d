/*
 * Declares suspending reads and writes over locally stored user, profile, login and
 * continue-watching data. Each method takes a Continuation last and returns Object, meaning either
 * the result or the suspension marker.
 */
package app.repository.common;

import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.data.response.SeriesContinueWatching;
import com.zalmedex.viatv.ott.data.response.User;

import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

public interface CommonDatabaseRepository {
    Object getProfileSize(Continuation<? super Integer> continuation);

    Object isProfileActive(Continuation<? super Boolean> continuation);

    Object isLogged(Continuation<? super Boolean> continuation);

    Object getUser(Continuation<? super User> continuation);

    Object getProfiles(Continuation<? super List<Profile>> continuation);

    Object getProfile(Continuation<? super Profile> continuation);

    /**
     * Both save methods resume with a Boolean, so a caller learns only whether the save went
     * through, not what was written.
     */
    Object saveContinueWatching(SeriesContinueWatching continueWatching, Continuation<? super Boolean> continuation);

    Object saveProfile(Profile profile, Continuation<? super Boolean> continuation);

    /**
     * clearLoginData and clearAll resume with Unit, so callers get no count or status back.
     */
    Object clearLoginData(Continuation<? super Unit> continuation);

    Object clearAll(Continuation<? super Unit> continuation);
}

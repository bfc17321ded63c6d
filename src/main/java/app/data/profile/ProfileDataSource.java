/*
 * Declares the profile calls a data source must provide: set, add, in-use check, edit and the
 * image list. Each method follows the Kotlin suspend shape as seen from Java. The trailing
 * Continuation receives the outcome, and the returned Object is either that value or the coroutine
 * suspension marker. Each outcome is a NetworkResult wrapping the call's own response type.
 */
package app.data.profile;

import app.data.network.NetworkResult;

import com.zalmedex.viatv.ott.data.request.ProfileAddDataRequest;
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.data.request.ProfileEditDataRequest;
import com.zalmedex.viatv.ott.data.request.ProfileSetDataRequest;
import com.zalmedex.viatv.ott.data.response.ProfileAddDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileEditDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileImagesDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileSetDataResponse;

import kotlin.coroutines.Continuation;

public interface ProfileDataSource {
    Object setProfile(ProfileSetDataRequest profileSetDataRequest,
                      Continuation<? super NetworkResult<ProfileSetDataResponse>> continuation);

    Object addProfile(ProfileAddDataRequest profileAddDataRequest,
                      Continuation<? super NetworkResult<ProfileAddDataResponse>> continuation);

    Object checkProfileInUse(ProfileDataInUseDataRequest profileEditDataUseRequest,
                             Continuation<? super NetworkResult<ProfileDataInUseDataResponse>> continuation);

    Object editProfile(ProfileEditDataRequest profileEditDataRequest,
                       Continuation<? super NetworkResult<ProfileEditDataResponse>> continuation);

    /**
     * Unlike the other four calls, this takes no request object, so the Continuation is its only
     * parameter.
     */
    Object getProfileImages(Continuation<? super NetworkResult<ProfileImagesDataResponse>> continuation);
}

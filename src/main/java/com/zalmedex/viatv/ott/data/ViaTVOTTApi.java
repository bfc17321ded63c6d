/*
 * Declares the app's HTTP endpoints as Retrofit suspend functions in their Java form. Each method
 * takes a trailing Continuation and returns Object, and a coroutine caller receives a Response
 * that wraps a typed body. Paths come from ViaTVOTTApiList and are resolved against the base URL
 * of the Retrofit instance that creates this interface. POST methods send form-encoded fields and
 * GET methods send query parameters. Because results are wrapped in Response, a non-2xx reply
 * arrives as a value rather than a thrown exception, so callers must check isSuccessful before
 * reading the body.
 */
package com.zalmedex.viatv.ott.data;

import com.zalmedex.viatv.ott.data.response.ActiveProfileDataResponse;
import com.zalmedex.viatv.ott.data.response.ContinueWatchingDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTVDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTVFavoriteDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginDataResponse;
import com.zalmedex.viatv.ott.data.response.LoginUserDataResponse;
import com.zalmedex.viatv.ott.data.response.LogoutDataResponse;
import com.zalmedex.viatv.ott.data.response.MovieDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileAddDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileDataInUseDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileEditDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileImagesDataResponse;
import com.zalmedex.viatv.ott.data.response.ProfileSetDataResponse;
import com.zalmedex.viatv.ott.data.response.RefreshLoginDataResponse;
import com.zalmedex.viatv.ott.data.response.RegisterDataResponse;
import com.zalmedex.viatv.ott.data.response.SeriesDataResponse;
import com.zalmedex.viatv.ott.data.response.SeriesPaginationDataResponse;
import com.zalmedex.viatv.ott.data.response.StreamDataResponse;
import com.zalmedex.viatv.ott.data.response.VersionCheckDataResponse;

import kotlin.coroutines.Continuation;

import retrofit2.Response;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Query;

public interface ViaTVOTTApi {
    /**
     * The customerId argument is sent as customer_id, together with the OTP.
     */
    @POST(ViaTVOTTApiList.API_LOGIN_OTP)
    @FormUrlEncoded
    Object getLoginOTP(@Field("customer_id") String customerId,
                       @Field("otp") String otp,
                       Continuation<? super Response<LoginUserDataResponse>> continuation);

    /**
     * login_type tells the server how to read the username value. A null password is left out.
     */
    @POST(ViaTVOTTApiList.API_LOGIN)
    @FormUrlEncoded
    Object getLogin(@Field("username") String username,
                    @Field("login_type") String loginWith,
                    @Field("password") String password,
                    Continuation<? super Response<LoginDataResponse>> continuation);

    /**
     * Takes no arguments, so whatever identifies the session to refresh is not supplied by this
     * method.
     */
    @GET(ViaTVOTTApiList.API_REFRESH_LOGIN)
    Object getRefreshLogin(
            Continuation<? super Response<RefreshLoginDataResponse>> continuation);

    /**
     * All eight values are sent as form fields. Retrofit leaves out a field whose value is null,
     * so an empty middle name can be passed as null.
     */
    @POST(ViaTVOTTApiList.API_REGISTER)
    @FormUrlEncoded
    Object getRegister(@Field("first_name") String firstName,
                       @Field("middle_name") String middleName,
                       @Field("last_name") String lastName,
                       @Field("mobile") String mobile,
                       @Field("city") String city,
                       @Field("email") String email,
                       @Field("password") String password,
                       @Field("confirm_password") String confirmPassword,
                       Continuation<? super Response<RegisterDataResponse>> continuation);

    /**
     * profileId is a primitive int, so it is always sent and cannot be left out. A value of 0 is
     * sent as profile_id=0.
     */
    @POST(ViaTVOTTApiList.API_LOGOUT)
    @FormUrlEncoded
    Object getLogout(@Field("profile_id") int profileId,
                     Continuation<? super Response<LogoutDataResponse>> continuation);

    /**
     * id and profile are required ints. type and event are free strings whose accepted values only
     * the server defines.
     */
    @POST(ViaTVOTTApiList.API_PROFILE_DATA_IN_USE)
    @FormUrlEncoded
    Object getProfileDataInUse(@Field("id") int id,
                               @Field("type") String type,
                               @Field("profile") int profile,
                               @Field("event") String event,
                               Continuation<? super Response<ProfileDataInUseDataResponse>> continuation);

    /**
     * picture is sent as a plain text form field, not as a file part, so no image bytes are
     * uploaded by this call.
     */
    @POST(ViaTVOTTApiList.API_PROFILE_EDIT)
    @FormUrlEncoded
    @Headers({"Content-Type: multipart/form-data",
        "Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    Object getProfileEdit(@Field("profile_id") int profileId,
                          @Field("profile_name") String profileName,
                          @Field("picture") String picture,
                          Continuation<? super Response<ProfileEditDataResponse>> continuation);

    /**
     * Uses the same encoding and static headers as getProfileEdit but sends no profile id.
     */
    @POST(ViaTVOTTApiList.API_PROFILE_ADD)
    @FormUrlEncoded
    @Headers({"Content-Type: multipart/form-data",
        "Content-Type:application/x-www-form-urlencoded; charset=utf-8"})
    Object getProfileAdd(@Field("profile_name") String profileName,
                         @Field("picture") String picture,
                         Continuation<? super Response<ProfileAddDataResponse>> continuation);

    /**
     * Takes no parameters, so the same request is sent every time.
     */
    @GET(ViaTVOTTApiList.API_PROFILE_IMAGES)
    Object getProfileImages(
            Continuation<? super Response<ProfileImagesDataResponse>> continuation);

    /**
     * A call such as ("2.1", "android") is sent as ?version=2.1&platform=android. A null argument
     * drops that parameter.
     */
    @GET(ViaTVOTTApiList.API_VERSION)
    Object getVersionCheck(@Query("version") String version,
                           @Query("platform") String platform,
                           Continuation<? super Response<VersionCheckDataResponse>> continuation);

    /**
     * Both ints are always sent. For example, index 0 and count 10 become ?index=0&count=10.
     */
    @GET(ViaTVOTTApiList.API_SERIES_LIST)
    Object getSeries(@Query("index") int index,
                     @Query("count") int count,
                     Continuation<? super Response<SeriesDataResponse>> continuation);

    /**
     * page is sent as given, so whether numbering starts at 0 or 1 is set by the server, not
     * checked here.
     */
    @GET(ViaTVOTTApiList.API_SERIES_LIST_PAGINATION)
    Object getSeriesPagination(
            @Query("category_id") int categoryId,
            @Query("page") int page,
            Continuation<? super Response<SeriesPaginationDataResponse>> continuation);

    /**
     * The whole list comes back in one response, since no paging parameters are sent.
     */
    @GET(ViaTVOTTApiList.API_MOVIE_LIST)
    Object getMovie(
            Continuation<? super Response<MovieDataResponse>> continuation);

    /**
     * Like getMovie, this call takes no filters or paging.
     */
    @GET(ViaTVOTTApiList.API_LIVE_TV_LIST)
    Object getLiveTV(
            Continuation<? super Response<LiveTVDataResponse>> continuation);

    /**
     * Both ids are required. The caller must pass the profile it is leaving as well as the one it
     * is switching to.
     */
    @POST(ViaTVOTTApiList.API_PROFILE_SET)
    @FormUrlEncoded
    Object getProfileSet(@Field("next_profile_id") int nextProfileId,
                         @Field("prev_profile_id") int previousProfileId,
                         Continuation<? super Response<ProfileSetDataResponse>> continuation);

    /**
     * Retrofit converts the boolean with toString, so the field is sent as favorite=true or
     * favorite=false.
     */
    @POST(ViaTVOTTApiList.API_LIVE_TV_FAVORITE)
    @FormUrlEncoded
    Object setFavoriteLiveTV(@Field("channel_id") int channelId,
                             @Field("favorite") boolean isFavorite,
                             Continuation<? super Response<LiveTVFavoriteDataResponse>> continuation);

    /**
     * profileId becomes ?profile_id=…. As an int it is never omitted.
     */
    @GET(ViaTVOTTApiList.API_ACTIVE_PROFILE)
    Object getActiveProfile(@Query("profile_id") int profileId,
                            Continuation<? super Response<ActiveProfileDataResponse>> continuation);

    /**
     * contentFor is sent as the "for" query parameter, because "for" cannot be a Java identifier.
     */
    @GET(ViaTVOTTApiList.API_STREAM)
    Object getStream(@Query("id") int id,
                     @Query("for") String contentFor,
                     @Query("type") String type,
                     Continuation<? super Response<StreamDataResponse>> continuation);

    /**
     * duration and currentTimestamp are longs sent as decimal text, for example duration=5400000.
     * Nothing here fixes their unit, so the caller and the server must agree on it.
     */
    @POST(ViaTVOTTApiList.API_CONTINUE_WATCHING)
    @FormUrlEncoded
    Object setContinueWatching(@Field("content_type") String contentType,
                               @Field("content_id") int contentId,
                               @Field("duration") long duration,
                               @Field("current_timestamp") long currentTimestamp,
                               Continuation<? super Response<ContinueWatchingDataResponse>> continuation);
}

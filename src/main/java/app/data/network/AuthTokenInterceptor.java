/*
 * Adds auth headers to outgoing OkHttp requests. On each call, intercept reloads the first stored
 * API token and profile token from the two DAOs into the fields and logs the original path and
 * method. It then rebuilds the request with Authorization and Profile-Token headers, unless the
 * request is a POST to the login, OTP-login or register path. The fields keep their values between
 * calls, so if a DAO later returns an empty list, the last token read is still sent.
 */
package app.data.network;

import com.zalmedex.viatv.ott.data.ViaTVOTTApiList;

import app.ui.base.AppUtils;
import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.ProfileTokenDao;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public final class AuthTokenInterceptor implements Interceptor {
    public final ApiTokenDao apiTokenDao;
    /**
     * Starts empty, so a request made before any token is stored carries "Bearer " with nothing
     * after it.
     */
    public String apiToken = "";
    public String profileToken = "";
    public final ProfileTokenDao profileTokenDao;

    public AuthTokenInterceptor(ApiTokenDao apiTokenDao, ProfileTokenDao profileTokenDao) {
        this.apiTokenDao = apiTokenDao;
        this.profileTokenDao = profileTokenDao;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // getAll is called once for the check and again for the read; only the first row is used.
        if (!this.apiTokenDao.getAll().isEmpty()) {
            this.apiToken = this.apiTokenDao.getAll().get(0).getApiToken();
        }
        if (!this.profileTokenDao.getAll().isEmpty()) {
            this.profileToken = this.profileTokenDao.getAll().get(0).getProfileToken();
        }
        Request request = chain.request();
        StringBuilder originalRequestLog = new StringBuilder();
        originalRequestLog.append(AppUtils.getTag(this));
        originalRequestLog.append("Request Original: ");
        originalRequestLog.append(request.url().encodedPath());
        originalRequestLog.append(" - ");
        originalRequestLog.append(request.method());
        AppUtils.log(originalRequestLog.toString());

        // Login, OTP verification and registration are sent without tokens.
        if ((!request.url().encodedPath().contains(ViaTVOTTApiList.API_LOGIN) || !Intrinsics.areEqual(request.method(), "POST")) && ((!request.url().encodedPath().contains(ViaTVOTTApiList.API_LOGIN_OTP) || !Intrinsics.areEqual(request.method(), "POST")) && (!request.url().encodedPath().contains(ViaTVOTTApiList.API_REGISTER) || !Intrinsics.areEqual(request.method(), "POST")))) {
            // The path match is a substring test and the method must be exactly "POST", so a GET
            // to the login path still gets both headers.
            Request.Builder builder = request.newBuilder();
            // header() replaces any Authorization value already on the request rather than adding
            // a second one.
            builder.header("Authorization", Intrinsics.stringPlus("Bearer ", this.apiToken));
            builder.header("Profile-Token", this.profileToken);
            request = builder.build();

            StringBuilder newRequestLog = new StringBuilder();
            newRequestLog.append(AppUtils.getTag(this));
            newRequestLog.append("Request New: ");
            newRequestLog.append(request.url().encodedPath());
            newRequestLog.append(" - ");
            newRequestLog.append(request.method());
            AppUtils.log(newRequestLog.toString());

        } else {
            AppUtils.log(Intrinsics.stringPlus(AppUtils.getTag(this), "Request Matched: Authorization not needed."));
        }
        return chain.proceed(request);
    }
}

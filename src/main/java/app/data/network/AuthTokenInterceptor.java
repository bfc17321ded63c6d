package app.data.network;

import com.zalmedex.viatv.ott.data.response.ApiToken;
import com.zalmedex.viatv.ott.data.response.ProfileToken;

import app.ui.base.AppUtils;
import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.ProfileTokenDao;

import java.io.IOException;

import kotlin.jvm.internal.Intrinsics;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds Authorization and Profile-Token headers to every request except the login, OTP-verify and
 * register POSTs.
 */
public final class AuthTokenInterceptor implements Interceptor {
    public final ApiTokenDao apiTokenDao;
    public String apiToken = "";
    public String profileToken = "";
    public final ProfileTokenDao profileTokenDao;

    public AuthTokenInterceptor(ApiTokenDao apiTokenDao, ProfileTokenDao profileTokenDao) {
        this.apiTokenDao = apiTokenDao;
        this.profileTokenDao = profileTokenDao;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        // An empty table keeps the previously cached token, or "" if none was ever stored. The DAO
        // is queried on every request.
        if (!this.apiTokenDao.getAll().isEmpty()) {
            this.apiToken = ((ApiToken) this.apiTokenDao.getAll().get(0)).getApiToken();
        }
        if (!this.profileTokenDao.getAll().isEmpty()) {
            this.profileToken = ((ProfileToken) this.profileTokenDao.getAll().get(0)).getProfileToken();
        }
        Interceptor.Chain realChain = chain;
        Request request = realChain.request();
        StringBuilder append = new StringBuilder();
        append.append(AppUtils.getTag(this));
        append.append("Request Original: ");
        append.append(request.url().encodedPath());
        append.append(" - ");
        append.append(request.method());
        AppUtils.log(append.toString());

        // Login, OTP verification and registration are sent without tokens.
        if ((!request.url().encodedPath().contains("api/customer/app/login") || !Intrinsics.areEqual(request.method(), "POST")) && ((!request.url().encodedPath().contains("api/customer/app/login/verify-otp") || !Intrinsics.areEqual(request.method(), "POST")) && (!request.url().encodedPath().contains("api/customer/register") || !Intrinsics.areEqual(request.method(), "POST")))) {
            Request.Builder aVar = request.newBuilder();
            // With no stored token, the header value is just "Bearer ".
            aVar.header("Authorization", Intrinsics.stringPlus("Bearer ", this.apiToken));
            aVar.header("Profile-Token", this.profileToken);
            request = aVar.build();

            StringBuilder append2 = new StringBuilder();
            append2.append(AppUtils.getTag(this));
            append2.append("Request New: ");
            append2.append(request.url().encodedPath());
            append2.append(" - ");
            append2.append(request.method());
            AppUtils.log(append2.toString());

        } else {
            AppUtils.log(Intrinsics.stringPlus(AppUtils.getTag(this), "Request Matched: Authorization not needed."));
        }
        return realChain.proceed(request);
    }
}

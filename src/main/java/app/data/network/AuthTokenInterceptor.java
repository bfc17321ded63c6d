package app.data.network;

import com.zalmedex.viatv.ott.data.response.ApiToken;
import com.zalmedex.viatv.ott.data.response.ProfileToken;

import app.ui.base.AppUtils;
import app.data.db.dao.ApiTokenDao;
import app.data.db.dao.ProfileTokenDao;

import kotlin.jvm.internal.Intrinsics;

import u0.a0;
import u0.f0;
import u0.k0;

/**
 * Adds Authorization and Profile-Token headers to every request except the login, OTP-verify and
 * register POSTs.
 */
public final class AuthTokenInterceptor implements a0 {
    public final ApiTokenDao apiTokenDao;
    public String apiToken = "";
    public String profileToken = "";
    public final ProfileTokenDao profileTokenDao;

    public AuthTokenInterceptor(ApiTokenDao apiTokenDao, ProfileTokenDao profileTokenDao) {
        this.apiTokenDao = apiTokenDao;
        this.profileTokenDao = profileTokenDao;
    }

    @Override
    public k0 a(a0.a chain) {
        // An empty table keeps the previously cached token, or "" if none was ever stored. The DAO
        // is queried on every request.
        if (!this.apiTokenDao.getAll().isEmpty()) {
            this.apiToken = ((ApiToken) this.apiTokenDao.getAll().get(0)).getApiToken();
        }
        if (!this.profileTokenDao.getAll().isEmpty()) {
            this.profileToken = ((ProfileToken) this.profileTokenDao.getAll().get(0)).getProfileToken();
        }
        u0.p0.h.g realChain = (u0.p0.h.g) chain;
        f0 request = realChain.f;
        StringBuilder append = new StringBuilder();
        append.append(AppUtils.getTag(this));
        append.append("Request Original: ");
        append.append(request.b.b());
        append.append(" - ");
        append.append(request.c_3);
        AppUtils.log(append.toString());

        // Login, OTP verification and registration are sent without tokens.
        if ((!s0.z.e.c(request.b.b(), "api/customer/app/login", false, 2) || !Intrinsics.areEqual(request.c_3, "POST")) && ((!s0.z.e.c(request.b.b(), "api/customer/app/login/verify-otp", false, 2) || !Intrinsics.areEqual(request.c_3, "POST")) && (!s0.z.e.c(request.b.b(), "api/customer/register", false, 2) || !Intrinsics.areEqual(request.c_3, "POST")))) {
            f0.a aVar = new f0.a(request);
            // With no stored token, the header value is just "Bearer ".
            aVar.b("Authorization", Intrinsics.stringPlus("Bearer ", this.apiToken));
            aVar.b("Profile-Token", this.profileToken);
            request = aVar.a();

            StringBuilder append2 = new StringBuilder();
            append2.append(AppUtils.getTag(this));
            append2.append("Request New: ");
            append2.append(request.b.b());
            append2.append(" - ");
            append2.append(request.c_3);
            AppUtils.log(append2.toString());

        } else {
            AppUtils.log(Intrinsics.stringPlus(AppUtils.getTag(this), "Request Matched: Authorization not needed."));
        }
        return realChain.b(request);
    }
}

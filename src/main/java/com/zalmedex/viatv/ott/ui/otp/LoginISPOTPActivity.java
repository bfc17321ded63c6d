package com.zalmedex.viatv.ott.ui.otp;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.chaos.view.PinView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;

import app.sms.SmsBroadcastReceiver;
import app.ui.otp.listeners.LoginIspOtpBackListener;
import app.ui.otp.listeners.LoginIspOtpListeningFailureListener;
import app.ui.otp.listeners.LoginIspOtpListeningSuccessListener;
import app.ui.otp.listeners.LoginIspOtpNavigator;
import app.ui.otp.listeners.LoginIspOtpProfileObserver;
import app.ui.otp.listeners.LoginIspOtpSubmitListener;
import app.ui.otp.listeners.LoginIspOtpValidateListener;
import app.ui.otp.listeners.LoginIspOtpViewModelInitializer;
import app.ui.otp.listeners.LoginIspOtpViewModelLazy;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LoginViewModel;

import app.api.internal.n;
import p0.d.a.c.l.f0;
import p0.d.a.c.l.k;

import q0.a.a.a.f;

import s0.d;
import s0.e;
import s0.t.c.h;

import unnamed.LoginIspOtpObserver;

import java.util.concurrent.Executor;

/**
 * ISP one-time-code screen: listens for the code SMS through the user consent API and puts the
 * code into the pin view. Needs a "customerId" intent extra.
 */
public final class LoginISPOTPActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    public String customerId;
    public final int layoutResId;
    public final d otpSenderViewModelLazy$delegate;
    public SmsBroadcastReceiver smsUserConsentReceiver;
    public final d viewModelLazy$delegate;

    static {
        DEFAULT_STATE = 0;
    }

    public LoginISPOTPActivity() {
        super();
        this.layoutResId = R.layout.activity_login_isp_otp;
        // Stays empty until onCreate copies the "customerId" extra.
        this.customerId = "";
        e mode = e.SYNCHRONIZED;
        this.otpSenderViewModelLazy$delegate = AppUtils.lazy(mode, new LoginIspOtpViewModelInitializer(this, null, null));
        this.viewModelLazy$delegate = AppUtils.lazy(mode, new LoginIspOtpViewModelLazy(this, null, null));
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy$delegate.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        f.a wrapper = f.b;
        h.c(context);
        super.attachBaseContext(wrapper.a(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 with RESULT_OK (-1) and non-null data is handled; anything else
        // leaves the pin view untouched.
        if(requestCode == 100 && resultCode == -1 && intent != null) {
            String smsMessage = intent.getStringExtra("com.google.android.gms.auth.api.phone.EXTRA_SMS_MESSAGE");
            AppUtils.log(AppUtils.tag(this) + "Received SMS: " + smsMessage);
            String otp = null;
            if(smsMessage != null) {
                AppUtils.log(AppUtils.tag(this) + "Delimiter length :17");
                int index = s0.z.e.o(smsMessage, "Your OTP code is ", 0, false, 6);
                AppUtils.log(AppUtils.tag(this) + "Index :  " + smsMessage + "[index] " + index);
                if(index != -1) {
                    // 17 is the length of "Your OTP code is "; the code has 4 digits
                    int startIndex = index + 17;
                    AppUtils.log(AppUtils.tag(this) + "Start index : " + startIndex);
                    // Assumes at least four characters follow the phrase, otherwise substring
                    // throws. Example: "Your OTP code is 4821" has the phrase at 0, so start is 17
                    // and the code is "4821".
                    otp = smsMessage.substring(startIndex, startIndex + 4);
                    h.d(otp, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    AppUtils.log(AppUtils.tag(this) + "Code : " + otp);
                }
            }
            // If the message or the phrase is missing, otp stays null and the pin view is given
            // null.
            String tag = AppUtils.tag(this);
            AppUtils.log(tag + "Received OTP: " + otp);
            ((PinView) this.findViewById(R.id.text_view_login_isp_otp_code)).setText(otp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The launching intent must carry the "customerId" extra; its value replaces the ""
        // default.
        String customerIdExtra = this.getIntent().getStringExtra("customerId");
        h.c(customerIdExtra);
        this.customerId = customerIdExtra;
        // Start listening for an incoming SMS through the user consent API
        p0.d.a.c.h.b.b smsClient = new p0.d.a.c.h.b.b(this);
        n.a apiCallBuilder = new n.a<>(null);
        apiCallBuilder.a_4 = new p0.d.a.c.h.b.i(smsClient, null);
        apiCallBuilder.c = new p0.d.a.c.e.d[]{p0.d.a.c.h.b.c.d};
        apiCallBuilder.d = 1568;
        // Listening starts in onCreate so the consent request is already active when the SMS
        // arrives; the outcome goes to the success or failure listener below.
        p0.d.a.c.l.i consentTask = smsClient.b(1, apiCallBuilder.a());
        LoginIspOtpListeningSuccessListener successListener = new LoginIspOtpListeningSuccessListener(this);
        f0 task = (f0) consentTask;
        Executor executor = k.a;
        task.e(executor, successListener);
        task.d(executor, new LoginIspOtpListeningFailureListener(this));
        ((ImageView) this.findViewById(R.id.image_view_login_isp_otp_back)).setOnClickListener(new LoginIspOtpBackListener(this));
        ((Button) this.findViewById(R.id.button_login_isp_otp)).setOnClickListener(new LoginIspOtpValidateListener(this));
        ((TextView) this.findViewById(R.id.text_view_login_isp_otp_resend)).setOnClickListener(new LoginIspOtpSubmitListener(this));
        d otpSenderLazy = this.otpSenderViewModelLazy$delegate;
        ((CommonDatabaseViewModel) otpSenderLazy.getValue()).isProfileActive.d(this, new LoginIspOtpProfileObserver<>(this));
        // Observer codes: 0 login, 1 loginUser, 2 error, 3 loading. Keep them in step with
        // LoginIspOtpObserver.
        this.getViewModel().login.d(this, new LoginIspOtpObserver<>(0, this));
        this.getViewModel().loginUser.d(this, new LoginIspOtpObserver<>(1, this));
        this.getViewModel().error.d(this, new LoginIspOtpObserver<>(2, this));
        this.getViewModel().loading.d(this, new LoginIspOtpObserver<>(3, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A fresh receiver is made on every start and kept in the field, so onStop unregisters
        // exactly the instance registered here.
        SmsBroadcastReceiver newReceiver = new SmsBroadcastReceiver();
        LoginIspOtpNavigator navigator = new LoginIspOtpNavigator(this);
        h.e(navigator, "<set-?>");
        newReceiver.listener = navigator;
        this.smsUserConsentReceiver = newReceiver;
        IntentFilter filter = new IntentFilter("com.google.android.gms.auth.api.phone.SMS_RETRIEVED");
        SmsBroadcastReceiver receiver = this.smsUserConsentReceiver;
        if(receiver != null) {
            // Only broadcasts from a sender holding the Play services SEND permission reach this
            // receiver.
            this.registerReceiver(receiver, filter, "com.google.android.gms.auth.api.phone.permission.SEND", null);
            return;
        }
        h.l("mySMSUserConsentBroadcastReceiver");
        throw null;
    }

    @Override
    public void onStop() {
        super.onStop();
        SmsBroadcastReceiver receiver = this.smsUserConsentReceiver;
        if(receiver != null) {
            this.unregisterReceiver(receiver);
            return;
        }
        h.l("mySMSUserConsentBroadcastReceiver");
        throw null;
    }
}

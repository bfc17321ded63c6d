/*
 * Handles the OTP step of ISP login. It reads a required customer id from the launch intent,
 * starts SMS user-consent listening, and fills a PIN view with the four characters that follow a
 * fixed phrase in the SMS handed to onActivityResult. onStart registers an SMS-retrieved broadcast
 * receiver and onStop unregisters it, so the receiver is live only while the screen is visible.
 * Back, validate and resend views get click listeners. The database view model's isProfileActive
 * stream is observed, and four LoginViewModel streams are observed through LoginIspOtpObserver,
 * keyed by code.
 */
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
import app.ui.otp.listeners.LoginIspOtpSmsListener;
import app.ui.otp.listeners.LoginIspOtpProfileObserver;
import app.ui.otp.listeners.LoginIspOtpResendListener;
import app.ui.otp.listeners.LoginIspOtpValidateListener;
import app.ui.otp.listeners.LoginIspOtpDatabaseViewModelLazy;
import app.ui.otp.listeners.LoginIspOtpLoginViewModelLazy;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LoginViewModel;

import com.google.android.gms.auth.api.phone.SmsRetriever;
import com.google.android.gms.auth.api.phone.SmsRetrieverClient;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.TaskExecutors;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;


import java.util.concurrent.Executor;

public final class LoginISPOTPActivity extends BaseActivity {
    public static final int DEFAULT_STATE;
    /**
     * Empty until onCreate copies the required "customerId" extra into it.
     */
    public String customerId;
    public final int layoutResId;
    public final Lazy commonDatabaseViewModel;
    /**
     * Null until onStart assigns it; onStop reads it to unregister, so it relies on onStart having
     * run first.
     */
    public SmsBroadcastReceiver smsUserConsentReceiver;
    public final Lazy viewModelLazy;

    static {
        DEFAULT_STATE = 0;
    }

    public LoginISPOTPActivity() {
        super();
        this.layoutResId = R.layout.activity_login_isp_otp;
        this.customerId = "";
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.commonDatabaseViewModel = AppUtils.lazy(mode, new LoginIspOtpDatabaseViewModelLazy(this, null, null));
        this.viewModelLazy = AppUtils.lazy(mode, new LoginIspOtpLoginViewModelLazy(this, null, null));
    }

    public final LoginViewModel getViewModel() {
        return (LoginViewModel) this.viewModelLazy.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        ViewPumpContextWrapper.Companion wrapper = ViewPumpContextWrapper.Companion;
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(wrapper.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // Only request code 100 with RESULT_OK and non-null data is handled; anything else
        // leaves the pin view untouched.
        if(requestCode == 100 && resultCode == RESULT_OK && intent != null) {
            // SmsRetriever.EXTRA_SMS_MESSAGE carries the full text of the message the user agreed
            // to share.
            String smsMessage = intent.getStringExtra(SmsRetriever.EXTRA_SMS_MESSAGE);
            AppUtils.log(AppUtils.getTag(this) + "Received SMS: " + smsMessage);
            String otp = null;
            if(smsMessage != null) {
                AppUtils.log(AppUtils.getTag(this) + "Delimiter length :17");
                // indexOf returns -1 when the phrase is absent; otp then stays null and the PIN
                // view gets null text.
                int index = smsMessage.indexOf("Your OTP code is ");
                AppUtils.log(AppUtils.getTag(this) + "Index :  " + smsMessage + "[index] " + index);
                if(index != -1) {
                    // 17 is the length of "Your OTP code is "; the code has 4 digits
                    int startIndex = index + 17;
                    AppUtils.log(AppUtils.getTag(this) + "Start index : " + startIndex);
                    // For example, with "Your OTP code is 4821. Thanks", index is 0, startIndex is
                    // 17 and substring(17, 21) gives "4821"; anything after the fourth character
                    // is ignored.
                    otp = smsMessage.substring(startIndex, startIndex + 4);
                    // Kotlin's null check on the substring result throws if it were null.
                    Intrinsics.checkNotNullExpressionValue(otp, "(this as java.lang.Strin\u2026ing(startIndex, endIndex)");
                    AppUtils.log(AppUtils.getTag(this) + "Code : " + otp);
                }
            }
            AppUtils.log(AppUtils.getTag(this) + "Received OTP: " + otp);
            ((PinView) this.findViewById(R.id.text_view_login_isp_otp_code)).setText(otp);
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getStringExtra returns null when the extra is absent, and checkNotNull then throws, so
        // whoever starts this screen must put a "customerId" string in the intent.
        String customerIdExtra = this.getIntent().getStringExtra("customerId");
        Intrinsics.checkNotNull(customerIdExtra);
        this.customerId = customerIdExtra;
        // Start listening for an incoming SMS through the user consent API
        SmsRetrieverClient smsClient = SmsRetriever.getClient(this);
        // A null sender accepts a message from any number. The task only reports whether listening
        // started, and the message itself comes later through the SMS_RETRIEVED broadcast.
        Task<Void> consentTask = smsClient.startSmsUserConsent(null);
        LoginIspOtpListeningSuccessListener successListener = new LoginIspOtpListeningSuccessListener(this);
        // Both listeners run on the main thread, so they can touch views directly.
        Executor executor = TaskExecutors.MAIN_THREAD;
        consentTask.addOnSuccessListener(executor, successListener);
        consentTask.addOnFailureListener(executor, new LoginIspOtpListeningFailureListener(this));
        ((ImageView) this.findViewById(R.id.image_view_login_isp_otp_back)).setOnClickListener(new LoginIspOtpBackListener(this));
        ((Button) this.findViewById(R.id.button_login_isp_otp)).setOnClickListener(new LoginIspOtpValidateListener(this));
        ((TextView) this.findViewById(R.id.text_view_login_isp_otp_resend)).setOnClickListener(new LoginIspOtpResendListener(this));
        ((CommonDatabaseViewModel) this.commonDatabaseViewModel.getValue()).isProfileActive.observe(this, new LoginIspOtpProfileObserver<>(this));
        // Codes 0 to 3 choose the login, loginUser, error and loading handling inside
        // LoginIspOtpObserver, and they must match what that class expects. Each subscription ends
        // with this activity's lifecycle.
        this.getViewModel().login.observe(this, new LoginIspOtpObserver<>(0, this));
        this.getViewModel().loginUser.observe(this, new LoginIspOtpObserver<>(1, this));
        this.getViewModel().error.observe(this, new LoginIspOtpObserver<>(2, this));
        this.getViewModel().loading.observe(this, new LoginIspOtpObserver<>(3, this));
    }

    @Override
    public void onStart() {
        super.onStart();
        // A new receiver is built on every start, so the one onStop unregisters is always the one
        // registered here.
        SmsBroadcastReceiver newReceiver = new SmsBroadcastReceiver();
        LoginIspOtpSmsListener smsListener = new LoginIspOtpSmsListener(this);
        Intrinsics.checkNotNullParameter(smsListener, "<set-?>");
        // The listener is attached before registration so it is in place before any broadcast can
        // arrive.
        newReceiver.smsBroadcastReceiverListener = smsListener;
        this.smsUserConsentReceiver = newReceiver;
        IntentFilter filter = new IntentFilter(SmsRetriever.SMS_RETRIEVED_ACTION);
        SmsBroadcastReceiver receiver = this.smsUserConsentReceiver;
        if(receiver != null) {
            // SEND_PERMISSION limits delivery to senders that hold the Play services permission,
            // and the null handler makes onReceive run on the main thread.
            this.registerReceiver(receiver, filter, SmsRetriever.SEND_PERMISSION, null);
            return;
        }
        // Reached only if the field were still null after the assignment above; it throws Kotlin's
        // uninitialized-property error.
        Intrinsics.throwUninitializedPropertyAccessException("mySMSUserConsentBroadcastReceiver");
        throw null;
    }

    @Override
    public void onStop() {
        super.onStop();
        SmsBroadcastReceiver receiver = this.smsUserConsentReceiver;
        if(receiver != null) {
            // This balances the registration made in onStart; unregisterReceiver throws
            // IllegalArgumentException for a receiver that is not registered.
            this.unregisterReceiver(receiver);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mySMSUserConsentBroadcastReceiver");
        throw null;
    }
}

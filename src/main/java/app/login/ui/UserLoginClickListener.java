/*
 * Click listener that hides the keyboard, checks the username/phone field with
 * AppUtils.isValidText and the password field with AppUtils.isValidPassword, and acts only when
 * both pass. It then subscribes a ProfileActiveObserver to CommonDatabaseViewModel.profileActive
 * and sends a "user" LoginDataRequest through the activity's view model. After that it attaches
 * LoginUserObserver instances to that view model's login, error and loading values. A failed check
 * only logs.
 */
package app.login.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.LoginDataRequest;
import com.zalmedex.viatv.ott.ui.login.LoginUserActivity;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import com.zalmedex.viatv.ott.ui.login.LoginUserObserver;

/**
 * An implementation of {@link View.OnClickListener} to submit {@link LoginUserActivity} forms.
 *
 */
public final class UserLoginClickListener implements View.OnClickListener {
    public final LoginUserActivity activity;

    /**
     * Constructs a new instance of {@link UserLoginClickListener}, given an {@link LoginUserActivity}.
     *
     * @param activity The {@link LoginUserActivity}.
     */
    public UserLoginClickListener(LoginUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {

        // The root layout is looked up and cast on every tap, and the keyboard is hidden before
        // validation, so it closes even when validation fails.
        ConstraintLayout rootLayout = (ConstraintLayout) activity.findViewById(R.id.root_login_user);
        AppUtils.setKeyboardVisible(rootLayout, activity, false);

        //Validate username/phone and password
        Boolean isValidatedUsername;
        Boolean isValidatedPassword;
        Boolean isValidated;

        isValidatedUsername = AppUtils.isValidText(activity.findViewById(R.id.edit_text_login_user_username_phone));
        isValidatedPassword = AppUtils.isValidPassword(activity.findViewById(R.id.edit_text_login_user_password));

        // Both validators already ran above, so a bad username does not skip the password check;
        // the unboxed & is true only when both results are true.
        isValidated = isValidatedUsername & isValidatedPassword;

        // The log text calls both validators a second time rather than reusing the stored results.
        AppUtils.log(AppUtils.getTag(activity) + "Is validated? :" + isValidated +
                " --" + AppUtils.isValidText(activity.findViewById(R.id.edit_text_login_user_username_phone)) + " - " + AppUtils.isValidPassword(activity.findViewById(R.id.edit_text_login_user_password)));
        if (isValidated) {
            AppUtils.log(AppUtils.getTag(activity) + "Is validated? :" + isValidated +
                    " --" + AppUtils.isValidText(activity.findViewById(R.id.edit_text_login_user_username_phone)) + " - " + AppUtils.isValidPassword(activity.findViewById(R.id.edit_text_login_user_password)));

            // An earlier tap's observers are removed first, so each result is handled once.
            ((CommonDatabaseViewModel) activity.commonDatabaseViewModel.getValue()).profileActive.removeObservers(activity);
            ((CommonDatabaseViewModel) activity.commonDatabaseViewModel.getValue()).profileActive.observe(activity, new ProfileActiveObserver<>(activity));

            // The username/phone and password texts go into the request, with the login type "user".
            activity.getViewModel().getLogin(new LoginDataRequest(String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_login_user_username_phone)).getText()), "user", String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_login_user_password)).getText())));
            // Each observer is removed, then re-added, so repeated taps keep one observer per
            // value on this activity. The three LoginUserObserver instances differ only in their
            // first argument: 0 for login, 1 for error and 2 for loading.
            activity.getViewModel().login.removeObservers(activity);
            activity.getViewModel().login.observe(activity, new LoginUserObserver<>(0, activity));
            activity.getViewModel().error.removeObservers(activity);
            activity.getViewModel().error.observe(activity, new LoginUserObserver<>(1, activity));
            activity.getViewModel().loading.removeObservers(activity);
            activity.getViewModel().loading.observe(activity, new LoginUserObserver<>(2, activity));
        }
    }
}

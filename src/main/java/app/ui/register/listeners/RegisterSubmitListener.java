/*
 * Handles the registration screen's submit button: it hides the keyboard, runs each field's
 * validator, and only when all pass builds a RegisterDataRequest from the field texts and starts
 * the request coroutine in the activity's RegisterViewModel. Field values are read from the views
 * again at each use rather than kept, so the request holds whatever the fields contain at the
 * moment of the tap. After starting the request it reattaches RegisterObserver instances to the
 * view model's result, error and loading streams, which is how the activity hears the outcome.
 */
package app.ui.register.listeners;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.RegisterDataRequest;
import com.zalmedex.viatv.ott.ui.register.RegisterUserActivity;

import java.util.List;
import java.util.Objects;

import androidx.lifecycle.ViewModelKt;

import app.ui.base.AppUtils;
import app.viewmodel.RegisterViewModel;
import app.viewmodel.RegisterRequestCoroutine;

import kotlin.jvm.internal.Intrinsics;

import com.zalmedex.viatv.ott.ui.register.RegisterObserver;

/**
 * The Register submit listener.
 */
public final class RegisterSubmitListener implements View.OnClickListener {

    /**
     * The Activity.
     */
    private final RegisterUserActivity activity;

    /**
     * Instantiates a new Register submit listener.
     *
     * @param activity the activity
     */
    public RegisterSubmitListener(RegisterUserActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        RegisterUserActivity activity = this.activity;
        ConstraintLayout rootLayout = activity.findViewById(R.id.root_register_user);
        // Throws if the current content view has no view with this id, so a layout that drops it
        // stops the tap here, before any validation.
        Intrinsics.checkNotNullExpressionValue(rootLayout, "root_register_user");
        // The keyboard is hidden before any field is validated or read.
        AppUtils.setKeyboardVisible(rootLayout, activity, false);
        // Non-short-circuit: every field is validated, even after one has failed
        TextInputEditText fullNameField = activity.findViewById(R.id.edit_text_register_user_full_name);
        Intrinsics.checkNotNullExpressionValue(fullNameField, "edit_text_register_user_full_name");
        // The flag starts from the full name check, and each later check is combined with &=, so
        // one false keeps it false: true, false, true ends as false.
        boolean isValid = AppUtils.validateRequired(fullNameField);
        TextInputEditText emailField = activity.findViewById(R.id.edit_text_register_user_email_id);
        Intrinsics.checkNotNullExpressionValue(emailField, "edit_text_register_user_email_id");
        isValid &= AppUtils.validateEmail(emailField);
        TextInputEditText phoneNumberField = activity.findViewById(R.id.edit_text_register_user_phone_number);
        Intrinsics.checkNotNullExpressionValue(phoneNumberField, "edit_text_register_user_phone_number");
        isValid &= AppUtils.validateRequired(phoneNumberField);
        TextInputEditText cityField = activity.findViewById(R.id.edit_text_register_user_city);
        Intrinsics.checkNotNullExpressionValue(cityField, "edit_text_register_user_city");
        isValid &= AppUtils.validateRequired(cityField);
        TextInputEditText passwordField = activity.findViewById(R.id.edit_text_register_user_password);
        Intrinsics.checkNotNullExpressionValue(passwordField, "edit_text_register_user_password");
        isValid &= AppUtils.validatePassword(passwordField);
        TextInputEditText passwordFieldAgain = activity.findViewById(R.id.edit_text_register_user_password);
        Intrinsics.checkNotNullExpressionValue(passwordFieldAgain, "edit_text_register_user_password");
        isValid &= AppUtils.validatePassword(passwordFieldAgain);
        TextInputEditText confirmPasswordField = activity.findViewById(R.id.edit_text_register_user_confirm_password);
        Intrinsics.checkNotNullExpressionValue(confirmPasswordField, "edit_text_register_user_confirm_password");
        // Confirm password is checked against the password field's current text; String.valueOf
        // turns a null getText() into the text "null".
        isValid &= AppUtils.validateConfirmPassword(confirmPasswordField, String.valueOf(
                ((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_password)).getText()));
        // Logs the overall flag, then each validator's result in the order full name, email,
        // phone, city, password, confirm password, calling every validator again to get them.
        AppUtils.log(AppUtils.getTag(activity) + "Is validated? :" + isValid + " --" + AppUtils.validateRequired(
                (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_full_name)) + " - " + AppUtils.validateEmail(
                (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_email_id)) + " - " + AppUtils.validateRequired(
                (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_phone_number)) + " - " + AppUtils.validateRequired(
                (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_city)) + " - " + AppUtils.validatePassword(
                (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_password)) + " - " + AppUtils.validateConfirmPassword(
                (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_confirm_password),
                String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_password)).getText())));
        // Only a fully valid form goes on to the request; otherwise the click ends after the log.
        if (isValid) {
            AppUtils.log(AppUtils.getTag(activity) + "Is validated? :" + isValid + " --" + AppUtils.validateRequired(
                    (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_full_name)) + " - " + AppUtils.validateEmail(
                    (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_email_id)) + " - " + AppUtils.validateRequired(
                    (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_phone_number)) + " - " + AppUtils.validateRequired(
                    (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_city)) + " - " + AppUtils.validatePassword(
                    (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_password)) + " - " + AppUtils.validateConfirmPassword(
                    (TextInputEditText) activity.findViewById(R.id.edit_text_register_user_confirm_password),
                    String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_password)).getText())));
            RegisterViewModel registerViewModel = activity.getViewModel();
            String fullName = String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_full_name)).getText());
            Intrinsics.checkNotNullParameter(fullName, "name");
            // The first name is element 0 of the split, the one part taken without a size check.
            String firstName = AppUtils.splitName(fullName).get(0);
            String fullNameForMiddle = String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_full_name)).getText());
            Intrinsics.checkNotNullParameter(fullNameForMiddle, "name");
            List<String> nameParts = AppUtils.splitName(fullNameForMiddle);
            // The empty string is the default for both the middle name and the last name.
            String lastName = "";
            // Traced for "a b c": first a, middle b (more than two parts), last c (more than one
            // part). For "a b" the middle is empty and the last is b; for "a" both are empty; for
            // "a b c d" the middle is b, the last is d, and c is not sent.
            String middleName = nameParts.size() > 2 ? nameParts.get(1) : lastName;
            String fullNameForLast = String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_full_name)).getText());
            Intrinsics.checkNotNullParameter(fullNameForLast, "name");
            List<String> lastNameParts = AppUtils.splitName(fullNameForLast);
            // A one-part name keeps lastName empty instead of repeating the first name as the
            // last.
            if (lastNameParts.size() > 1) {
                lastName = lastNameParts.get(lastNameParts.size() - 1);
            }
            // Arguments go in the order first, middle, last name, phone, city, email, password,
            // confirm password, each read from its view again here.
            RegisterDataRequest registerDataRequest = new RegisterDataRequest(firstName, middleName, lastName, String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_phone_number)).getText()), String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_city)).getText()), String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_email_id)).getText()), String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_password)).getText()), String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_register_user_confirm_password)).getText()));
            // Throws NullPointerException if the activity gave no view model, before loading is
            // set or the request launched.
            Objects.requireNonNull(registerViewModel);
            Intrinsics.checkNotNullParameter(registerDataRequest, "registerDataRequest");
            // Loading is switched on before the coroutine is launched, so it is already true when
            // the request begins.
            registerViewModel.loading.setValue(Boolean.TRUE);
            // Runs RegisterRequestCoroutine with this view model and request in the view model's
            // viewModelScope, which is cancelled when the view model is cleared.
            AppUtils.launch(ViewModelKt.getViewModelScope(registerViewModel), null, 0, new RegisterRequestCoroutine(registerViewModel, registerDataRequest, null), 3, null);
            // The first RegisterObserver argument matches the stream it is attached to: 0 for
            // registerResult, 1 for error, 2 for loading. An earlier tap's observers are removed
            // first, so each result is handled once.
            activity.getViewModel().registerResult.removeObservers(activity);
            // Observers are bound to the activity as lifecycle owner, so they stop receiving
            // updates once it is destroyed.
            activity.getViewModel().registerResult.observe(activity, new RegisterObserver<>(0, activity));
            activity.getViewModel().error.removeObservers(activity);
            activity.getViewModel().error.observe(activity, new RegisterObserver<>(1, activity));
            activity.getViewModel().loading.removeObservers(activity);
            // Attached after the request is started; each remove before observe keeps repeated
            // taps from stacking observers on a stream.
            activity.getViewModel().loading.observe(activity, new RegisterObserver<>(2, activity));
        }
    }
}

/*
 * Click listener that hides the keyboard and checks the customer-id field with
 * AppUtils.isValidText. Only when that check passes does it send the field's text to the
 * activity's view model as a LoginDataRequest of type "isp"; a failed check only logs.
 */
package app.login.ui;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.textfield.TextInputEditText;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.request.LoginDataRequest;
import com.zalmedex.viatv.ott.ui.login.LoginISPActivity;

import app.ui.base.AppUtils;

public final class IspLoginClickListener implements View.OnClickListener {
    public final LoginISPActivity activity;

    public IspLoginClickListener(LoginISPActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        Boolean isValidated;

        // The keyboard is hidden before validation, so it closes whether or not the check passes.
        ConstraintLayout rootLayout = (ConstraintLayout) activity.findViewById(R.id.root_login_isp);
        AppUtils.setKeyboardVisible(rootLayout, activity, false);

        isValidated = AppUtils.isValidText(activity.findViewById(R.id.edit_text_login_isp_customer_id));

        AppUtils.log(AppUtils.getTag(activity) + "Is validated? :" + isValidated +
                " --" + AppUtils.isValidText(activity.findViewById(R.id.edit_text_login_isp_customer_id)));

        if (isValidated) {
            AppUtils.log(AppUtils.getTag(activity) + "Is validated? :" + isValidated +
                    " --" + AppUtils.isValidText(activity.findViewById(R.id.edit_text_login_isp_customer_id)));
            // The field is looked up again and its text is read through String.valueOf, which
            // yields the text "null" for a null value instead of throwing.
            activity.getViewModel().getLogin(new LoginDataRequest(String.valueOf(((TextInputEditText) activity.findViewById(R.id.edit_text_login_isp_customer_id)).getText()), "isp"));
        }
    }
}

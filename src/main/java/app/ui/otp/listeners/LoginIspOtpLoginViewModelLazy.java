/*
 * A zero-argument function that holds a ViewModelStoreOwner and gets that owner's LoginViewModel
 * from AppUtils.getViewModel when invoked. Construction does nothing beyond storing the owner.
 */
package app.ui.otp.listeners;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;

import app.viewmodel.LoginViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class LoginIspOtpLoginViewModelLazy extends Lambda<Object> implements Function0<Object> {
    public final ViewModelStoreOwner owner;

    /**
     * Creates a LoginViewModel for owner each time invoke() is called, with null for the remaining
     * arguments.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(LoginViewModel.class), null);
    }

    /**
     * The qualifier and parameters are ignored. super(0) records zero arity for the Function0
     * contract.
     */
    public LoginIspOtpLoginViewModelLazy(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

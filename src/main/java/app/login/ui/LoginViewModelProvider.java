package app.login.ui;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;
import s0.t.c.s;

/**
 * Lazily resolves the {@link LoginViewModel} of the given owner.
 */
public final class LoginViewModelProvider extends s0.t.c.i implements s0.t.b.a {
    public final a0 owner;

    /**
     * @param owner the owner the view model is resolved for.
     * @param qualifier the view model qualifier, not used.
     * @param b the view model parameters, not used.
     */
    public LoginViewModelProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a b) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves LoginViewModel for owner each time d() runs. Qualifier and parameters are passed as
     * null, so the constructor's values never take effect.
     */
    @Override
    public Object d() {
        Object value = AppUtils.getViewModel(owner, null, s.a(LoginViewModel.class), null);
        return value;
    }
}

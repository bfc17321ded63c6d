package app.login.ui;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;
import s0.t.c.s;

/**
 * Lazily resolves the {@link LoginViewModel} of the given owner.
 */
public final class LoginUserViewModelProvider extends s0.t.c.i implements s0.t.b.a {
    public final a0 owner;

    public LoginUserViewModelProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves LoginViewModel for owner on each call; the constructor's qualifier and parameters
     * are never passed on.
     */
    @Override
    public Object d() {
        Object value = AppUtils.getViewModel(owner, null, s.a(LoginViewModel.class), null);
        return value;
    }
}

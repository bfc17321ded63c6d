package app.ui.otp.listeners;

import o0.p.a0;

import app.ui.base.AppUtils;

import app.viewmodel.LoginViewModel;

import s0.t.c.s;

public final class LoginIspOtpViewModelLazy extends s0.t.c.i implements s0.t.b.a {
    public final a0 owner;

    /**
     * Creates a LoginViewModel for owner each time d() is called, with null for the remaining
     * arguments.
     */
    @Override
    public Object d() {
        return AppUtils.createViewModel(this.owner, null, s.a(LoginViewModel.class), null);
    }

    public LoginIspOtpViewModelLazy(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }
}

package app.ui.otp.listeners;

import o0.p.a0;

import app.ui.base.AppUtils;

import app.viewmodel.CommonDatabaseViewModel;

import s0.t.c.s;

public final class LoginIspOtpViewModelInitializer extends s0.t.c.i implements s0.t.b.a {
    public final a0 owner;

    /**
     * Creates a CommonDatabaseViewModel for owner each time d() is called, passing null for the
     * other createViewModel arguments.
     */
    @Override
    public Object d() {
        return AppUtils.createViewModel(this.owner, null, s.a(CommonDatabaseViewModel.class), null);
    }

    public LoginIspOtpViewModelInitializer(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }
}

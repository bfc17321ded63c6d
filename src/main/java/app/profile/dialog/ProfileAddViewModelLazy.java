package app.profile.dialog;

import o0.p.a0;

import app.ui.base.AppUtils;

import app.viewmodel.ProfileViewModel;

import s0.t.c.s;

public final class ProfileAddViewModelLazy extends s0.t.c.i implements s0.t.b.a {
    public final a0 owner;

    /**
     * Creates a ProfileViewModel for owner each time d() is called, passing null for the other
     * createViewModel arguments.
     */
    @Override // s0.t.b.a
    public Object d() {
        return AppUtils.createViewModel(this.owner, null, s.a(ProfileViewModel.class), null);
    }

    public ProfileAddViewModelLazy(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }
}

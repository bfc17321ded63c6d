package app.login.ui;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import s0.t.c.s;

/**
 * Lazily resolves the {@link CommonDatabaseViewModel} of the given owner.
 */
public final class ProfileViewModelProvider extends s0.t.c.i implements s0.t.b.a {
    public final a0 owner;

    public ProfileViewModelProvider(final a0 owner, final w0.b.c.l.a qualifier, final s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves CommonDatabaseViewModel for owner on each call. The constructor's qualifier and
     * parameters are dropped and null is passed.
     */
    @Override
    public Object d() {
        Object c = AppUtils.getViewModel(this.owner, null, s.a(CommonDatabaseViewModel.class), null);
        return c;
    }
}

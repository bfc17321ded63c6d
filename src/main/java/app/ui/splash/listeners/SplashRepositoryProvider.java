package app.ui.splash.listeners;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

import s0.t.c.i;
import s0.t.c.s;

/**
 * The type Splash repository provider.
 */
public final class SplashRepositoryProvider extends i implements s0.t.b.a {

    /**
     * The Owner.
     */
    private final a0 owner;

    /**
     * Instantiates a new Splash repository provider.
     *
     * @param owner the owner
     */
    public SplashRepositoryProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the CommonDatabaseViewModel held for owner by class alone; the constructor's
     * qualifier and parameters play no part.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(owner, null, s.a(CommonDatabaseViewModel.class), null);
    }
}

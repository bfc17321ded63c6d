package app.ui.splash.listeners;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.VersionCheckViewModel;

import s0.t.c.i;
import s0.t.c.s;

/**
 * The type Version check view model provider.
 */
public final class VersionCheckViewModelProvider extends i implements s0.t.b.a {

    /**
     * The Owner.
     */
    private final a0 owner;

    /**
     * Instantiates a new Version check view model provider.
     *
     * @param owner the owner
     */
    public VersionCheckViewModelProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves the VersionCheckViewModel held for owner, looked up by class with no qualifier or
     * parameters; the constructor's extra arguments go unused.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(owner, null, s.a(VersionCheckViewModel.class), null);
    }
}

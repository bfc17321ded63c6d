package app.ui.splash.listeners;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.LoginViewModel;

import s0.t.c.i;
import s0.t.c.s;

/**
 * The type Config view model provider.
 */
public final class ConfigViewModelProvider extends i implements s0.t.b.a {

    /**
     * The Owner.
     */
    private final a0 owner;

    /**
     * Instantiates a new Config view model provider.
     *
     * @param owner the owner
     */
    public ConfigViewModelProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Resolves LoginViewModel for owner by class alone, with no qualifier or parameters passed on.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(owner, null, s.a(LoginViewModel.class), null);
    }
}

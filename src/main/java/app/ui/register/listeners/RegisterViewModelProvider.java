package app.ui.register.listeners;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.PlayerViewModel;

import s0.t.c.i;
import s0.t.c.s;

/**
 * The type Register view model provider.
 */
public final class RegisterViewModelProvider extends i implements s0.t.b.a {

    /**
     * The Owner.
     */
    private final a0 owner;

    /**
     * Instantiates a new Register view model provider.
     *
     * @param owner the owner
     */
    public RegisterViewModelProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Returns the PlayerViewModel held for owner, looked up by class alone; the qualifier and
     * parameters given to the constructor are never used.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(owner, null, s.a(PlayerViewModel.class), null);
    }
}

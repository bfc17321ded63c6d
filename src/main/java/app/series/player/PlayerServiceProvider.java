package app.series.player;

import app.ui.base.AppUtils;
import app.viewmodel.ProfileViewModel;

import o0.p.a0;
import s0.t.c.i;
import s0.t.c.s;

public final class PlayerServiceProvider extends i implements s0.t.b.a {

    public final a0 owner;

    public PlayerServiceProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Each call asks AppUtils.getViewModel for the ProfileViewModel of owner; only owner is held.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(this.owner, null, s.a(ProfileViewModel.class), null);
    }
}

package app.series.player;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

import o0.p.a0;
import s0.t.c.i;
import s0.t.c.s;

public final class ProfileDataProvider extends i implements s0.t.b.a {

    public final a0 owner;

    public ProfileDataProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Each call asks AppUtils.getViewModel for the CommonDatabaseViewModel of owner; only owner is
     * held by this provider.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(this.owner, null, s.a(CommonDatabaseViewModel.class), null);
    }
}

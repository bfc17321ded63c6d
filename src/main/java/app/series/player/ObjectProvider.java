package app.series.player;

import app.ui.base.AppUtils;
import app.viewmodel.StreamViewModel;

import o0.p.a0;
import s0.t.c.i;
import s0.t.c.s;

public final class ObjectProvider extends i implements s0.t.b.a {

    public final a0 owner;

    public ObjectProvider(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.owner = owner;
    }

    /**
     * Each call asks AppUtils.getViewModel for the StreamViewModel of owner; only owner is held.
     */
    @Override
    public Object d() {
        return AppUtils.getViewModel(this.owner, null, s.a(StreamViewModel.class), null);
    }
}

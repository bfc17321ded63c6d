package app.livetv.player;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

/**
 * Deferred factory for the CommonDatabaseViewModel scoped to the given owner; it runs on the
 * delegate's first read.
 */
public final class ChannelViewModelInitializer extends s0.t.c.i implements s0.t.b.a {
    public final a0 $owner$inlined;

    public ChannelViewModelInitializer(a0 owner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.$owner$inlined = owner;
    }

    @Override // s0.t.b.a
    public final Object d() {
        return AppUtils.getViewModel(this.$owner$inlined, null, s0.t.c.s.a(CommonDatabaseViewModel.class), null);
    }
}

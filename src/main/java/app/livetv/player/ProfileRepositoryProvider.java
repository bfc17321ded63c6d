package app.livetv.player;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.LiveTVViewModel;

/**
 * d() returns the LiveTVViewModel obtained for storeOwner. The qualifier and parameters arguments
 * are unused.
 */
public final class ProfileRepositoryProvider extends s0.t.c.i implements s0.t.b.a {
    public final a0 storeOwner;
    
    public ProfileRepositoryProvider(a0 storeOwner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
    
    @java.lang.Override()
    public Object d() {
        return AppUtils.getViewModel(storeOwner, null, s0.t.c.s.a(LiveTVViewModel.class), null);
    }
}

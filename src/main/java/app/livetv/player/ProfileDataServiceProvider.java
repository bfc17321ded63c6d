package app.livetv.player;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.ProfileViewModel;

/**
 * d() returns the ProfileViewModel obtained for storeOwner. The qualifier and parameters arguments
 * are unused.
 */
public final class ProfileDataServiceProvider extends s0.t.c.i implements s0.t.b.a {
    public final a0 storeOwner;
    
    public ProfileDataServiceProvider(a0 storeOwner, w0.b.c.l.a qualifier, s0.t.b.a parameters) {
        super(0);
        this.storeOwner = storeOwner;
    }
    
    @java.lang.Override()
    public Object d() {
        return AppUtils.getViewModel(storeOwner, null, s0.t.c.s.a(ProfileViewModel.class), null);
    }
}

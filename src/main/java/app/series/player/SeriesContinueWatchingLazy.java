package app.series.player;

import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

/**
 * Resolves the CommonDatabaseViewModel for the owner each time d runs.
 */
public final class SeriesContinueWatchingLazy extends s0.t.c.i implements s0.t.b.a {
    public final o0.p.a0 owner;

    @Override
    public Object d() {
        CommonDatabaseViewModel model =
                AppUtils.getViewModel(owner, null, s0.t.c.s.a(CommonDatabaseViewModel.class), null);
        return model;
    }
    
    /**
     * qualifier and parameters are accepted but never stored; getViewModel always receives null
     * for both.
     */
    public SeriesContinueWatchingLazy(
            o0.p.a0 owner,
            w0.b.c.l.a qualifier,
            s0.t.b.a parameters
    ) {
        super(0);
        this.owner = owner;
    }
}

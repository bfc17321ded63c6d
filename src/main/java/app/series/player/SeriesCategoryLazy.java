package app.series.player;

import app.ui.base.AppUtils;
import app.viewmodel.SeriesCategoryViewModel;

/**
 * Resolves the SeriesCategoryViewModel for the owner each time d runs.
 */
public final class SeriesCategoryLazy extends s0.t.c.i implements s0.t.b.a {
    public final o0.p.a0 owner;

    @Override
    public Object d() {
        SeriesCategoryViewModel model =
                AppUtils.getViewModel(owner, null, s0.t.c.s.a(SeriesCategoryViewModel.class), null);
        return model;
    }
    
    /**
     * qualifier and parameters are accepted but never stored; getViewModel always receives null
     * for both.
     */
    public SeriesCategoryLazy(
            o0.p.a0 owner,
            w0.b.c.l.a qualifier,
            s0.t.b.a parameters
    ) {
        super(0);
        this.owner = owner;
    }
}

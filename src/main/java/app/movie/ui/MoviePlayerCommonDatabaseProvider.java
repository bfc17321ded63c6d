package app.movie.ui;

import o0.p.a0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

/**
 * Lazy supplier of the CommonDatabaseViewModel for the given owner. The qualifier and parameters
 * arguments are ignored; invoke always passes null for both.
 */
public final class MoviePlayerCommonDatabaseProvider extends Lambda implements Function0 {
    public final a0 $this_getViewModel;

    public MoviePlayerCommonDatabaseProvider(a0 owner, w0.b.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.$this_getViewModel = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppUtils.getViewModel(this.$this_getViewModel, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
    }
}

package app.movie.ui;

import o0.p.a0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import app.ui.base.AppUtils;
import app.viewmodel.StreamViewModel;

/**
 * Lazy supplier of the StreamViewModel for the given owner. The qualifier and parameters arguments
 * are ignored, and invoke passes null in their place.
 */
public final class MoviePlayerStreamProvider extends Lambda implements Function0 {
    public final a0 $this_getViewModel;

    public MoviePlayerStreamProvider(a0 owner, w0.b.c.l.a qualifier, Function0 parameters) {
        super(0);
        this.$this_getViewModel = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppUtils.getViewModel(this.$this_getViewModel, null, Reflection.getOrCreateKotlinClass(StreamViewModel.class), null);
    }
}

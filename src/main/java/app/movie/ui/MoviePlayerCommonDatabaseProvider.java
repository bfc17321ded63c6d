/*
 * Lazily resolves a CommonDatabaseViewModel for the stored ViewModelStoreOwner through
 * AppUtils.getViewModel each time invoke runs. The constructor accepts a qualifier and a
 * parameters function but keeps neither, and invoke passes null for both.
 */
package app.movie.ui;

import androidx.lifecycle.ViewModelStoreOwner;
import org.koin.core.qualifier.Qualifier;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.jvm.functions.Function0;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;

public final class MoviePlayerCommonDatabaseProvider extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    public MoviePlayerCommonDatabaseProvider(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        return AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(CommonDatabaseViewModel.class), null);
    }
}

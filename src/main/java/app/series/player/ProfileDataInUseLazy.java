/*
 * Wraps a ProfileViewModel lookup as a zero-argument Kotlin function for SeriesFragment to pass to
 * AppUtils.lazy. Building the wrapper only records the owner, and the lookup itself waits for
 * invoke.
 */
package app.series.player;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * Resolves the ProfileViewModel for the owner each time invoke runs.
 */
public final class ProfileDataInUseLazy extends Lambda implements Function0 {
    /**
     * The fragment whose store is given to AppUtils.getViewModel on each call.
     */
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        ProfileViewModel viewModel = AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
        return viewModel;
    }
    
    public ProfileDataInUseLazy(
            ViewModelStoreOwner owner,
            Qualifier qualifier,
            Function0 parameters
    ) {
        // Arity 0 matches Function0.
        super(0);
        this.owner = owner;
    }
}

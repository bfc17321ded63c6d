/*
 * Supplies the ProfileViewModel for the add dialog's lazy property: invoke asks
 * AppUtils.getViewModel for that class, using the stored owner as the ViewModelStoreOwner.
 */
package app.profile.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;
import app.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

/**
 * @see ProfileAddDialog
 */
public final class ProfileAddViewModelLookup extends Lambda implements Function0 {
    public final ViewModelStoreOwner owner;

    @Override
    public Object invoke() {
        return AppUtils.getViewModel(owner, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
    }

    /**
     * Only owner is kept; qualifier and parameters are not stored, and invoke passes null in their
     * places.
     */
    public ProfileAddViewModelLookup(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

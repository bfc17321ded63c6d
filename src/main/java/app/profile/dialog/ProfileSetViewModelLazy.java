package app.profile.dialog;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;

import app.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.koin.core.qualifier.Qualifier;

public final class ProfileSetViewModelLazy extends Lambda<Object> implements Function0<Object> {
    public final ViewModelStoreOwner owner;

    /**
     * Creates a ProfileViewModel for owner each time invoke() is called, passing null for the other
     * createViewModel arguments.
     */
    @Override
    public Object invoke() {
        return AppUtils.getViewModel(this.owner, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
    }

    public ProfileSetViewModelLazy(ViewModelStoreOwner owner, Qualifier qualifier, Function0 parameters) {
        super(0);
        this.owner = owner;
    }
}

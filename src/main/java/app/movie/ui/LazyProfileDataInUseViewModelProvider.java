/*
 * Supplies the ProfileViewModel behind MovieFragment's profileDataInUseViewModel Lazy. invoke
 * calls AppUtils.getViewModel with the stored owner and ProfileViewModel's Kotlin class, and null
 * in both other slots. The qualifier and parameters arguments are discarded, not stored.
 */
package app.movie.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;

import app.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.qualifier.Qualifier;

public final class LazyProfileDataInUseViewModelProvider extends Lambda implements Function0 {

  public final ViewModelStoreOwner owner;

  public LazyProfileDataInUseViewModelProvider(ViewModelStoreOwner owner,
      @Nullable Qualifier qualifier,
      @Nullable Function0 parameters) {
    super(0);

    this.owner = owner;
  }

  @NotNull
  @Override
  public Object invoke() {
    return AppUtils.getViewModel(owner, null,
        Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
  }
}

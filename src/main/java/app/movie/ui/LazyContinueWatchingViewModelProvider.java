/*
 * Builds the ContinueWatchingViewModel for a Lazy. invoke passes the stored owner and the view
 * model's Kotlin class to AppUtils.getViewModel, with null in both other slots. The qualifier and
 * parameters given to the constructor are accepted but never kept.
 */
package app.movie.ui;

import androidx.lifecycle.ViewModelStoreOwner;

import app.ui.base.AppUtils;

import app.viewmodel.ContinueWatchingViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;
import org.koin.core.qualifier.Qualifier;

public final class LazyContinueWatchingViewModelProvider extends Lambda implements Function0 {

  public final ViewModelStoreOwner owner;

  public LazyContinueWatchingViewModelProvider(ViewModelStoreOwner owner,
      @Nullable Qualifier qualifier,
      @Nullable Function0 parameters) {
    super(0);

    this.owner = owner;
  }

  @NotNull
  @Override
  public Object invoke() {
    return AppUtils.getViewModel(owner, null,
        Reflection.getOrCreateKotlinClass(ContinueWatchingViewModel.class), null);
  }
}

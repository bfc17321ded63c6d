/*
 * Handles a click on the series category error view's retry control. It makes the category list
 * visible, hides the error view through AppUtils.showErrorView and asks the fragment's category
 * view model to load categories again. It reads the fragment's view fields directly, so they must
 * be bound before a click arrives.
 */
package app.series.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import kotlin.jvm.internal.Intrinsics;
import app.ui.base.AppUtils;

public final class ErrorRetryClickListener implements View.OnClickListener {
    public final SeriesFragment fragment;

    public ErrorRetryClickListener(SeriesFragment seriesFragment) {
        this.fragment = seriesFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        SeriesFragment seriesFragment = this.fragment;
        Intrinsics.checkNotNullParameter(seriesFragment, "this$0");
        ViewGroup recyclerView = seriesFragment.recyclerViewSeriesCategory;
        // A missing field throws UninitializedPropertyAccessException naming it, and the throw
        // null after it is never reached. Because the checks run one at a time, a click with
        // includeError unbound still leaves the list visible before it fails.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesCategory");
            throw null;
        }
        // The list is shown before the error view is hidden.
        recyclerView.setVisibility(View.VISIBLE);
        View errorView = seriesFragment.includeError;
        if (errorView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("includeError");
            throw null;
        }
        TextView textView = seriesFragment.textViewErrorMessage;
        if (textView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
            throw null;
        }
        ImageView imageView = seriesFragment.imageViewErrorIcon;
        if (imageView != null) {
            // Hide the error view and reload the first page of categories
            AppUtils.showErrorView(false, errorView, textView, imageView, 0, "");
            // The load runs only after all four views are bound and the error view is hidden, and
            // it passes 0 and 10 as its arguments.
            seriesFragment.getSeriesCategoryViewModel().loadSeriesCategories(0, 10);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
        throw null;
    }
}

/*
 * Resets the live TV fragment after an error and asks for the channel list again. It makes the
 * category list visible, hides the error panel with the same showErrorView call onViewCreated
 * uses, and then calls getLiveTV on the fragment's view model. No observer is added here; the
 * observers set up in onViewCreated stay in place.
 */
package app.livetv.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import app.ui.base.AppUtils;

import kotlin.jvm.internal.Intrinsics;

public final class RetryClickListener implements View.OnClickListener {
    public final LiveTVFragment fragment;

    public RetryClickListener(LiveTVFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public final void onClick(View view) {
        LiveTVFragment fragment = this.fragment;
        ViewGroup recyclerView = fragment.recyclerViewLiveTVCategory;
        // A null field ends the click with an UninitializedPropertyAccessException; the list is
        // made visible before the error views are checked.
        if (recyclerView == null) {
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
            throw null;
        }
        recyclerView.setVisibility(View.VISIBLE);
        View includeError = fragment.includeError;
        if (includeError == null) {
            Intrinsics.throwUninitializedPropertyAccessException("includeError");
            throw null;
        }
        TextView textViewErrorMessage = fragment.textViewErrorMessage;
        if (textViewErrorMessage == null) {
            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
            throw null;
        }
        ImageView imageViewErrorIcon = fragment.imageViewErrorIcon;
        if (imageViewErrorIcon == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
            throw null;
        }
        // Hides the error panel with false, in the same way as in onViewCreated.
        AppUtils.showErrorView(false, includeError, textViewErrorMessage, imageViewErrorIcon, 0, "");
        // Runs only after the views are reset, and is the same request onResume makes.
        fragment.getLiveTVViewModel().getLiveTV();
    }
}

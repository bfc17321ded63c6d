/*
 * Handles three observed streams for a LiveTVFragment, with the branch chosen by the kind given at
 * construction: 0 receives the live TV category response, 1 an error response and 2 the loading
 * flag. Every call first logs the value with the fragment's tag, then reads the fragment's view
 * and adapter fields directly. If any of those fields is still null when a value arrives, the call
 * throws UninitializedPropertyAccessException. Kind 0 drops categories that have no channels,
 * stores the rest in the fragment's categories field and hands that list to the adapter. Kind 1
 * routes by status code to login, profile, a service-unavailable notice or the inline error view,
 * and kind 2 shows or hides the progress bar.
 */
package app.livetv.player;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Observer;

import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.data.response.LiveTVDataResponse;

import java.util.ArrayList;
import java.util.List;

import app.ott.ui.adapter.LiveTvCategoryAdapter;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import app.ui.base.AppUtils;
import app.ui.base.BaseResponse;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;

/**
 * One class serves all three streams: kind picks the branch in onChanged, and owner is the
 * fragment, held as Object and cast to LiveTVFragment at each use.
 */
public final class LiveTVCategoriesObserver<T> implements Observer<T> {
    /**
     * Only 0, 1 and 2 are handled; any other value makes every onChanged call reach throw null,
     * which throws a NullPointerException.
     */
    public final int kind;
    public final Object owner;

    public LiveTVCategoriesObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            StringBuilder stringBuilder;
            if (kind == 1) {
                // The kind 1 stream must carry ErrorDataResponse values, or this cast fails; a
                // null value is logged and then ignored.
                BaseResponse errorResponse = (ErrorDataResponse) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVFragment) this.owner));
                stringBuilder.append("@@live tv showError ");
                stringBuilder.append(errorResponse);
                AppUtils.log(stringBuilder.toString());
                if (errorResponse != null) {
                    // Status 401 and 402 are handled alike: the server's message is replaced with
                    // a fixed re-login text, which is then toasted before the login screen opens.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        // requireActivity throws IllegalStateException if the fragment is not
                        // attached to an activity when the error arrives.
                        FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showToast(fragmentActivity, errorResponse.getMessage());
                        fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        new LoginNavigator(fragmentActivity).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showToast(fragmentActivity, errorResponse.getMessage());
                        fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        new ProfileNavigator(fragmentActivity).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showServiceUnavailable(fragmentActivity, errorResponse.getMessage());
                    } else {
                        // Any other code hides the category list and shows the inline error view,
                        // passing it the response's status code and message.
                        ViewGroup recyclerView = ((LiveTVFragment) this.owner).recyclerViewLiveTVCategory;
                        if (recyclerView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
                            throw null;
                        }
                        recyclerView.setVisibility(View.GONE);
                        LiveTVFragment liveTVFragment = (LiveTVFragment) this.owner;
                        View errorView = liveTVFragment.includeError;
                        if (errorView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("includeError");
                            throw null;
                        }
                        TextView errorMessageView = liveTVFragment.textViewErrorMessage;
                        if (errorMessageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                            throw null;
                        }
                        ImageView errorIconView = liveTVFragment.imageViewErrorIcon;
                        if (errorIconView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                            throw null;
                        }
                        AppUtils.showErrorView(true, errorView, errorMessageView, errorIconView, errorResponse.getStatusCode(), errorResponse.getMessage());
                    }
                }
            } else if (kind == 2) {
                // A null Boolean is still logged, as "null", and then fails the not-null check
                // that follows.
                Boolean loading = (Boolean) value;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVFragment) this.owner));
                stringBuilder.append("@@live tv showLoading ");
                stringBuilder.append(loading);
                AppUtils.log(stringBuilder.toString());
                Intrinsics.checkNotNullExpressionValue(loading, "it");
                // Both branches differ only in the visibility flag passed to setProgressVisible,
                // so the progress bar follows the latest value.
                if (loading.booleanValue()) {
                    FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    ProgressBar progressBar = ((LiveTVFragment) this.owner).progressBarLiveTV;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarLiveTV");
                        throw null;
                    }
                    AppUtils.setProgressVisible(fragmentActivity, progressBar, true);
                } else {
                    FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    ProgressBar progressBar = ((LiveTVFragment) this.owner).progressBarLiveTV;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarLiveTV");
                        throw null;
                    }
                    AppUtils.setProgressVisible(fragmentActivity, progressBar, false);
                }
            } else {
                // Reached for any kind other than 0, 1 or 2.
                throw null;
            }
        } else {
            // Kind 0: the stream must carry LiveTVDataResponse values; a null response is logged
            // and nothing else happens.
            LiveTVDataResponse liveTVDataResponse = (LiveTVDataResponse) value;
            StringBuilder stringBuilder = new StringBuilder();
            stringBuilder.append(AppUtils.getTag((LiveTVFragment) this.owner));
            stringBuilder.append("@@live tv ");
            stringBuilder.append(liveTVDataResponse);
            AppUtils.log(stringBuilder.toString());
            if (liveTVDataResponse != null) {
                List categoryList = liveTVDataResponse.getCategory();
                // The "no live channels" message shows only when no category has a channel, or
                // there is no category. getCategory() must not return null.
                boolean noChannels = true;
                // Example: for categories with 3, 0 and 0 channels, the flag turns false at the
                // first item and stays false, so no message is shown.
                for (Object itemCategory : categoryList) {
                    noChannels &= ((LiveTVCategory) itemCategory).getLiveTV().isEmpty();
                }
                if (noChannels) {
                    ViewGroup recyclerView = ((LiveTVFragment) this.owner).recyclerViewLiveTVCategory;
                    if (recyclerView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
                        throw null;
                    }
                    recyclerView.setVisibility(View.GONE);
                    LiveTVFragment liveTVFragment = (LiveTVFragment) this.owner;
                    View errorView = liveTVFragment.includeError;
                    if (errorView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("includeError");
                        throw null;
                    }
                    TextView errorMessageView = liveTVFragment.textViewErrorMessage;
                    if (errorMessageView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                        throw null;
                    }
                    ImageView errorIconView = liveTVFragment.imageViewErrorIcon;
                    if (errorIconView == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                        throw null;
                    }
                    // The response's own status code is passed together with a fixed message,
                    // rather than any message from the server.
                    AppUtils.showErrorView(true, errorView, errorMessageView, errorIconView, liveTVDataResponse.getStatusCode(), "There aren't live channels available at this time.");
                }
                // This runs even after the error view was shown. The adapter therefore always
                // receives the filtered list, which is then empty.
                LiveTVFragment liveTVFragment = (LiveTVFragment) this.owner;
                Iterable category = liveTVDataResponse.getCategory();
                // With the same 3, 0, 0 example, only the first category is kept, so the list
                // shows one row and empty categories never reach it.
                ArrayList nonEmptyCategories = new ArrayList();
                for (Object itemCategory : category) {
                    if (!((LiveTVCategory) itemCategory).getLiveTV().isEmpty()) {
                        nonEmptyCategories.add(itemCategory);
                    }
                }
                // The fragment's categories field is replaced on each response, not merged, so a
                // refresh drops rows that are no longer present.
                liveTVFragment.categories = TypeIntrinsics.asMutableList(nonEmptyCategories);
                LiveTVFragment adapterFragment = (LiveTVFragment) this.owner;
                // The adapter must be set up before the first category response; otherwise this
                // throws after the categories field has already been updated.
                LiveTvCategoryAdapter liveTVCategoryRecyclerViewAdapter = adapterFragment.liveTVCategoryRecyclerViewAdapter;
                if (liveTVCategoryRecyclerViewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveTVCategoryRecyclerViewAdapter");
                    throw null;
                }
                List<LiveTVCategory> categories = adapterFragment.categories;
                // categories was assigned just above from a non-null list, so this check passes
                // here.
                Intrinsics.checkNotNullParameter(categories, "<set-?>");
                // assign through the adapter's delegated items property
                liveTVCategoryRecyclerViewAdapter.items.setValue(liveTVCategoryRecyclerViewAdapter, LiveTvCategoryAdapter.delegatedProperties[0], categories);
            }
        }
    }
}

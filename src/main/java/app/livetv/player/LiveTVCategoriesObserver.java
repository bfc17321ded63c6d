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
 * One observer class serves three streams for a LiveTVFragment, chosen by type: 0 receives a
 * LiveTVDataResponse, 1 an ErrorDataResponse, 2 a Boolean loading flag. The owner must be that
 * fragment, because every branch casts it.
 */
public final class LiveTVCategoriesObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public LiveTVCategoriesObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T t) {
        // The type must be 0, 1 or 2. Any other value reaches throw null, which raises a
        // NullPointerException on the first value delivered.
        int i = this.kind;
        if (i != 0) {
            StringBuilder stringBuilder;
            if (i == 1) {
                BaseResponse baseResponse = (ErrorDataResponse) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVFragment) this.owner));
                stringBuilder.append("@@live tv showError ");
                stringBuilder.append(baseResponse);
                AppUtils.log(stringBuilder.toString());
                if (baseResponse != null) {
                    // Statuses 401 and 402 are handled the same way. The server message is
                    // replaced before showMessage, so the user sees the fixed text rather than the
                    // server's, and then login opens.
                    if (baseResponse.getStatusCode() == 402 || baseResponse.getStatusCode() == 401) {
                        baseResponse.setMessage("You haven't used Nimbus Play in a while. Please log in to the app to access our content. Thank You");
                        FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showToast(fragmentActivity, baseResponse.getMessage());
                        fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        new LoginNavigator(fragmentActivity).openLogin();
                    } else if (baseResponse.getStatusCode() == 405) {
                        FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showToast(fragmentActivity, baseResponse.getMessage());
                        fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        new ProfileNavigator(fragmentActivity).openProfile();
                    } else if (baseResponse.getStatusCode() == 503) {
                        FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                        Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                        AppUtils.showServiceUnavailable(fragmentActivity, baseResponse.getMessage());
                    } else {
                        // Every other status stays on this screen. The category list is hidden and
                        // the inline error view shows the server's code and message.
                        ViewGroup viewGroup = ((LiveTVFragment) this.owner).recyclerViewLiveTVCategory;
                        // Each view field is checked before use. An unset field ends the callback
                        // with an exception before the error view is shown.
                        if (viewGroup == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
                            throw null;
                        }
                        viewGroup.setVisibility(View.GONE);
                        LiveTVFragment liveTVFragment = (LiveTVFragment) this.owner;
                        View view = liveTVFragment.includeError;
                        if (view == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("includeError");
                            throw null;
                        }
                        TextView textView = liveTVFragment.textViewErrorMessage;
                        if (textView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                            throw null;
                        }
                        ImageView imageView = liveTVFragment.imageViewErrorIcon;
                        if (imageView == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                            throw null;
                        }
                        AppUtils.showErrorView(true, view, textView, imageView, baseResponse.getStatusCode(), baseResponse.getMessage());
                    }
                }
            } else if (i == 2) {
                Boolean bool = (Boolean) t;
                stringBuilder = new StringBuilder();
                stringBuilder.append(AppUtils.getTag((LiveTVFragment) this.owner));
                stringBuilder.append("@@live tv showLoading ");
                stringBuilder.append(bool);
                AppUtils.log(stringBuilder.toString());
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Both branches look up the activity and progress bar the same way; only the
                // visibility flag passed on differs.
                if (bool.booleanValue()) {
                    FragmentActivity fragmentActivity = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity, "requireActivity()");
                    ProgressBar progressBar = ((LiveTVFragment) this.owner).progressBarLiveTV;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarLiveTV");
                        throw null;
                    }
                    AppUtils.setProgressVisible(fragmentActivity, progressBar, true);
                } else {
                    FragmentActivity fragmentActivity2 = ((LiveTVFragment) this.owner).requireActivity();
                    Intrinsics.checkNotNullExpressionValue(fragmentActivity2, "requireActivity()");
                    ProgressBar progressBar = ((LiveTVFragment) this.owner).progressBarLiveTV;
                    if (progressBar == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("progressBarLiveTV");
                        throw null;
                    }
                    AppUtils.setProgressVisible(fragmentActivity2, progressBar, false);
                }
            } else {
                throw null;
            }
        } else {
            LiveTVDataResponse liveTVDataResponse = (LiveTVDataResponse) t;
            StringBuilder stringBuilder2 = new StringBuilder();
            stringBuilder2.append(AppUtils.getTag((LiveTVFragment) this.owner));
            stringBuilder2.append("@@live tv ");
            stringBuilder2.append(liveTVDataResponse);
            AppUtils.log(stringBuilder2.toString());
            // A null response is logged and otherwise ignored, so the previous categories stay on
            // screen.
            if (liveTVDataResponse != null) {
                List categoryList = liveTVDataResponse.getCategory();
                // The "no live channels" message shows only when no category has a channel, or
                // there is no category. getCategory() must not return null.
                boolean noChannels = true;
                for (Object itemCategory : categoryList) {
                    noChannels &= ((LiveTVCategory) itemCategory).getLiveTV().isEmpty();
                }
                if (noChannels) {
                    ViewGroup viewGroup2 = ((LiveTVFragment) this.owner).recyclerViewLiveTVCategory;
                    if (viewGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewLiveTVCategory");
                        throw null;
                    }
                    viewGroup2.setVisibility(View.GONE);
                    LiveTVFragment liveTVFragment = (LiveTVFragment) this.owner;
                    View view2 = liveTVFragment.includeError;
                    if (view2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("includeError");
                        throw null;
                    }
                    TextView textView2 = liveTVFragment.textViewErrorMessage;
                    if (textView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("textViewErrorMessage");
                        throw null;
                    }
                    ImageView imageView2 = liveTVFragment.imageViewErrorIcon;
                    if (imageView2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("imageViewErrorIcon");
                        throw null;
                    }
                    AppUtils.showErrorView(true, view2, textView2, imageView2, liveTVDataResponse.getStatusCode(), "There aren't live channels available at this time.");
                }
                // This runs even after the error view was shown. The adapter therefore always
                // receives the filtered list, which is then empty.
                LiveTVFragment liveTVFragment2 = (LiveTVFragment) this.owner;
                Iterable category = liveTVDataResponse.getCategory();
                ArrayList arrayList = new ArrayList();
                // Only categories with at least one channel are kept, in their original order. For
                // example, channel counts [0, 3, 0, 5] keep the second and fourth category.
                // getLiveTV() must be non-null for every category.
                for (Object itemCategory : category) {
                    if (!((LiveTVCategory) itemCategory).getLiveTV().isEmpty()) {
                        arrayList.add(itemCategory);
                    }
                }
                liveTVFragment2.categories = TypeIntrinsics.asMutableList(arrayList);
                LiveTVFragment liveTVFragment3 = (LiveTVFragment) this.owner;
                LiveTvCategoryAdapter liveTVCategoryRecyclerViewAdapter = liveTVFragment3.liveTVCategoryRecyclerViewAdapter;
                if (liveTVCategoryRecyclerViewAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("liveTVCategoryRecyclerViewAdapter");
                    throw null;
                }
                // The list is read back from the fragment, so the fragment and the adapter hold
                // the same filtered list.
                List<LiveTVCategory> categories = liveTVFragment3.categories;
                Intrinsics.checkNotNullParameter(categories, "<set-?>");
                // assign through the adapter's delegated items property
                liveTVCategoryRecyclerViewAdapter.items.setValue(liveTVCategoryRecyclerViewAdapter, LiveTvCategoryAdapter.delegatedProperties[0], categories);
            }
        }
    }
}

/*
 * Drives a LiveTVPlayerActivity from four LiveData streams, with kind choosing which one: 0
 * delivers the channel catalogue, 1 the result of a favorite toggle, 2 error responses and 3
 * loading flags. The streams cooperate through activity fields. A favorite result flips the
 * current channel's favorite state, sets isRefreshNeeded and asks the view model to reload the
 * catalogue. The next catalogue value rebuilds the categories, channel list and spinner and
 * restarts playback only while isRefreshNeeded is true, and it clears the flag at the end.
 * isFavorite decides whether the current category is chosen again from channel membership or kept.
 */
package com.zalmedex.viatv.ott.ui.dashboard.livetv;

import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;
import com.zalmedex.viatv.ott.data.response.LiveTVDataResponse;
import com.zalmedex.viatv.ott.data.response.LiveTVFavoriteDataResponse;

import app.ui.base.AppUtils;
import app.ui.common.LoginNavigator;
import app.ui.common.ProfileNavigator;
import androidx.lifecycle.Observer;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;

public final class LiveTVPlayerChannelsObserver<T> implements Observer<T> {
    public final int kind;
    public final Object owner;

    public LiveTVPlayerChannelsObserver(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onChanged(T value) {
        int kind = this.kind;
        if (kind != 0) {
            if (kind != 1) {
                if (kind != 2) {
                    // Loading flags are only logged; no progress view is touched here.
                    if (kind == 3) {
                        Boolean loading = (Boolean) value;
                        AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@live tv showLoading " + loading);
                        return;
                    }
                    throw null;
                }
                ErrorDataResponse errorResponse = (ErrorDataResponse) value;
                AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@live tv showError " + errorResponse);
                if (errorResponse != null) {
                    // For 401 and 402, the server message is overwritten with a fixed re-login
                    // text before the toast and the navigation to login.
                    if (errorResponse.getStatusCode() == 402 || errorResponse.getStatusCode() == 401) {
                        errorResponse.setMessage("You haven't used Streamly in a while. Please log in to the app to access our content. Thank You");
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                        new LoginNavigator((LiveTVPlayerActivity) this.owner).openLogin();
                    } else if (errorResponse.getStatusCode() == 405) {
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                        new ProfileNavigator((LiveTVPlayerActivity) this.owner).openProfile();
                    } else if (errorResponse.getStatusCode() == 503) {
                        AppUtils.showServiceUnavailable((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                    } else {
                        // Any other status code still shows the server's message as a toast,
                        // unlike the movie observer.
                        AppUtils.showToast((LiveTVPlayerActivity) this.owner, errorResponse.getMessage());
                    }
                }
                return;
            }
            LiveTVFavoriteDataResponse favoriteResponse = (LiveTVFavoriteDataResponse) value;
            AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@live tv favorite " + favoriteResponse);
            if (favoriteResponse != null) {
                LiveTVPlayerActivity liveTVPlayerActivity = (LiveTVPlayerActivity) this.owner;
                ImageView favoriteButton;
                int favoriteIcon;
                // The toggle goes from the channel's state before the response: a favorite channel
                // becomes unset with the unset icon, and the reverse. The response body is used
                // only for its toast message.
                if (liveTVPlayerActivity.currentLiveTV.getFavorite()) {
                    liveTVPlayerActivity.currentLiveTV.setFavorite(false);
                    liveTVPlayerActivity.isFavorite = false;
                    favoriteButton = liveTVPlayerActivity.favoriteButton;
                    favoriteIcon = R.drawable.exo_favorite_unset;
                } else {
                    liveTVPlayerActivity.currentLiveTV.setFavorite(true);
                    liveTVPlayerActivity.isFavorite = true;
                    favoriteButton = liveTVPlayerActivity.favoriteButton;
                    favoriteIcon = R.drawable.exo_favorite_set;
                }
                favoriteButton.setImageResource(favoriteIcon);
                // Setting isRefreshNeeded before getLiveTV makes the resulting catalogue emission
                // take the rebuild path below; without it, that emission would only be logged.
                liveTVPlayerActivity.isRefreshNeeded = true;
                liveTVPlayerActivity.getLiveTVViewModel().getLiveTV();
                AppUtils.showToast(liveTVPlayerActivity, favoriteResponse.getMessage());
            }
            return;
        }
        LiveTVDataResponse liveTVDataResponse = (LiveTVDataResponse) value;
        AppUtils.log(AppUtils.getTag((LiveTVPlayerActivity) this.owner) + "@@live tv " + liveTVDataResponse);
        if (liveTVDataResponse != null) {
            // The first category's channels, or null when there is no category.
            Collection<LiveTV> firstCategoryChannels = liveTVDataResponse.getCategory().isEmpty() ? null : ((LiveTVCategory) liveTVDataResponse.getCategory().get(0)).getLiveTV();
            if (firstCategoryChannels != null) {
                firstCategoryChannels.isEmpty();
            }
            LiveTVPlayerActivity liveTVPlayerActivity = (LiveTVPlayerActivity) this.owner;
            // Catalogue values that arrive while isRefreshNeeded is false are only logged.
            if (liveTVPlayerActivity.isRefreshNeeded) {
                // Categories with no channels are dropped, so categoryNames and the spinner
                // positions built below match this filtered list, not the raw catalogue.
                ArrayList<LiveTVCategory> nonEmptyCategories = new ArrayList<>();
                for (Object item : liveTVDataResponse.getCategory()) {
                    if (!((LiveTVCategory) item).getLiveTV().isEmpty()) {
                        nonEmptyCategories.add((LiveTVCategory) item);
                    }
                }
                liveTVPlayerActivity.categories = nonEmptyCategories;
                // When the toggle has just made the channel a favorite, currentCategory is kept.
                // Otherwise it becomes the first category in filtered order that holds the current
                // id; for example, a channel listed under the second and fourth categories selects
                // the second. With no match, currentCategory is unchanged.
                if (!liveTVPlayerActivity.isFavorite) {
                    // Select the category that contains the current channel
                    int index = 0;
                    outer:
                    for (LiveTVCategory category : liveTVPlayerActivity.categories) {
                        for (LiveTV channel : category.getLiveTV()) {
                            if (channel.getId() == liveTVPlayerActivity.currentLiveTV.getId()) {
                                liveTVPlayerActivity.currentCategory = liveTVPlayerActivity.categories.get(index);
                                break outer;
                            }
                        }
                        index++;
                    }
                }
                // currentCategory must already be set here. When it was kept or not matched, it is
                // the object from the earlier catalogue, and its channels come from that object
                // rather than from the new response.
                liveTVPlayerActivity.updateChannelList(liveTVPlayerActivity.currentCategory);
                // channelList is a new mutable list built from currentCategory's channels.
                liveTVPlayerActivity.channelList = CollectionsKt.toMutableList(liveTVPlayerActivity.currentCategory.getLiveTV());
                liveTVPlayerActivity.categoryNames = new ArrayList<>();
                for (LiveTVCategory category : liveTVPlayerActivity.categories) {
                    liveTVPlayerActivity.categoryNames.add(category.getCategoryName());
                    AppUtils.log(AppUtils.getTag(liveTVPlayerActivity) + "Current categoriesList: " + liveTVPlayerActivity.categoryNames.size());
                }
                // currentWindowIndex becomes the channel's position in the current category. Without a
                // match it keeps its previous value, and with repeated ids the last match wins.
                int position = 0;
                for (LiveTV channel : liveTVPlayerActivity.currentCategory.getLiveTV()) {
                    if (channel.getId() == liveTVPlayerActivity.currentLiveTV.getId()) {
                        liveTVPlayerActivity.currentWindowIndex = position;
                        AppUtils.log(AppUtils.getTag(liveTVPlayerActivity) + "Current Window: " + liveTVPlayerActivity.currentWindowIndex);
                    }
                    position++;
                }
                // Playback restarts from the beginning of the channel, because playbackPosition is
                // zeroed before playChannel.
                liveTVPlayerActivity.playbackPosition = 0L;
                liveTVPlayerActivity.playChannel(liveTVPlayerActivity.currentLiveTV);
                // The activity itself is the selection listener, and it is attached before the
                // adapter and the selection are set.
                liveTVPlayerActivity.categorySpinner.setOnItemSelectedListener(liveTVPlayerActivity);
                ArrayAdapter<String> adapter = new ArrayAdapter<>(liveTVPlayerActivity, R.layout.item_live_tv_category_filter, liveTVPlayerActivity.categoryNames);
                adapter.setDropDownViewResource(R.layout.item_live_tv_category_filter_dropdown);
                liveTVPlayerActivity.categorySpinner.setAdapter(adapter);
                // indexOf returns -1 when getCategory's name is not in categoryNames, for example
                // when that category was dropped for having no channels.
                liveTVPlayerActivity.categorySpinner.setSelection(liveTVPlayerActivity.categoryNames.indexOf(liveTVPlayerActivity.getCategory().getCategoryName()));
                ((LiveTVPlayerActivity) this.owner).isRefreshNeeded = false;
            }
        }
    }
}

/*
 * Filters the current category's channels by the text typed into a search field and redisplays the
 * result through showChannels. afterTextChanged scans getCategory().getLiveTV() and logs the match
 * count twice. It then shows the matches, an empty list with a snackbar, or the full list. The
 * other two watcher callbacks do nothing, so filtering runs once per edit with the final text.
 */
package app.livetv.player;

import android.text.Editable;
import android.view.View;

import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.ui.dashboard.livetv.LiveTVPlayerActivity;

import java.util.ArrayList;

import app.ui.base.AppUtils;

import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;

public final class LiveTVSearchWatcher implements android.text.TextWatcher {
    public final LiveTVPlayerActivity activity;
    
    public LiveTVSearchWatcher(LiveTVPlayerActivity activity) {
        super();
        this.activity = activity;
    }
    
    @java.lang.Override()
    public void afterTextChanged(Editable editable) {
        LiveTVPlayerActivity activity = this.activity;
        Iterable channels = activity.getCategory().getLiveTV();
        String searchedKey = String.valueOf(editable);
        ArrayList matchingChannels = new ArrayList<>();
        // Case-insensitive match of channel names against the typed text
        for (Object item : channels) {
            // For example, the key "news" matches a channel named "World NEWS", and an empty key
            // matches every name.
            if (StringsKt.contains(((LiveTV) item).getName(), searchedKey, true)) {
                matchingChannels.add(item);
            }
        }
        AppUtils.log(AppUtils.getTag(activity) + "Searched Items liveTVFilteredBySearchKey: " + matchingChannels.size());
        AppUtils.log(AppUtils.getTag(this) + "Searched Items " + matchingChannels.size());
        // Empty text restores the full category list. Text with no match shows a snackbar quoting
        // it and passes an empty list.
        if (String.valueOf(editable).length() > 0) {
            if (!matchingChannels.isEmpty()) {
                this.activity.showChannels(this.activity.getCategory(), matchingChannels);
                return;
            }
            // The snackbar is anchored on the activity's root content view rather than on the
            // search field.
            View contentView = this.activity.findViewById(android.R.id.content);
            AppUtils.showSnackbar(contentView, "There are no channels available with name '" + editable + "'.");
            this.activity.showChannels(this.activity.getCategory(), CollectionsKt.emptyList());
        } else {
            // Uses the category's own list, not matchingChannels, though with empty text both hold
            // every channel.
            this.activity.showChannels(this.activity.getCategory(), this.activity.getCategory().getLiveTV());
        }
    }
    
    @java.lang.Override()
    public void beforeTextChanged(java.lang.CharSequence s, int start, int count, int after) {
    }
    
    @java.lang.Override()
    public void onTextChanged(java.lang.CharSequence s, int start, int before, int count) {
    }
}

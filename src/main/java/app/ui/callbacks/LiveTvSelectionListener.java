/*
 * A callback that receives a LiveTV, its LiveTVCategory and the list of categories, all in one
 * call.
 */
package app.ui.callbacks;

import com.zalmedex.viatv.ott.data.response.LiveTV;
import com.zalmedex.viatv.ott.data.response.LiveTVCategory;

import java.util.List;

public interface LiveTvSelectionListener {
    void onLiveTvSelected(List<LiveTVCategory> categoryList, LiveTVCategory category, LiveTV liveTV);
}

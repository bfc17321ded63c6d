/*
 * A callback that receives a Series together with the SeriesCategory passed alongside it.
 */
package app.ui.callbacks;

import com.zalmedex.viatv.ott.data.response.Series;
import com.zalmedex.viatv.ott.data.response.SeriesCategory;

public interface SeriesSelectionListener {
    void onSeriesSelected(SeriesCategory category, Series series);
}

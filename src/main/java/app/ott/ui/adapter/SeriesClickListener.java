/*
 * Row click handler for SeriesAdapter. It keeps the adapter and the series bound to the row,
 * checks that neither is null, and passes that series to the function returned by the adapter's
 * getOnItemClick.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Series;

import kotlin.jvm.internal.Intrinsics;

public final
class SeriesClickListener implements View.OnClickListener {
    public final SeriesAdapter owner;
    public final Series item;

    public SeriesClickListener(SeriesAdapter seriesAdapter, Series series) {
        this.owner = seriesAdapter;
        this.item = series;
    }

    @Override
    public final void onClick(View view) {
        SeriesAdapter seriesAdapter = this.owner;
        Series series = this.item;
        Intrinsics.checkNotNullParameter(seriesAdapter, "this$0");
        Intrinsics.checkNotNullParameter(series, "$item");
        seriesAdapter.getOnItemClick().invoke(series);
    }
}

/*
 * Row click handler for SeasonAdapter. It keeps the adapter and the season bound to the row. On
 * click it calls onItemClick with the adapter's series field, read at click time, and that season,
 * after checking that neither is null.
 */
package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Season;

import kotlin.jvm.internal.Intrinsics;

public final
class SeasonClickListener implements View.OnClickListener {
    public final SeasonAdapter owner;
    public final Season item;

    public SeasonClickListener(SeasonAdapter seasonAdapter, Season season) {
        this.owner = seasonAdapter;
        this.item = season;
    }

    @Override
    public final void onClick(View view) {
        SeasonAdapter seasonAdapter = this.owner;
        Season season = this.item;
        Intrinsics.checkNotNullParameter(seasonAdapter, "this$0");
        Intrinsics.checkNotNullParameter(season, "$item");
        seasonAdapter.onItemClick.invoke(seasonAdapter.series, season);
    }
}

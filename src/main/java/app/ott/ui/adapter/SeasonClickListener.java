package app.ott.ui.adapter;

import android.view.View;

import com.zalmedex.viatv.ott.data.response.Season;

import s0.t.c.h;

/**
 * Season row click. It pairs the captured season with the adapter's series, which is read when the
 * click happens.
 */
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
        h.e(seasonAdapter, "this$0");
        h.e(season, "$item");
        seasonAdapter.onItemClick.h(seasonAdapter.series, season);
    }
}

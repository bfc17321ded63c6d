/*
 * Shows one series' seasons. onCreate reads the Series parcelled under "currentSeries" in the
 * launching intent, fills the logo, name and description views from it, and hands its seasons to a
 * SeasonAdapter inside a RecyclerView. Choosing a season runs the local SeasonSelectHandler, which
 * starts SeriesPartPlayerActivity with that series and season as extras. Each read of a view,
 * series or adapter field in onCreate is guarded by a null check. The check throws an
 * uninitialized-property exception naming the property, so the fields have to be assigned in the
 * order shown before they are read.
 */
package com.zalmedex.viatv.ott.ui.dashboard.series;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcelable;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;
import com.zalmedex.viatv.ott.data.response.Season;
import com.zalmedex.viatv.ott.data.response.Series;

import java.util.List;

import app.ott.ui.adapter.SeasonAdapter;
import app.series.player.SeriesPartBackClickListener;
import app.ui.base.AppUtils;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SeriesPartActivity extends BaseActivity {

  public final int layoutId;
  public ImageView imageViewBack;
  public ImageView imageViewLogo;
  public TextView textViewName;
  public TextView textViewDescription;
  public RecyclerView recyclerView;
  public Series currentSeries;
  public SeasonAdapter seasonAdapter;
  public static final int DEFAULT_INDEX;

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // The series arrives as a Parcelable extra under "currentSeries". checkNotNull makes onCreate
    // throw when the extra is absent, and the cast fails if the extra holds some other Parcelable
    // type.
    Parcelable parcelableExtra = this.getIntent().getParcelableExtra("currentSeries");
    Intrinsics.checkNotNull(parcelableExtra);
    this.currentSeries = (Series)parcelableExtra;
    // Each findViewById result is checked under its view id label before it is stored in a field.
    // A layout lacking one of these ids therefore fails here, not at first use.
    ImageView imageView = this.findViewById(R.id.image_view_series_part_back);
    Intrinsics.checkNotNullExpressionValue(imageView, "image_view_series_part_back");
    this.imageViewBack = imageView;
    imageView = this.findViewById(R.id.image_view_series_part_logo);
    Intrinsics.checkNotNullExpressionValue(imageView, "image_view_series_part_logo");
    this.imageViewLogo = imageView;
    TextView textView = this.findViewById(R.id.text_view_series_season_name);
    Intrinsics.checkNotNullExpressionValue(textView, "text_view_series_season_name");
    this.textViewName = textView;
    textView = this.findViewById(R.id.text_view_series_season_description);
    Intrinsics.checkNotNullExpressionValue(textView, "text_view_series_season_description");
    this.textViewDescription = textView;
    RecyclerView partList = this.findViewById(R.id.recycler_view_series_part);
    Intrinsics.checkNotNullExpressionValue(partList, "recycler_view_series_part");
    this.recyclerView = partList;
    ImageView logoView = this.imageViewLogo;
    if (logoView == null) {
      Intrinsics.throwUninitializedPropertyAccessException("imageViewSeriesPartLogo");
      throw null;
    } else {
      // The logo URL is plain concatenation of BASE_URL, "api/" and the series logo, with no
      // separator added. A base of "B" and a logo of "L" give "Bapi/L", so BASE_URL needs a
      // trailing slash for the result to be a path.
      String baseUrl = this.getString(R.string.BASE_URL);
      ImageView logoTarget = logoView;
      StringBuilder logoUrl = (new StringBuilder()).append(baseUrl).append("api/");
      Series series = this.currentSeries;
      if (series == null) {
        Intrinsics.throwUninitializedPropertyAccessException("currentSeries");
        throw null;
      } else {
        // The same launcher drawable is passed for both drawable arguments of loadImage.
        AppUtils.loadImage(logoTarget, logoUrl.append(series.getLogo()).toString(), R.drawable.ic_launcher_background, R.drawable.ic_launcher_background);
        TextView seasonText = this.textViewName;
        if (seasonText == null) {
          Intrinsics.throwUninitializedPropertyAccessException("textViewSeriesPartName");
          throw null;
        } else {
          series = this.currentSeries;
          if (series == null) {
            Intrinsics.throwUninitializedPropertyAccessException("currentSeries");
            throw null;
          } else {
            // The series name goes to the name view and, below, the series description goes to the
            // description view.
            seasonText.setText(series.getName());
            seasonText = this.textViewDescription;
            if (seasonText == null) {
              Intrinsics.throwUninitializedPropertyAccessException("textViewSeriesPartDescription");
              throw null;
            } else {
              series = this.currentSeries;
              if (series == null) {
                Intrinsics.throwUninitializedPropertyAccessException("currentSeries");
                throw null;
              } else {
                seasonText.setText(series.getDescription());
                Series adapterSeries = this.currentSeries;
                if (adapterSeries == null) {
                  Intrinsics.throwUninitializedPropertyAccessException("currentSeries");
                  throw null;
                } else {
                  // Opens the player for the chosen season
                  final class SeasonSelectHandler extends Lambda implements Function2 {
                    /**
                     * Bridge for the generic Function2 call. It casts its two arguments to Series
                     * and Season and delegates, so arguments of other types raise
                     * ClassCastException.
                     */
                    @Override
                    public Object invoke(Object first, Object second) {
                      return this.invoke((Series)first, (Season)second);
                    }

                    public SeasonSelectHandler() {
                      // An arity of 2 matches the two-argument Function2 that the adapter
                      // receives.
                      super(2);
                    }

                    public final Unit invoke(Series series, Season season) {
                      Intrinsics.checkNotNullParameter(series, "series");
                      Intrinsics.checkNotNullParameter(season, "season");
                      // The activity's own currentSeries is sent to the player; the series
                      // argument is only passed to checkNotNullParameter.
                      SeriesPartActivity activity = SeriesPartActivity.this;
                      Series selectedSeries = activity.currentSeries;
                      if (selectedSeries == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("currentSeries");
                        throw null;
                      }
                      Intrinsics.checkNotNullParameter(activity, "context");
                      Intrinsics.checkNotNullParameter(selectedSeries, "currentSeries");
                      Intrinsics.checkNotNullParameter(season, "currentSeason");
                      // The player receives the activity's series and the chosen season under the
                      // keys "currentSeries" and "currentSeason".
                      Intent intent = new Intent(activity, SeriesPartPlayerActivity.class);
                      intent.putExtra("currentSeries", selectedSeries);
                      intent.putExtra("currentSeason", season);
                      activity.startActivity(intent);
                      // Returns Unit.INSTANCE, the Kotlin no-value result that Function2 requires.
                      return Unit.INSTANCE;
                    }
                  }

                  SeasonSelectHandler onClick = new SeasonSelectHandler();
                  // The adapter takes the activity, the series and the handler. Its seasons list
                  // is set separately just below, so the list shown is whatever getSeasons()
                  // returns at that moment.
                  this.seasonAdapter = new SeasonAdapter(this, adapterSeries, onClick);
                  SeasonAdapter adapter = this.seasonAdapter;
                  if (adapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("seriesPartRecyclerViewAdapter");
                    throw null;
                  } else {
                    Series seasonsSource = this.currentSeries;
                    if (seasonsSource == null) {
                      Intrinsics.throwUninitializedPropertyAccessException("currentSeries");
                      throw null;
                    } else {
                      List<Season> seasons = seasonsSource.getSeasons();
                      // A null seasons list throws here, before anything reaches the adapter.
                      Intrinsics.checkNotNullParameter(seasons, "<set-?>");
                      // Sets the adapter's delegated seasons property
                      adapter.itemsDelegate.setValue(adapter, SeasonAdapter.delegatedProperties[0], seasons);
                      RecyclerView list = this.recyclerView;
                      if (list == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesPart");
                        throw null;
                      } else {
                        // Nested scrolling is switched on for the season list before the list is
                        // configured.
                        list.setNestedScrollingEnabled(true);
                        list = this.recyclerView;
                        if (list == null) {
                          Intrinsics.throwUninitializedPropertyAccessException("recyclerViewSeriesPart");
                          throw null;
                        } else {
                          RecyclerView listView = list;
                          Context context = list.getContext();
                          Intrinsics.checkNotNullExpressionValue(context, "context");
                          // The RecyclerView is configured through AppUtils.setupRecyclerView with
                          // these numeric arguments as given. The adapter is attached only
                          // afterwards.
                          AppUtils.setupRecyclerView(listView, context, false, 0, 0, 30, 1, 8);
                          adapter = this.seasonAdapter;
                          if (adapter == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("seriesPartRecyclerViewAdapter");
                            throw null;
                          } else {
                            listView.setAdapter(adapter);
                            ImageView backView = this.imageViewBack;
                            if (backView == null) {
                              Intrinsics.throwUninitializedPropertyAccessException("imageViewSeriesPartBack");
                              throw null;
                            } else {
                              // The back listener receives this activity as its constructor
                              // argument.
                              backView.setOnClickListener(new SeriesPartBackClickListener(this));
                            }
                          }
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
  }

  @Override
  public int getLayoutId() {
    return this.layoutId;
  }

  @Override
  public void attachBaseContext(Context newBase) {
    ViewPumpContextWrapper.Companion wrapperFactory = ViewPumpContextWrapper.Companion;
    // A null base context throws here instead of being passed to the ViewPump wrapper.
    Intrinsics.checkNotNull(newBase);
    super.attachBaseContext(wrapperFactory.wrap(newBase));
  }

  public SeriesPartActivity() {
    // getLayoutId returns this value, activity_series_part.
    this.layoutId = R.layout.activity_series_part;
  }

  static {
    // DEFAULT_INDEX is fixed at 0 when the class is initialised.
    DEFAULT_INDEX = 0;
  }
}

/*
 * Hosts the main dashboard, where a bottom navigation view drives selectTab. selectTab builds a
 * fresh fragment for the chosen tab and swaps it into the dashboard container through
 * showFragment. onCreate registers the navigation listener, selects the live TV item and
 * subscribes an ActiveProfileObserver to the view model's profile data. onResume asks that view
 * model to reload the active profile each time the activity comes back to the foreground, and the
 * result reaches that observer. The view model is created lazily on first access, and the base
 * context is wrapped by ViewPump.
 */
package com.zalmedex.viatv.ott.ui.dashboard;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;
import com.zalmedex.viatv.ott.data.response.Profile;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import app.ui.home.HomeFragment;
import app.livetv.player.LiveTVFragment;
import app.series.player.SeriesFragment;
import app.movie.ui.MovieFragment;
import app.ui.account.AccountFragment;
import app.ui.base.AppUtils;
import app.ui.dashboard.ActiveProfileObserver;
import app.ui.dashboard.DashboardNavigationListener;
import app.ui.dashboard.CommonDatabaseViewModelProvider;
import app.viewmodel.CommonDatabaseViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

public final class DashboardActivity extends BaseActivity {

  /**
   * Builds a launch intent with NEW_TASK, CLEAR_TOP and CLEAR_TASK, so starting it clears the
   * existing task and starts a new one rooted at the dashboard.
   */
  public static final Intent createIntent(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    final Intent intent = new Intent(context, DashboardActivity.class);
    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    return intent;
  }

  public final int layoutId;
  public final int homeTabId;
  public final int liveTvTabId;
  public final int seriesTabId;
  public final int movieTabId;
  public final int accountTabId;
  public static final int DEFAULT_TAB_INDEX;
  public HomeFragment homeFragment;
  public SeriesFragment seriesFragment;
  public LiveTVFragment liveTVFragment;
  public MovieFragment movieFragment;
  public AccountFragment accountFragment;
  public Profile activeProfile;
  public final Lazy viewModelLazy;

  /**
   * replace removes whatever fragment held the dashboard_fragment container before adding the new
   * one. commit schedules the transaction rather than running it at once.
   */
  public final void showFragment(Fragment fragment) {
    FragmentManager fragmentManager = this.getSupportFragmentManager();
    FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
    Intrinsics.checkNotNullExpressionValue(fragmentTransaction, "supportFragmentManager.beginTransaction()");
    fragmentTransaction.replace(R.id.dashboard_fragment, fragment);
    fragmentTransaction.commit();
  }

  /**
   * Ids 1 to 5 map to home, live TV, series, movie and account. Each selection builds a new
   * fragment, so a tab keeps no state from its last visit.
   */
  public final void selectTab(int tabId) {
    Fragment fragment;
    // Ids are tested in order against the values set in the constructor. For example, tabId 3
    // matches seriesTabId and shows a new SeriesFragment, while tabId 6 matches none and returns
    // with no transaction.
    if (tabId == this.homeTabId) {
      HomeFragment instanceHome = new HomeFragment();
      fragment = this.homeFragment = instanceHome;
    } else if (tabId == this.liveTvTabId) {
      LiveTVFragment instanceLiveTV = new LiveTVFragment();
      fragment = this.liveTVFragment = instanceLiveTV;
    } else if (tabId == this.seriesTabId) {
      SeriesFragment instanceSeries = new SeriesFragment();
      fragment = this.seriesFragment = instanceSeries;
    } else if (tabId == this.movieTabId) {
      MovieFragment instanceMovie = new MovieFragment();
      fragment = this.movieFragment = instanceMovie;
    } else {
      if (tabId != this.accountTabId) {
        return;
      }
      AccountFragment instanceAccount = new AccountFragment();
      fragment = this.accountFragment = instanceAccount;
    }
    Intrinsics.checkNotNull(fragment);
    this.showFragment(fragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DashboardNavigationListener dashboardNavigationListener = new DashboardNavigationListener(this);
    BottomNavigationView bottomNavigationDashboard =
        this.findViewById(R.id.bottom_navigation_dashboard);
    // The listener is registered before setSelectedItemId, so the programmatic selection of
    // nav_live_tv at startup reaches it.
    bottomNavigationDashboard.setOnNavigationItemSelectedListener(dashboardNavigationListener);
    bottomNavigationDashboard.setSelectedItemId(R.id.nav_live_tv);
    ((CommonDatabaseViewModel) this.viewModelLazy.getValue())
        .profile
        .observe(this, new ActiveProfileObserver<>(this));
  }

  @Override
  public void onResume() {
    // The reload requested next is delivered through the observer that onCreate subscribed to the
    // profile data.
    super.onResume();
    ((CommonDatabaseViewModel) this.viewModelLazy.getValue()).loadProfileActive();
  }

  @Override public int getLayoutId() {
    return this.layoutId;
  }

  @Override public void attachBaseContext(Context newBase) {
    ViewPumpContextWrapper.Companion wrapperFactory = ViewPumpContextWrapper.Companion;
    Intrinsics.checkNotNull(newBase);
    super.attachBaseContext(wrapperFactory.wrap(newBase));
  }

  public DashboardActivity() {
    this.layoutId = R.layout.activity_dashboard;
    // Tab ids are fixed at 1 to 5 here, and selectTab compares against exactly these values.
    this.homeTabId = 1;
    this.liveTvTabId = 2;
    this.seriesTabId = 3;
    this.movieTabId = 4;
    this.accountTabId = 5;
    // CommonDatabaseViewModelProvider builds the view model on the first getValue call, and later
    // calls reuse it. SYNCHRONIZED mode lets only one thread run the creation.
    this.viewModelLazy = AppUtils.lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        new CommonDatabaseViewModelProvider(this, null, null)
    );
  }

  static {
    DEFAULT_TAB_INDEX = 0;
  }
}

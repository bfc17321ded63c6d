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
   * Starts the dashboard in a fresh task and clears any activities already in it, so no earlier
   * screen stays beneath it.
   */
  public static final Intent createIntent(Context context) {
    Intrinsics.checkNotNullParameter(context, "context");
    final Intent intent = new Intent(context, DashboardActivity.class);
    // NEW_TASK | CLEAR_TOP | CLEAR_TASK
    intent.addFlags(335577088);
    return intent;
  }

  public final int layoutId;
  public final int tabIndexOne;
  public final int tabIndexTwo;
  public final int tabIndexThree;
  public final int tabIndexFour;
  public final int tabIndexFive;
  public static final int DEFAULT_TAB_INDEX;
  public HomeFragment homeFragment;
  public SeriesFragment searchFragment;
  public LiveTVFragment moviesFragment;
  public MovieFragment seriesFragment;
  public AccountFragment settingsFragment;
  public Profile activeProfile;
  public final Lazy viewModel$delegate;

  /**
   * Each call builds a new transaction that puts the fragment into the dashboard_fragment
   * container.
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
   * fragment, so a tab keeps no state from its last visit. Field names do not match their types;
   * for example, moviesFragment holds the LiveTVFragment.
   */
  public final void selectTab(int tabId) {
    Fragment instanceFragment;
    if (tabId == this.tabIndexOne) {
      HomeFragment instanceHome = new HomeFragment();
      instanceFragment = this.homeFragment = instanceHome;
    } else if (tabId == this.tabIndexTwo) {
      LiveTVFragment instanceLiveTV = new LiveTVFragment();
      instanceFragment = this.moviesFragment = instanceLiveTV;
    } else if (tabId == this.tabIndexThree) {
      SeriesFragment instanceSearch = new SeriesFragment();
      instanceFragment = this.searchFragment = instanceSearch;
    } else if (tabId == this.tabIndexFour) {
      MovieFragment instanceMovie = new MovieFragment();
      instanceFragment = this.seriesFragment = instanceMovie;
    } else {
      if (tabId != this.tabIndexFive) {
        // An unknown id changes nothing and leaves the current fragment on screen.
        return;
      }
      AccountFragment instanceSetting = new AccountFragment();
      instanceFragment = this.settingsFragment = instanceSetting;
    }
    Intrinsics.checkNotNull(instanceFragment);
    this.showFragment(instanceFragment);
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    DashboardNavigationListener dashboardNavigationListener = new DashboardNavigationListener(this);
    BottomNavigationView bottomNavigationDashboard =
        this.findViewById(R.id.bottom_navigation_dashboard);
    // The listener is set before the selection below, so that first selection reaches it.
    bottomNavigationDashboard.setOnNavigationItemSelectedListener(dashboardNavigationListener);
    // The first tab shown is live TV, chosen here; DEFAULT_TAB_INDEX plays no part.
    bottomNavigationDashboard.setSelectedItemId(R.id.nav_live_tv);
    Lazy viewModel$delegate = this.viewModel$delegate;
    ((CommonDatabaseViewModel) viewModel$delegate.getValue())
        .profile
        .observe(this, new ActiveProfileObserver<>(this));
  }

  @Override
  public void onResume() {
    super.onResume();
    // The active profile is reloaded on every resume, not only when the activity is first created.
    Lazy viewModel$delegate = this.viewModel$delegate;
    ((CommonDatabaseViewModel) viewModel$delegate.getValue()).loadProfileActive();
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
    this.tabIndexOne = 1;
    this.tabIndexTwo = 2;
    this.tabIndexThree = 3;
    this.tabIndexFour = 4;
    this.tabIndexFive = 5;
    this.viewModel$delegate = AppUtils.lazy(
        LazyThreadSafetyMode.SYNCHRONIZED,
        new CommonDatabaseViewModelProvider(this, null, null)
    );
  }

  static {
    DEFAULT_TAB_INDEX = 0;
  }
}

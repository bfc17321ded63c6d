/*
 * Lists movie categories and opens MoviePlayerActivity for the movie a user picks. onViewCreated
 * registers with EventBus, asks the common database view model to load the active profile, finds
 * the views and wires the adapter and retry button. It then attaches observers to the movie,
 * continue-watching and profile view models before calling loadMovie. Its four view models are
 * built lazily and, like the view fields and profileId, are public; the helper observer and
 * listener classes read and update them. Sticky ContinueWatchingEvents become requests to the
 * continue-watching view model, and a selection reports the click with the current profileId
 * before the player starts.
 */
package app.movie.ui;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import app.ott.ui.adapter.MovieCategoryAdapter;
import app.ui.base.AppUtils;
import app.ui.callbacks.MovieSelectionListener;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ContinueWatchingViewModel;
import app.viewmodel.MovieViewModel;
import app.viewmodel.ProfileViewModel;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.event.ContinueWatchingEvent;
import com.zalmedex.viatv.ott.data.request.ContinueWatchingDataRequest;
import com.zalmedex.viatv.ott.data.request.ProfileDataInUseDataRequest;
import com.zalmedex.viatv.ott.data.response.Movie;
import com.zalmedex.viatv.ott.data.response.MovieCategory;
import com.zalmedex.viatv.ott.ui.dashboard.movie.MoviePlayerActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class MovieFragment extends Fragment implements MovieSelectionListener {

  // @formatter:off
  public final Lazy commonDatabaseViewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyCommonDatabaseViewModelProvider(this, null, null));
  /**
   * Each Lazy wraps a provider that passes this fragment as the ViewModelStoreOwner. Its value is
   * read through the getters below or through getValue directly, with synchronized initialisation.
   */
  public final Lazy movieViewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyMovieViewModelProvider(this, null, null));
  public final Lazy continueWatchingViewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyContinueWatchingViewModelProvider(this, null, null));
  public final Lazy profileDataInUseViewModel = AppUtils.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new LazyProfileDataInUseViewModelProvider(this, null, null));
  // @formatter:on

  public RecyclerView recyclerViewMovieCategory;
  public Button buttonErrorRetry;
  public ImageView imageViewErrorIcon;
  public TextView textViewErrorMessage;
  public ProgressBar progressBar;

  /**
   * Starts empty and is the list handed to the adapter in onViewCreated.
   */
  public List<MovieCategory> movieCategories = new ArrayList<>();

  public MovieCategoryAdapter movieCategoryRecyclerViewAdapter;

  /**
   * Defaults to 0 and changes only when ProfileObserver gets a non-null profile, so a click before
   * that sends profile 0 in the data-in-use request.
   */
  public int profileId;

  /**
   * Holds the error layout; the retry listener reads it along with the three error widgets found
   * inside it.
   */
  public View includeError;

  public MovieFragment() {
  }

  /**
   * Each getter casts its Lazy's value to the class that the matching provider asked for.
   */
  public final ContinueWatchingViewModel getContinueWatchingViewModel() {
    return (ContinueWatchingViewModel) continueWatchingViewModel.getValue();
  }

  public final MovieViewModel getMovieViewModel() {
    return (MovieViewModel) movieViewModel.getValue();
  }

  public final ProfileViewModel getProfileDataInUseViewModel() {
    return (ProfileViewModel) profileDataInUseViewModel.getValue();
  }

  @Override
  public void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
  }

  @Override
  public View onCreateView(@NotNull LayoutInflater inflater,
      @Nullable ViewGroup container,
      @Nullable Bundle savedInstanceState) {
    return inflater.inflate(R.layout.fragment_movie, container, false);
  }

  @Override
  public void onViewCreated(@NotNull View view, @Nullable Bundle savedInstanceState) {
    // Registration starts delivery to onMessageEvent, including the latest sticky
    // ContinueWatchingEvent already posted; onDestroy removes it.
    EventBus.getDefault().register(this);

    ((CommonDatabaseViewModel) commonDatabaseViewModel.getValue()).loadProfileActive();

    recyclerViewMovieCategory = view.findViewById(R.id.recycler_view_movie);
    includeError = view.findViewById(R.id.include_error);
    // The error text, icon and retry button are looked up inside includeError, so includeError has
    // to be found first.
    textViewErrorMessage = includeError.findViewById(R.id.text_view_error_message);
    imageViewErrorIcon = includeError.findViewById(R.id.image_view_error_logo);
    buttonErrorRetry = includeError.findViewById(R.id.button_error_retry);
    progressBar = view.findViewById(R.id.progress_bar_movie);

    // Shows the list and calls showErrorView with false and empty text. The retry listener takes
    // the same two steps before it reloads.
    recyclerViewMovieCategory.setVisibility(View.VISIBLE);
    AppUtils.showErrorView(false, includeError, textViewErrorMessage, imageViewErrorIcon, 0, "");

    movieCategoryRecyclerViewAdapter = new MovieCategoryAdapter();
    // Adapter selections come back to this fragment through onMovieSelected.
    movieCategoryRecyclerViewAdapter.listener = this;
    movieCategoryRecyclerViewAdapter.items.setValue(movieCategoryRecyclerViewAdapter, MovieCategoryAdapter.delegatedProperties[0], movieCategories);

    recyclerViewMovieCategory.setNestedScrollingEnabled(true);
    AppUtils.setupRecyclerView(recyclerViewMovieCategory, recyclerViewMovieCategory.getContext(),
        false, 0, 0, 30, 1, 8);
    recyclerViewMovieCategory.setAdapter(movieCategoryRecyclerViewAdapter);

    // Retry re-runs loadMovie through MovieRetryClickListener.
    buttonErrorRetry.setOnClickListener(new MovieRetryClickListener(this));

    // @formatter:off
    ((CommonDatabaseViewModel) commonDatabaseViewModel.getValue()).profile.observe(getViewLifecycleOwner(), new ProfileObserver<>(this));
    // These observers are tied to the view's lifecycle, so they are removed with the view. Each
    // observer class is reused for one view model's three streams, told apart by index 0, 1 or 2.
    // They are all attached before loadMovie runs, so its first result is seen.
    getMovieViewModel().getMovie().observe(getViewLifecycleOwner(), new MovieCategoriesObserver<>(0, this));
    getMovieViewModel().getError().observe(getViewLifecycleOwner(), new MovieCategoriesObserver<>(1, this));
    getMovieViewModel().getLoading().observe(getViewLifecycleOwner(), new MovieCategoriesObserver<>(2, this));
    getContinueWatchingViewModel().getContinueWatching().observe(getViewLifecycleOwner(), new MovieContinueWatchingObserver<>(0, this));
    getContinueWatchingViewModel().getError().observe(getViewLifecycleOwner(), new MovieContinueWatchingObserver<>(1, this));
    getContinueWatchingViewModel().getLoading().observe(getViewLifecycleOwner(), new MovieContinueWatchingObserver<>(2, this));
    getProfileDataInUseViewModel().profileDataInUse.observe(getViewLifecycleOwner(), new MovieProfileInUseObserver<>(0, this));
    getProfileDataInUseViewModel().error.observe(getViewLifecycleOwner(), new MovieProfileInUseObserver<>(1, this));
    getProfileDataInUseViewModel().loading.observe(getViewLifecycleOwner(), new MovieProfileInUseObserver<>(2, this));
    // @formatter:on

    getMovieViewModel().loadMovie();
  }

  /**
   * Runs on the main thread. Each event's content type, id, duration and current timestamp are
   * copied into a ContinueWatchingDataRequest for the continue-watching view model.
   */
  @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
  public final void onMessageEvent(
      @NotNull ContinueWatchingEvent continueWatchingEvent) {
    getContinueWatchingViewModel().setContinueWatching(
        new ContinueWatchingDataRequest(continueWatchingEvent.getContentType(),
            continueWatchingEvent.getContentId(), continueWatchingEvent.getDuration(),
            continueWatchingEvent.getCurrentTimestamp()));
  }

  /**
   * Reports the click to the profile view model with type "movie" and action "click" before
   * launching the player, so the request has already gone out if the launch fails.
   */
  @Override
  public void onMovieSelected(@NotNull MovieCategory movieCategory,
      @NotNull Movie movie) {
    AppUtils.log(
        AppUtils.getTag(this) + "Play: Click Movie - " + movie.getId() + " - " + movie.getName() +
            ", Profile - " + profileId);
    getProfileDataInUseViewModel()
        .loadProfileDataInUse(
            new ProfileDataInUseDataRequest(movie.getId(), "movie", profileId, "click"));
    // requireActivity throws IllegalStateException when the fragment is not attached, so the
    // player is started only from an attached fragment.
    FragmentActivity activity = requireActivity();
    Intent intent = new Intent(activity, MoviePlayerActivity.class);
    // The category and movie travel under the keys currentCategory and currentMovie.
    intent.putExtra("currentCategory", movieCategory);
    intent.putExtra("currentMovie", movie);
    startActivity(intent);
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // Unregistering pairs with the registration in onViewCreated, so events stop reaching a
    // destroyed fragment.
    EventBus.getDefault().unregister(this);
  }

  @Override
  public void onPause() {
    super.onPause();
  }

  @Override
  public void onResume() {
    super.onResume();
  }
}

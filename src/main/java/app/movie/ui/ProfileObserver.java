/*
 * Keeps MovieFragment.profileId in step with the active profile. Each change is logged, and a
 * non-null Profile's id is copied into the fragment; null leaves the previous id.
 */
package app.movie.ui;

import androidx.lifecycle.Observer;

import app.ui.base.AppUtils;

import com.zalmedex.viatv.ott.data.response.Profile;

public final class ProfileObserver<T> implements Observer<T> {

  public final MovieFragment fragment;

  public ProfileObserver(MovieFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(T value) {
    Profile profile = (Profile) value;

    AppUtils.log(AppUtils.getTag(fragment) + "@@movie profile active: " + profile);
    if (profile != null) {
      fragment.profileId = profile.getId();
    }
  }
}

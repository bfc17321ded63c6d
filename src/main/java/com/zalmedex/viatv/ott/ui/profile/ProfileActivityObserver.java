/*
 * Drives the profile screen through a chain of LiveData updates, each branch chosen by the
 * observer type. The profile count (type 0) is stored in profileSize, and then the active-profile
 * check and ProfileCoroutine are started. A true active flag (type 1) loads the active profile,
 * whose id (type 2) is stored in activeProfileCode. A set-active result (type 3) either posts a
 * sticky switch event and goes back, or opens the dashboard. A profile list (type 4) is stored in
 * profiles, may gain an "Add Profile" placeholder and is passed to the adapter. For the
 * placeholder check to use the real limit, the count update should arrive before the list update.
 */
package com.zalmedex.viatv.ott.ui.profile;

import android.app.Activity;

import com.zalmedex.viatv.ott.data.event.ProfileSwitchEvent;
import com.zalmedex.viatv.ott.data.response.Profile;
import com.zalmedex.viatv.ott.ui.dashboard.DashboardActivity;

import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;

import app.ott.ui.adapter.ProfileAdapter;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ProfileCoroutine;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelKt;

/**
 * Observer for the profile screen; the observer type selects which stream
 * (profile count, active state, active profile, switch result or profile list) is handled.
 */
public final class ProfileActivityObserver<T> implements Observer<T> {
    /**
     * Selects the stream handled: 0 count, 1 active flag, 2 active profile, 3 set-active result, 4
     * profile list.
     */
    public final int observerType;
    public final Object target;

    @Override
    public final void onChanged(T value) {
        int currentType = this.observerType;
        Object screen = this.target;
        switch (currentType) {
            case 0:
                Integer profileCount = (Integer) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) screen) +
                        "@@profile size: " + profileCount);
                ProfileActivity profileActivity = (ProfileActivity) screen;
                // A null count is rejected here, before it is stored.
                Intrinsics.checkNotNullExpressionValue(profileCount, "it");
                // The count is kept in profileSize. The list branch later compares it with the
                // list size to decide whether to add the "Add Profile" entry.
                profileActivity.profileSize = profileCount;
                ((ProfileActivity) screen).getProfileViewModel()
                        .loadIsProfileActive();
                // The coroutine is launched in this view model's viewModelScope, so its work is
                // cancelled when the view model is cleared.
                CommonDatabaseViewModel viewModel = ((ProfileActivity) screen).getProfileViewModel();
                Objects.requireNonNull(viewModel);
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new ProfileCoroutine(viewModel, null), 3, null);
                return;
            case 1:
                Boolean isProfileActive = (Boolean) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) screen) +
                        "@@profile is active: " + isProfileActive);
                Intrinsics.checkNotNullExpressionValue(isProfileActive, "it");
                // A false flag leaves the active profile unloaded and activeProfileCode unchanged.
                if (isProfileActive.booleanValue()) {
                    ProfileActivity activeProfileActivity = (ProfileActivity) screen;
                    activeProfileActivity.getProfileViewModel().loadProfileActive();
                    return;
                }
                return;
            case 2:
                Profile profile = (Profile) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) screen) +
                        "@@profile active: " + profile);
                // A null profile leaves any earlier activeProfileCode in place.
                if (profile != null) {
                    ((ProfileActivity) screen).activeProfileCode = profile.getId();
                    return;
                }
                return;
            case 3:
                Boolean profileSetResult = (Boolean) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) screen) +
                        "@@profile active set: " + profileSetResult);
                // Any non-null result, true or false alike, triggers navigation; only null is
                // ignored.
                if (profileSetResult != null) {
                    String sourceScreen = ProfileActivity.sourceScreen;
                    // A case-sensitive comparison that tolerates null, so a null sourceScreen
                    // takes the dashboard branch.
                    if (StringsKt.equals(sourceScreen, "AccountFragment",
                            false)) {
                        // Post the switch as a sticky event and return to the account screen
                        EventBus eventBus =
                                EventBus.getDefault();
                        // The event carries the profile returned by getProfileFromList, and
                        // posting it sticky lets a subscriber that registers after this back
                        // navigation still receive it.
                        ProfileSwitchEvent profileSwitchEvent = new ProfileSwitchEvent(
                                ((ProfileActivity) screen).getProfileFromList());
                        eventBus.postSticky(profileSwitchEvent);
                        ((ProfileActivity) screen).getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } else {
                        // Every other source screen opens the dashboard through its createIntent;
                        // this activity is not finished here.
                        Activity activity = (ProfileActivity) screen;
                        activity.startActivity(
                                DashboardActivity.createIntent(activity));
                        return;
                    }
                }
                return;
            case 4:
                List profileList = (List) value;
                AppUtils.log(AppUtils.getTag((ProfileActivity) screen) +
                        "@@profile: " + profileList);
                if (profileList != null) {
                    ProfileActivity activityForList = (ProfileActivity) screen;
                    // The list is treated as mutable so that the placeholder can be appended to
                    // the same list that is stored in profiles.
                    List mutableList =
                            TypeIntrinsics.asMutableList(profileList);
                    Objects.requireNonNull(activityForList);
                    Intrinsics.checkNotNullParameter(mutableList, "<set-?>");
                    activityForList.profiles = mutableList;
                    // Worked example: with profileSize 5 and three profiles, the placeholder with
                    // id 0 is appended to make four entries; with 3 and 3, nothing is added.
                    ProfileActivity activityForLimit = (ProfileActivity) screen;
                    // Offer an "Add Profile" entry while below the profile limit
                    if (activityForLimit.profileSize > activityForLimit.profiles.size()) {
                        ((ProfileActivity) screen).profiles
                                .add(new Profile(0, "Add Profile", "R.drawable.placeholder_profile", false));
                    }
                    ProfileActivity activityForAdapter = (ProfileActivity) screen;
                    ProfileAdapter profileAdapter = activityForAdapter.profileRecyclerViewAdapter;
                    // The adapter must be created before the first list arrives, otherwise an
                    // uninitialized-property exception is thrown.
                    if (profileAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileRecyclerViewAdapter");
                        throw null;
                    }
                    // The adapter receives the count, the edit mode and the list, including any
                    // placeholder that was appended.
                    profileAdapter.setCurrentProfiles(activityForAdapter.profileSize,
                            activityForAdapter.editMode, activityForAdapter.profiles);
                    return;
                }
                return;
            default:
                // Types outside 0 to 4 throw a NullPointerException.
                throw null;
        }
    }

    public ProfileActivityObserver(int observerType, Object target) {
        this.observerType = observerType;
        this.target = target;
    }
}

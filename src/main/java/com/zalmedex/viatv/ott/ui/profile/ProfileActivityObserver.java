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
     * observerType picks the branch: 0 handles the profile count, 1 the active flag, 2 the active
     * profile, 3 the switch result, 4 the profile list. Any other value throws. target is always
     * cast to ProfileActivity.
     */
    public final int observerType;
    public final Object target;

    @Override
    public final void onChanged(T t) {
        int i = this.observerType;
        Object obj = this.target;
        switch (i) {
            case 0:
                Integer num = (Integer) t;
                AppUtils.log(AppUtils.getTag((ProfileActivity) obj) +
                        "@@profile size: " + num);
                ProfileActivity profileActivity = (ProfileActivity) obj;
                Intrinsics.checkNotNullExpressionValue(num, "it");
                // The count is kept in profileSize. The list branch later compares it with the
                // list size to decide whether to add the "Add Profile" entry.
                profileActivity.profileSize = num;
                ((ProfileActivity) obj).getProfileViewModel()
                        .loadIsProfileActive();
                // Alongside the active check, a ProfileCoroutine is started for the same view
                // model.
                CommonDatabaseViewModel viewModel = ((ProfileActivity) obj).getProfileViewModel();
                Objects.requireNonNull(viewModel);
                AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0,
                        new ProfileCoroutine(viewModel, null), 3, null);
                return;
            case 1:
                Boolean bool = (Boolean) t;
                AppUtils.log(AppUtils.getTag((ProfileActivity) obj) +
                        "@@profile is active: " + bool);
                Intrinsics.checkNotNullExpressionValue(bool, "it");
                // Only true loads the active profile; false does nothing beyond the log line.
                if (bool.booleanValue()) {
                    ProfileActivity activeProfileActivity = (ProfileActivity) obj;
                    activeProfileActivity.getProfileViewModel().loadProfileActive();
                    return;
                }
                return;
            case 2:
                Profile profile = (Profile) t;
                AppUtils.log(AppUtils.getTag((ProfileActivity) obj) +
                        "@@profile active: " + profile);
                // A null profile is ignored, so activeProfileCode keeps its previous value.
                if (profile != null) {
                    ((ProfileActivity) obj).activeProfileCode = profile.getId();
                    return;
                }
                return;
            case 3:
                Boolean bool2 = (Boolean) t;
                AppUtils.log(AppUtils.getTag((ProfileActivity) obj) +
                        "@@profile active set: " + bool2);
                // Any non-null result, true or false, leads to navigation; only null is ignored.
                if (bool2 != null) {
                    String str = ProfileActivity.sourceScreen;
                    // When sourceScreen matches AccountFragment, the switch is handed back through
                    // the event bus. Otherwise the dashboard is opened.
                    if (StringsKt.equals(str, "AccountFragment",
                            false)) {
                        // Post the switch as a sticky event and return to the account screen
                        EventBus eventBus =
                                EventBus.getDefault();
                        ProfileSwitchEvent profileSwitchEvent = new ProfileSwitchEvent(
                                ((ProfileActivity) obj).getProfileFromList());
                        // The event is stored, keyed by its class, while holding that map's lock,
                        // and only afterwards posted.
                        eventBus.postSticky(profileSwitchEvent);
                        ((ProfileActivity) obj).getOnBackPressedDispatcher().onBackPressed();
                        return;
                    } else {
                        Activity activity = (ProfileActivity) obj;
                        // The dashboard is started without finishing this activity here.
                        activity.startActivity(
                                DashboardActivity.createIntent(activity));
                        return;
                    }
                }
                return;
            case 4:
                List list2 = (List) t;
                AppUtils.log(AppUtils.getTag((ProfileActivity) obj) +
                        "@@profile: " + list2);
                if (list2 != null) {
                    ProfileActivity profileActivity2 = (ProfileActivity) obj;
                    List mutableList =
                            TypeIntrinsics.asMutableList(list2);
                    Objects.requireNonNull(profileActivity2);
                    Intrinsics.checkNotNullParameter(mutableList, "<set-?>");
                    // profiles is replaced by the list received; it is not merged with earlier
                    // entries.
                    profileActivity2.profiles = mutableList;
                    ProfileActivity profileActivity3 = (ProfileActivity) obj;
                    // Offer an "Add Profile" entry while below the profile limit
                    if (profileActivity3.profileSize > profileActivity3.profiles.size()) {
                        ((ProfileActivity) obj).profiles
                                .add(new Profile(0, "Add Profile", "R.drawable.placeholder_profile", false));
                    }
                    // For example, a count of 5 with 3 profiles gives the adapter 4 entries, with
                    // "Add Profile" last. A count of 3 with 3 profiles adds nothing.
                    ProfileActivity profileActivity4 = (ProfileActivity) obj;
                    ProfileAdapter profileAdapter = profileActivity4.profileRecyclerViewAdapter;
                    if (profileAdapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("profileRecyclerViewAdapter");
                        throw null;
                    }
                    profileAdapter.setCurrentProfiles(profileActivity4.profileSize,
                            profileActivity4.editMode, profileActivity4.profiles);
                    return;
                }
                return;
            default:
                throw null;
        }
    }

    public ProfileActivityObserver(int i, Object obj) {
        this.observerType = i;
        this.target = obj;
    }
}

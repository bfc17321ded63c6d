/*
 * Drives the account screen from two view models and one event. onViewCreated binds the views,
 * observes the account view model's user and profile LiveData and the logout view model's
 * response, error and loading streams, and wires both click listeners. onResume then triggers the
 * loads that feed those observers. The active profile arrives as a ProfileSwitchEvent and is kept
 * in activeProfile, which the logout click reads for its request.
 */
package app.ui.account;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.google.android.material.imageview.ShapeableImageView;
import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.data.event.ProfileSwitchEvent;
import com.zalmedex.viatv.ott.data.response.ErrorDataResponse;
import com.zalmedex.viatv.ott.data.response.Profile;

import app.ui.base.AppUtils;
import app.data.network.SingleLiveEvent;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.LogoutViewModel;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;

import androidx.fragment.app.Fragment;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * Account screen. It shows the user and the active profile, opens profile management and sends
 * logout. It is registered on EventBus from onCreate until onDestroy.
 */
public final class AccountFragment extends Fragment {
    public static final int DEFAULT_ID;
    /**
     * onMessageEvent writes this field and getActiveProfile reads it. LogoutClickListener takes
     * its id, so it has to be set before logout is tapped.
     */
    public Profile activeProfile;
    public ShapeableImageView imageViewAccountImage;
    public TextView textViewAccountName;
    public TextView textViewAccountUser;
    public ConstraintLayout layoutAccountDetailManageProfile;
    public ConstraintLayout layoutAccountDetailLogout;
    public ProgressBar progressBarAccount;
    /**
     * These hold the two view-model initializers. getValue runs an initializer on first access and
     * returns the same instance afterwards.
     */
    public final Lazy accountViewModelLazy;
    public final Lazy logoutViewModelLazy;

    static {
        DEFAULT_ID = 0;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Undoes the register in onCreate; without it the bus keeps a reference to this fragment after onDestroy.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Both are reloaded every time onResume runs, so changes made elsewhere show up on this screen.
        getAccountViewModel().loadUser();
        getAccountViewModel().loadProfileActive();
    }

    /**
     * The view fields are bound before any observer is attached. onMessageEvent still checks
     * imageViewAccountImage for null because it can run before this method.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        imageViewAccountImage = (ShapeableImageView) view.findViewById(R.id.image_view_account_image);
        textViewAccountName = (TextView) view.findViewById(R.id.text_view_account_name);
        textViewAccountUser = (TextView) view.findViewById(R.id.text_view_account_user);
        layoutAccountDetailManageProfile =
                (ConstraintLayout) view.findViewById(R.id.layout_account_detail_manage_profile);
        layoutAccountDetailLogout = (ConstraintLayout) view.findViewById(R.id.layout_account_detail_logout);
        progressBarAccount = (ProgressBar) view.findViewById(R.id.progress_bar_account);
        // The observers are bound to this fragment's view, so they go when the view is destroyed.
        LiveData user = getAccountViewModel().user;
        LifecycleOwner userOwner = getViewLifecycleOwner();
        // The same observer class serves both streams, told apart by the first argument: 0 for
        // user and 1 for profile.
        user.observe(userOwner, new AccountUserProfileObserver<>(0, this));
        LiveData profile = getAccountViewModel().profile;
        LifecycleOwner profileOwner = getViewLifecycleOwner();
        profile.observe(profileOwner, new AccountUserProfileObserver<>(1, this));
        LiveData logoutResponse = getLogoutViewModel().logoutResponse;
        LifecycleOwner logoutOwner = getViewLifecycleOwner();
        // AccountLogoutObserver is indexed the same way: 0 for the logout response, 1 for errors
        // and 2 for loading.
        logoutResponse.observe(logoutOwner, new AccountLogoutObserver<>(0, this));
        SingleLiveEvent<ErrorDataResponse> errorResponse = getLogoutViewModel().errorResponse;
        LifecycleOwner errorOwner = getViewLifecycleOwner();
        errorResponse.observe(errorOwner, new AccountLogoutObserver<>(1, this));
        SingleLiveEvent<Boolean> isLoading = getLogoutViewModel().isLoading;
        LifecycleOwner loadingOwner = getViewLifecycleOwner();
        isLoading.observe(loadingOwner, new AccountLogoutObserver<>(2, this));
        layoutAccountDetailManageProfile.setOnClickListener(new ManageProfileClickListener(this));
        layoutAccountDetailLogout.setOnClickListener(new LogoutClickListener(this));
    }

    /**
     * Sticky delivery hands the last posted ProfileSwitchEvent to the fragment as soon as it
     * registers, so a switch made before this screen existed still sets activeProfile. MAIN mode
     * runs the handler on the main thread, where views can be touched.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public final void onMessageEvent(ProfileSwitchEvent profileSwitchEvent) {
        activeProfile = profileSwitchEvent.getProfile();
        // Delivered on register in onCreate, before the view exists, there is no image view yet; the
        // profile observer loads the picture once the view is there.
        if (imageViewAccountImage != null) AppUtils.loadImage(imageViewAccountImage, getString(R.string.BASE_URL) + getActiveProfile().getPicture(),
                R.drawable.placeholder_profile,
                R.drawable.placeholder_profile);
    }

    /**
     * SYNCHRONIZED lets only one thread run each initializer. With a null qualifier and null
     * parameters, the view models are resolved without extra arguments.
     */
    public AccountFragment() {
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        accountViewModelLazy = AppUtils.lazy(mode, new AccountViewModelInitializer(this, null, null));
        logoutViewModelLazy = AppUtils.lazy(mode, new LogoutViewModelInitializer(this, null, null));
    }

    public final Profile getActiveProfile() {
        return activeProfile;
    }

    public final CommonDatabaseViewModel getAccountViewModel() {
        return (CommonDatabaseViewModel) accountViewModelLazy.getValue();
    }

    public final LogoutViewModel getLogoutViewModel() {
        return (LogoutViewModel) logoutViewModelLazy.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // This must pair with the unregister in onDestroy, because EventBus rejects a second
        // register of the same subscriber.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_account, container, false);
    }
}

/*
 * Lists the account's profiles and lets the user pick, edit or add one. The static sourceScreen,
 * set by createIntent, sets the header: "AccountFragment" shows the manage title with the back
 * image visible, and any other value shows the who's-watching title with back hidden. Picking a
 * profile stores it and launches ProfileSetCoroutine on the profile-set view model. Editing or
 * adding replaces the root container with a dialog fragment on the back stack. Two lazily built
 * view models feed the screen through ProfileActivityObserver and ProfileSetObserver, and each
 * onResume turns edit mode off and relaunches ProfileSizeCoroutine.
 */
package com.zalmedex.viatv.ott.ui.profile;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.zalmedex.viatv.ott.R;
import com.zalmedex.viatv.ott.base.BaseActivity;
import com.zalmedex.viatv.ott.data.request.ProfileSetDataRequest;
import com.zalmedex.viatv.ott.data.response.Profile;

import java.util.ArrayList;
import java.util.List;

import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelKt;

import app.ott.ui.adapter.ProfileAdapter;
import app.ui.callbacks.ActionListener;
import app.profile.dialog.ProfileAddDialog;
import app.profile.dialog.ProfileSetViewModelLazy;
import app.profile.dialog.ProfileBackListener;
import app.profile.dialog.ProfileEditDialog;
import app.profile.dialog.ProfileEditModeToggleListener;
import app.profile.dialog.ProfileDatabaseViewModelLazy;
import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.ProfileSetCoroutine;
import app.viewmodel.ProfileSizeCoroutine;
import app.viewmodel.ProfileViewModel;

import io.github.inflationx.viewpump.ViewPumpContextWrapper;

import kotlin.Lazy;
import kotlin.LazyThreadSafetyMode;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;


public final class ProfileActivity extends BaseActivity implements ActionListener {
    /**
     * Static, so all instances share it and it keeps its value between launches. createIntent
     * writes it and onCreate reads it; if the screen is started without createIntent, the last
     * value written, or "" at first, picks the header.
     */
    public static String sourceScreen = "";
    /**
     * Copied into pendingActiveCode when a profile is picked, but only when above zero.
     */
    public int activeProfileCode;
    public ProfileAddDialog addProfileFragment;
    public ImageView imageViewProfileBack;
    public ImageView imageViewProfileEdit;
    /**
     * Read once in onCreate for the adapter, and cleared on every resume.
     */
    public boolean editMode;
    public ProfileEditDialog editProfileFragment;
    public final int layoutResId;
    /**
     * Sent with the chosen profile id in ProfileSetDataRequest. It keeps its previous value, 0 at
     * first, when activeProfileCode is 0 or less.
     */
    public int pendingActiveCode;
    /**
     * Null until a profile is picked from the list; getProfileFromList throws before that.
     */
    public Profile profileFromList;
    public ProfileAdapter profileRecyclerViewAdapter;
    public final Lazy profileSetViewModelLazy;
    public final Lazy profileViewModelLazy;
    /**
     * The constructor creates this empty, and onCreate hands it to the adapter as the adapter's
     * item list.
     */
    public List<Profile> profiles;
    public RecyclerView recyclerViewProfile;
    /**
     * Read once in onCreate and passed to the adapter as a plain int.
     */
    public int profileSize;
    public TextView textViewProfileTitle;

    public ProfileActivity() {
        super();
        this.layoutResId = R.layout.activity_profile;
        this.profiles = new ArrayList<>();
        LazyThreadSafetyMode mode = LazyThreadSafetyMode.SYNCHRONIZED;
        this.profileViewModelLazy = AppUtils.lazy(mode, new ProfileDatabaseViewModelLazy(this, null, null));
        this.profileSetViewModelLazy = AppUtils.lazy(mode, new ProfileSetViewModelLazy(this, null, null));
    }

    public static final Intent createIntent(Context context, String from) {
        // Kotlin's parameter checks throw when either argument is null, before sourceScreen is
        // touched.
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(from, "from");
        // Written before the intent is built, so the onCreate that follows sees this value.
        ProfileActivity.sourceScreen = from;
        Intent intent = new Intent(context, ProfileActivity.class);
        if(!StringsKt.equals(ProfileActivity.sourceScreen, "AccountFragment", false)) {
            // Comparison is case-sensitive. For example, createIntent(ctx, "Login") gets the three
            // flags, so the profile screen starts a fresh task and back cannot reach earlier
            // screens; "AccountFragment" gets no flags and stacks on top as usual.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        }
        return intent;
    }

    public final CommonDatabaseViewModel getProfileViewModel() {
        // The first call builds the database view model through ProfileDatabaseViewModelLazy, and
        // later calls return that instance.
        return (CommonDatabaseViewModel)this.profileViewModelLazy.getValue();
    }

    public final ImageView getImageViewProfileBack() {
        // Throws Kotlin's uninitialized-property error if called before onCreate has stored the
        // view.
        ImageView view = this.imageViewProfileBack;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewProfileBack");
            throw null;
        }
        return view;
    }

    public final ImageView getImageViewProfileEdit() {
        // Same rule as the back-image getter: valid only after onCreate.
        ImageView view = this.imageViewProfileEdit;
        if(view == null) {
            Intrinsics.throwUninitializedPropertyAccessException("imageViewProfileEdit");
            throw null;
        }
        return view;
    }

    public final Profile getProfileFromList() {
        // Throws when no profile has been picked yet.
        Profile profile = this.profileFromList;
        if(profile == null) {
            Intrinsics.throwUninitializedPropertyAccessException("profileFromList");
            throw null;
        }
        return profile;
    }

    public final ProfileViewModel getProfileSetViewModel() {
        return (ProfileViewModel)this.profileSetViewModelLazy.getValue();
    }

    @Override
    public void attachBaseContext(Context context) {
        ViewPumpContextWrapper.Companion wrapper = ViewPumpContextWrapper.Companion;
        Intrinsics.checkNotNull(context);
        super.attachBaseContext(wrapper.wrap(context));
    }

    @Override
    public int getLayoutId() {
        return layoutResId;
    }

    @Override
    public void onActionRequested() {
        // Repeats the resume work: edit mode goes off, the edit icon is restored and the profile
        // size is fetched again.
        this.onResume();
    }

    /**
     * Does not call super, so the default finish does not happen here; it closes the add, edit or
     * image dialog on top (the dialogs call it after dismiss to drop their back stack entry).
     */
    @Override
    public void onBackPressed() {
        // ProfileAddDialog's static handler runs before the pop. popBackStack is asynchronous and
        // does nothing when the back stack is empty, so back on the bare list leaves the screen
        // open.
        ProfileAddDialog.handleBackPressed();
        getSupportFragmentManager().popBackStack();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ImageView backView = this.findViewById(R.id.image_view_profile_back);
        Intrinsics.checkNotNullExpressionValue(backView, "image_view_profile_back");
        // Each view is null-checked and stored in its field, and the getters used later in this
        // method depend on these assignments.
        Intrinsics.checkNotNullParameter(backView, "<set-?>");
        this.imageViewProfileBack = backView;
        ImageView editView = this.findViewById(R.id.image_view_profile_edit);
        Intrinsics.checkNotNullExpressionValue(editView, "image_view_profile_edit");
        Intrinsics.checkNotNullParameter(editView, "<set-?>");
        this.imageViewProfileEdit = editView;
        TextView titleView = this.findViewById(R.id.text_view_profile_title);
        Intrinsics.checkNotNullExpressionValue(titleView, "text_view_profile_title");
        Intrinsics.checkNotNullParameter(titleView, "<set-?>");
        this.textViewProfileTitle = titleView;
        RecyclerView recyclerView = this.findViewById(R.id.recycler_view_profile);
        Intrinsics.checkNotNullExpressionValue(recyclerView, "recycler_view_profile");
        Intrinsics.checkNotNullParameter(recyclerView, "<set-?>");
        this.recyclerViewProfile = recyclerView;
        // Case-sensitive match, so only the exact string "AccountFragment" gives the manage
        // layout.
        if(StringsKt.equals(ProfileActivity.sourceScreen, "AccountFragment", false)) {
            this.getImageViewProfileBack().setVisibility(View.VISIBLE);
            TextView title = this.textViewProfileTitle;
            if(title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewProfileTitle");
                throw null;
            }
            title.setText(this.getResources().getText(R.string.profile_title_manage_profile));
        }
        else {
            this.getImageViewProfileBack().setVisibility(View.GONE);
            TextView title = this.textViewProfileTitle;
            if(title == null) {
                Intrinsics.throwUninitializedPropertyAccessException("textViewProfileTitle");
                throw null;
            }
            title.setText(this.getResources().getText(R.string.profile_title_who_s_watching));
        }
        // The adapter gets the profile size and edit mode as they stand now; later changes to these
        // fields do not reach it through these arguments.
        int profileSize = this.profileSize;
        boolean editing = this.editMode;
        // Given to the adapter as its add action. Each call builds a new ProfileAddDialog, keeps
        // it in addProfileFragment and shows it in place of root_profile.
        final class AddProfileAction extends Lambda implements Function0 {
            AddProfileAction() {
                super(0);
            }

            @Override
            public Object invoke() {
                String tag = AppUtils.getTag(ProfileActivity.this);
                AppUtils.log(tag + "Profile Add Details");
                ProfileActivity.this.addProfileFragment = new ProfileAddDialog();
                FragmentTransaction transaction = ProfileActivity.this.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                ProfileAddDialog addDialog = ProfileActivity.this.addProfileFragment;
                Intrinsics.checkNotNull(addDialog);
                transaction.replace(R.id.root_profile, addDialog);
                // Adding to the back stack lets popBackStack in onBackPressed remove the dialog
                // and bring back the list.
                transaction.addToBackStack(null);
                transaction.commit();
                return Unit.INSTANCE;
            }
        }

        ProfileAdapter profileAdapter = new ProfileAdapter(this, profileSize, editing, new Function1() {
            // Called when a profile is chosen from the list
            @Override
            public Object invoke(Object item) {
                Profile profile = (Profile) item;
                Intrinsics.checkNotNullParameter(profile, "profile");
                Intrinsics.checkNotNullParameter(profile, "<set-?>");
                // Stored before the getters below read it, so getProfileFromList cannot throw
                // inside this callback.
                ProfileActivity.this.profileFromList = profile;
                String tag = AppUtils.getTag(ProfileActivity.this);
                AppUtils.log(tag + "Profile Details: " + ProfileActivity.this.getProfileFromList().getProfileName() + "\n" + ProfileActivity.this.getProfileFromList().getPicture() + " - " + ProfileActivity.this.getProfileFromList().getActive());
                // For example, activeProfileCode 3 makes pendingActiveCode 3. With 0, the request
                // carries whatever pendingActiveCode already held, which is 0 on the first pick.
                if(ProfileActivity.this.activeProfileCode > 0) {
                    String activeTag = AppUtils.getTag(ProfileActivity.this);
                    AppUtils.log(activeTag + "Profile Active: " + ProfileActivity.this.activeProfileCode);
                    ProfileActivity.this.pendingActiveCode = ProfileActivity.this.activeProfileCode;
                }
                ProfileViewModel profileSetViewModel = ProfileActivity.this.getProfileSetViewModel();
                ProfileSetDataRequest request = new ProfileSetDataRequest(ProfileActivity.this.getProfileFromList().getId(), ProfileActivity.this.pendingActiveCode);
                Intrinsics.checkNotNullParameter(request, "profileSetDataRequest");
                // loading turns true synchronously on the calling thread, before the coroutine is
                // started in the view model's scope; that scope cancels the coroutine when the
                // model is cleared.
                profileSetViewModel.loading.setValue(Boolean.TRUE);
                AppUtils.launch(ViewModelKt.getViewModelScope(profileSetViewModel), null, 0, new ProfileSetCoroutine(profileSetViewModel, request, null), 3, null);
                return Unit.INSTANCE;
            }
        },
        // Called when a profile is chosen for editing
        new Function1() {
            @Override
            public Object invoke(Object item) {
                Profile profile = (Profile) item;
                Intrinsics.checkNotNullParameter(profile, "profileEdit");
                String tag = AppUtils.getTag(ProfileActivity.this);
                AppUtils.log(tag + "Profile Edit Details: " + profile.getProfileName() + "\n" + profile.getPicture() + " - " + profile.getActive());
                Intrinsics.checkNotNullParameter(profile, "profile");
                // Each edit builds a new dialog that carries the chosen profile as its "profile"
                // parcelable argument.
                ProfileEditDialog editDialog = new ProfileEditDialog();
                Bundle bundle = new Bundle();
                bundle.putParcelable("profile", profile);
                editDialog.setArguments(bundle);
                ProfileActivity.this.editProfileFragment = editDialog;
                FragmentTransaction transaction = ProfileActivity.this.getSupportFragmentManager().beginTransaction();
                Intrinsics.checkNotNullExpressionValue(transaction, "supportFragmentManager.beginTransaction()");
                ProfileEditDialog shownDialog = ProfileActivity.this.editProfileFragment;
                Intrinsics.checkNotNull(shownDialog);
                transaction.replace(R.id.root_profile, shownDialog);
                // On the back stack for the same reason as the add dialog, so back returns to the
                // list.
                transaction.addToBackStack(null);
                transaction.commit();
                return Unit.INSTANCE;
            }
        }, new AddProfileAction());
        this.profileRecyclerViewAdapter = profileAdapter;
        List<Profile> currentProfiles = this.profiles;
        Intrinsics.checkNotNullParameter(currentProfiles, "<set-?>");
        // Sets the adapter's item list through its delegated property, handing it this activity's
        // list.
        profileAdapter.itemsDelegate.setValue(profileAdapter, ProfileAdapter.delegatedProperties[0], currentProfiles);
        RecyclerView scrollingView = this.recyclerViewProfile;
        if(scrollingView != null) {
            // Each null check on the RecyclerView and adapter below throws Kotlin's
            // uninitialized-property error before any click listener or observer is registered.
            scrollingView.setNestedScrollingEnabled(true);
            RecyclerView profileList = this.recyclerViewProfile;
            if(profileList != null) {
                Context context = profileList.getContext();
                Intrinsics.checkNotNullExpressionValue(context, "context");
                AppUtils.setupRecyclerView(profileList, context, false, 2, 0, 15, 1, 8);
                ProfileAdapter adapter = this.profileRecyclerViewAdapter;
                if(adapter != null) {
                    profileList.setAdapter(adapter);
                    // Click listeners and observers are set only once the adapter is attached to
                    // the list.
                    this.getImageViewProfileBack().setOnClickListener(new ProfileBackListener(this));
                    this.getImageViewProfileEdit().setOnClickListener(new ProfileEditModeToggleListener(this));
                    // Observer codes: 0 profileSize, 1 isProfileActive, 2 profile, 3
                    // profileActive, 4 profiles. ProfileSetObserver uses 0 profileSet, 1 error, 2
                    // loading. Keep them in step with those classes.
                    this.getProfileViewModel().profileSize.observe(this, new ProfileActivityObserver<>(0, this));
                    this.getProfileViewModel().isProfileActive.observe(this, new ProfileActivityObserver<>(1, this));
                    this.getProfileViewModel().profile.observe(this, new ProfileActivityObserver<>(2, this));
                    this.getProfileViewModel().profileActive.observe(this, new ProfileActivityObserver<>(3, this));
                    this.getProfileViewModel().profiles.observe(this, new ProfileActivityObserver<>(4, this));
                    this.getProfileSetViewModel().profileSet.observe(this, new ProfileSetObserver<>(0, this));
                    this.getProfileSetViewModel().error.observe(this, new ProfileSetObserver<>(1, this));
                    this.getProfileSetViewModel().loading.observe(this, new ProfileSetObserver<>(2, this));
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("profileRecyclerViewAdapter");
                throw null;
            }
            Intrinsics.throwUninitializedPropertyAccessException("recyclerViewProfile");
            throw null;
        }
        Intrinsics.throwUninitializedPropertyAccessException("recyclerViewProfile");
        throw null;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Edit mode is turned off and its icon reset on every resume, including the one
        // onActionRequested triggers.
        this.editMode = false;
        this.getImageViewProfileEdit().setImageResource(R.drawable.edit_common);
        this.editMode = false;
        CommonDatabaseViewModel commonDatabaseViewModel = this.getProfileViewModel();
        // Reloads the profile size in the database view model's scope on each resume, after the
        // base class's onResume has run.
        AppUtils.launch(ViewModelKt.getViewModelScope(commonDatabaseViewModel), null, 0, new ProfileSizeCoroutine(commonDatabaseViewModel, null), 3, null);
    }
}

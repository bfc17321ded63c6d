package app.ui.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.util.Log;
import android.util.Patterns;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.ViewModelStoreOwner;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.snackbar.Snackbar;
import com.google.android.material.textfield.TextInputEditText;

import org.koin.androidx.viewmodel.dsl.ModuleExtKt;
import org.koin.androidx.viewmodel.ext.android.ViewModelStoreOwnerExtKt;
import org.koin.core.Koin;
import org.koin.core.component.KoinComponent;
import org.koin.core.definition.BeanDefinition;
import org.koin.core.module.Module;
import org.koin.core.qualifier.Qualifier;
import org.koin.core.scope.Scope;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.reflect.KClass;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

/**
 * Static helpers shared by the screens: logging, Koin and coroutine shortcuts, image loading, list
 * setup, keyboard, form validation and user messages.
 */
public final class AppUtils {
    public static final String LOG_TAG = "App";

    /** Downloads images; its threads are daemons, so they never keep the process alive. */
    private static final Executor IMAGE_LOADER = Executors.newFixedThreadPool(4, task -> {
        Thread thread = new Thread(task, "image-loader");
        thread.setDaemon(true);
        return thread;
    });

    private AppUtils() {
    }

    // ----- logging

    public static void log(String message) {
        Log.d(LOG_TAG, message);
    }

    public static void log(String tag, Object[] args) {
        Log.d(LOG_TAG, tag + TextUtils.join(" ", args));
    }

    public static void logError(String message) {
        Log.e(LOG_TAG, message);
    }

    public static void logMessage(String message) {
        Log.i(LOG_TAG, message);
    }

    /** The simple class name of the object, used as a prefix of log lines. */
    public static String getTag(Object owner) {
        return owner.getClass().getSimpleName();
    }

    // ----- Kotlin, coroutines and Koin

    public static <T> Lazy<T> lazy(LazyThreadSafetyMode mode, Function0<? extends T> initializer) {
        return LazyKt.lazy(mode, initializer);
    }

    /** The view model of the given class from Koin, scoped to the owner. */
    @SuppressWarnings("unchecked")
    public static <T> T getViewModel(ViewModelStoreOwner owner, Qualifier qualifier, KClass clazz, Function0 parameters) {
        return (T) ViewModelStoreOwnerExtKt.getViewModel(owner, qualifier, null, clazz, parameters);
    }

    /**
     * Starts the block in the scope with the default context and start; the context, start and mask
     * arguments mirror Kotlin's launch defaults and are not used.
     */
    public static Job launch(CoroutineScope scope, CoroutineContext context, int start,
                             Function2<? super CoroutineScope, ? super Continuation<? super Unit>, ?> block,
                             int mask, Object marker) {
        return BuildersKt.launch(scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, block);
    }

    public static void throwOnFailure(Object result) {
        ResultKt.throwOnFailure(result);
    }

    /** The global Koin of a component (its interface default, so components may call it from getKoin). */
    public static Koin getKoin(KoinComponent component) {
        return KoinComponent.DefaultImpls.getKoin(component);
    }

    public static Context androidContext(Scope scope) {
        return org.koin.android.ext.koin.ModuleExtKt.androidContext(scope);
    }

    public static Module createModule(boolean createdAtStart, boolean override,
                                      Function1<? super Module, Unit> moduleDeclaration, int mask) {
        return org.koin.dsl.ModuleKt.module(createdAtStart, override, moduleDeclaration);
    }

    public static void addDefinition(HashSet<BeanDefinition<?>> definitions, BeanDefinition<?> definition) {
        org.koin.core.module.ModuleKt.addDefinition(definitions, definition);
    }

    public static void markViewModel(BeanDefinition<?> definition) {
        ModuleExtKt.setIsViewModel(definition);
    }

    // ----- images and lists

    /**
     * Shows the placeholder, downloads the image off the main thread and shows it, or the error
     * drawable when it cannot be loaded.
     */
    public static void loadImage(ImageView view, String url, int placeholder, int error) {
        view.setImageResource(placeholder);
        IMAGE_LOADER.execute(() -> {
            Bitmap bitmap = null;
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    bitmap = BitmapFactory.decodeStream(in);
                } finally {
                    connection.disconnect();
                }
            } catch (Exception e) {
                log("Image not loaded: " + url + " " + e);
            }
            Bitmap loaded = bitmap;
            view.post(() -> {
                if (loaded != null) {
                    view.setImageBitmap(loaded);
                } else {
                    view.setImageResource(error);
                }
            });
        });
    }

    public static void loadImage(ImageView view, String url, int placeholder, int error, int mask) {
        loadImage(view, url, placeholder, error);
    }

    /**
     * Gives the list a linear layout (spanCount 0) or a grid of spanCount columns in the given
     * orientation (0 horizontal, 1 vertical), and spacing around its items. Mask bit 8 leaves the
     * spacing's layout type to be taken from the layout manager.
     */
    public static void setupRecyclerView(RecyclerView recyclerView, Context context, boolean reverseLayout,
                                         int spanCount, int layoutType, int spacing, int orientation, int mask) {
        recyclerView.setLayoutManager(spanCount > 0
                ? new GridLayoutManager(context, spanCount, orientation, reverseLayout)
                : new LinearLayoutManager(context, orientation, reverseLayout));
        recyclerView.addItemDecoration(new GridSpacingDecoration(spacing, spacing, spacing, spacing,
                layoutType, (mask & 8) != 0 ? 0x10 : 0));
    }

    // ----- keyboard and views

    public static void setKeyboardVisible(View view, Activity activity, boolean visible) {
        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (visible) {
            imm.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT);
        } else {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** Shows or hides the progress bar; while it shows, the screen takes no touches. */
    public static void setProgressVisible(Activity activity, ProgressBar progressBar, boolean visible) {
        setVisible(progressBar, visible);
        if (visible) {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        } else {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }

    /** Shows the inline error panel with the message, or hides it. */
    public static void showErrorView(boolean show, View include, TextView message, ImageView logo, int code, String text) {
        setVisible(include, show);
        message.setText(text);
    }

    // ----- validation

    public static Boolean isValidText(View field) {
        return validateRequired((TextInputEditText) field);
    }

    public static Boolean isValidPassword(View field) {
        return validatePassword((TextInputEditText) field);
    }

    public static boolean isNameValid(TextInputEditText field) {
        return validateRequired(field);
    }

    /** A PIN is complete with 4 digits. */
    public static boolean isPinValid(EditText pinView) {
        return String.valueOf(pinView.getText()).matches("\\d{4}");
    }

    public static boolean validateRequired(TextInputEditText field) {
        if (String.valueOf(field.getText()).trim().isEmpty()) {
            field.setError("This field is required.");
            return false;
        }
        return true;
    }

    public static boolean validateEmail(TextInputEditText field) {
        if (!Patterns.EMAIL_ADDRESS.matcher(String.valueOf(field.getText()).trim()).matches()) {
            field.setError("Please enter a valid email address.");
            return false;
        }
        return true;
    }

    public static boolean validatePassword(TextInputEditText field) {
        if (!validateRequired(field)) {
            return false;
        }
        if (String.valueOf(field.getText()).length() < 6) {
            field.setError("Password must be at least 6 characters.");
            return false;
        }
        return true;
    }

    public static boolean validateConfirmPassword(TextInputEditText field, String password) {
        if (!String.valueOf(field.getText()).equals(password)) {
            field.setError("Passwords do not match.");
            return false;
        }
        return true;
    }

    /** The words of a full name, e.g. "Ann  Marie Lee" gives [Ann, Marie, Lee]. */
    public static List<String> splitName(String name) {
        List<String> parts = new ArrayList<>();
        for (String part : name.trim().split("\\s+")) {
            if (!part.isEmpty()) {
                parts.add(part);
            }
        }
        return parts;
    }

    // ----- messages

    public static void showToast(Activity activity, String message) {
        Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
    }

    public static void showSnackbar(View view, String message) {
        Snackbar.make(view, message, Snackbar.LENGTH_LONG).show();
    }

    public static void showAlert(Activity activity, String message) {
        new MaterialAlertDialogBuilder(activity).setMessage(message).setPositiveButton("OK", null).show();
    }

    public static void showServiceUnavailable(Activity activity, String message) {
        new MaterialAlertDialogBuilder(activity).setTitle("Service Unavailable").setMessage(message)
                .setPositiveButton("OK", null).show();
    }

}

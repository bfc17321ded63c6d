/*
 * Handles the buttons of the splash update dialogs built by SplashVersionCheckObserver. Kinds 0
 * and 1 open the app's store page and then finish the splash activity. Kind 2 dismisses the dialog
 * and continues start-up by launching IsLoggedCoroutine in the view model's scope.
 */
package com.zalmedex.viatv.ott.ui.splash;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;


import app.ui.base.AppUtils;
import app.viewmodel.CommonDatabaseViewModel;
import app.viewmodel.IsLoggedCoroutine;

import androidx.lifecycle.ViewModelKt;

public final class UpdateDialogListener implements DialogInterface.OnClickListener {
    public final int kind;
    public final Object owner;

    public UpdateDialogListener(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        int currentKind = this.kind;
        // Kinds 0 and 1 both fall through to the store-opening code below; only kind 2 returns
        // here, and unknown kinds throw a NullPointerException.
        if (currentKind != 0) {
            if (currentKind != 1) {
                if (currentKind == 2) {
                    dialogInterface.dismiss();
                    CommonDatabaseViewModel viewModel = ((SplashScreenActivity) this.owner).getViewModel();
                    AppUtils.launch(ViewModelKt.getViewModelScope(viewModel), null, 0, new IsLoggedCoroutine(viewModel, null), 3, null);
                    return;
                }
                throw null;
            }
        }
        String packageName = ((SplashScreenActivity) this.owner).getApplication().getPackageName();
        AppUtils.log(AppUtils.getTag((SplashScreenActivity) this.owner) + "Package: " + packageName);
        // The market scheme is tried first. If no app handles it, ActivityNotFoundException
        // switches to the web store URL with the same package id.
        try {
            ((SplashScreenActivity) this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException unused) {
            ((SplashScreenActivity) this.owner).startActivity(new Intent("android.intent.action.VIEW", Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
        // The dialog is dismissed and the activity finished after either store intent, so an
        // Update press never continues start-up.
        dialogInterface.dismiss();
        ((SplashScreenActivity) this.owner).finish();
    }
}

package app.profile.dialog;

import o0.p.a0;

import app.ui.base.AppUtils;
import app.viewmodel.ProfileViewModel;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * @see ProfileImagesDialog
 */
public final class ProfileImagesServiceLookup extends Lambda implements Function0 {
    public final a0 owner;

    /**
     * Run once by the owning Lazy to resolve the shared ProfileViewModel for owner.
     */
    @Override
    public Object invoke() {
        return AppUtils.resolveViewModel(owner, null, Reflection.getOrCreateKotlinClass(ProfileViewModel.class), null);
    }

    public ProfileImagesServiceLookup(a0 owner, w0.b.c.l.a qualifier, Function0 parameters) {
        // Arity 0, matching Function0.
        super(0);
        this.owner = owner;
    }
}

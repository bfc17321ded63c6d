package app.di.modules;

import app.data.profile.ProfileDataSource;
import app.viewmodel.ProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates a ProfileViewModel from the ProfileDataSource found in the scope.
 */
public final class ProfileViewModelFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, ProfileViewModel> {
    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public ProfileViewModel invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // No qualifier or parameters are passed; a wrong type fails the cast to ProfileDataSource.
        Object dataSource = scope.a(Reflection.getOrCreateKotlinClass(ProfileDataSource.class), null, null);
        return new ProfileViewModel((ProfileDataSource) dataSource);
    }
}

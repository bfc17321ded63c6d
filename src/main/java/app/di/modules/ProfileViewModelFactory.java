/*
 * Supplies ProfileViewModel instances: each invoke pulls the ProfileDataSource from the scope and
 * wraps it in a new view model, ignoring the DefinitionParameters.
 */
package app.di.modules;

import app.data.profile.ProfileDataSource;
import app.viewmodel.ProfileViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;

public final class ProfileViewModelFactory extends Lambda<ProfileViewModel> implements Function2<Scope, DefinitionParameters, ProfileViewModel> {
    public static final ProfileViewModelFactory INSTANCE = new ProfileViewModelFactory();

    public ProfileViewModelFactory() {
        super(2);
    }

    @Override
    public ProfileViewModel invoke(Scope scope, DefinitionParameters parameters) {
        // ViewModelsModuleDefinition registers this function with Kind.Factory, so this lookup
        // runs again for every ProfileViewModel requested.
        Object dataSource = scope.get(Reflection.getOrCreateKotlinClass(ProfileDataSource.class), null, null);
        return new ProfileViewModel((ProfileDataSource) dataSource);
    }
}

/*
 * Holds the module built from ViewModelsModuleDefinition, which registers the app's view model
 * factory definitions.
 */
package app.di.modules;

import app.ui.base.AppUtils;
import org.koin.core.module.Module;

public final class ViewModelsModules {
    public static final Module viewModelsModule = AppUtils.createModule(false, false, ViewModelsModuleDefinition.INSTANCE, 3);
}

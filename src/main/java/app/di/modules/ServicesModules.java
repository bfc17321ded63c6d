/*
 * Holds the module built from ServicesModuleDefinition, which registers the database and its DAOs.
 */
package app.di.modules;

import app.ui.base.AppUtils;
import org.koin.core.module.Module;

public final class ServicesModules {
    public static final Module servicesModule = AppUtils.createModule(false, false, ServicesModuleDefinition.INSTANCE, 3);
}

package app.di.modules;

import app.ui.base.AppUtils;

public final class ViewModelsModules {
    /**
     * Built once when the class loads, from the registrations in ViewModelsModuleDefinition.
     */
    public static final w0.b.c.j.a viewModelsModule = AppUtils.createModule(false, false, ViewModelsModuleDefinition.INSTANCE, 3);
}

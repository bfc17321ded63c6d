package app.di.modules;

import app.ui.base.AppUtils;

public final class ServicesModules {
    /**
     * Built once when the class loads, from the registrations in ServicesModuleDefinition.
     */
    public static final w0.b.c.j.a servicesModule = AppUtils.createModule(false, false, ServicesModuleDefinition.INSTANCE, 3);
}

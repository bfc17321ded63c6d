package app.di.modules;

import app.data.versioncheck.VersionCheckDataSource;
import app.viewmodel.VersionCheckViewModel;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Creates a VersionCheckViewModel around the VersionCheckDataSource taken from the scope.
 */
public final class ChannelViewModelFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, VersionCheckViewModel> {
    public static final ChannelViewModelFactory INSTANCE = new ChannelViewModelFactory();

    public ChannelViewModelFactory() {
        super(2);
    }

    @Override
    public VersionCheckViewModel invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        // No qualifier or parameters are passed; the result is cast to VersionCheckDataSource on
        // the next line.
        Object dataSource = scope.a(Reflection.getOrCreateKotlinClass(VersionCheckDataSource.class), null, null);
        return new VersionCheckViewModel((VersionCheckDataSource) dataSource);
    }
}

package app.di.modules;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.R;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Objects;
import java.util.concurrent.Executor;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

/**
 * Builds the x0.a0 instance from the BASE_URL string resource and the u0.d0 client held in the
 * scope.
 */
public final class RetrofitFactory extends Lambda implements Function2<w0.b.c.n.b, w0.b.c.k.a, x0.a0> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public x0.a0 invoke(w0.b.c.n.b scope, w0.b.c.k.a parameters) {
        String string = AppUtils.androidContext(scope).getString(R.string.BASE_URL);
        u0.d0 okHttpClient = (u0.d0) scope.a(Reflection.getOrCreateKotlinClass(u0.d0.class), null, null);
        x0.v platform = x0.v.a;
        ArrayList converterFactories = new ArrayList<>();
        ArrayList callAdapterFactories = new ArrayList<>();
        u0.z.a urlBuilder = new u0.z.a();
        urlBuilder.e(null, string);
        u0.z baseUrl = urlBuilder.b();
        List<String> pathSegments = baseUrl.i;
        // The base URL must end in "/". A path ending in api/ leaves an empty last segment and
        // passes; one ending in api throws here.
        if (!"".equals(pathSegments.get(pathSegments.size() - 1))) {
            throw new IllegalArgumentException("baseUrl must end in /: " + baseUrl);
        }
        p0.d.d.k gson = new p0.d.d.k(p0.d.d.e0.o.g, p0.d.d.d.IDENTITY, Collections.emptyMap(), false, false, false, true,
                false, false, false, p0.d.d.z.DEFAULT, null, 2, 2, Collections.emptyList(), Collections.emptyList(),
                Collections.emptyList());
        converterFactories.add(new x0.g0.a.a(gson));
        callAdapterFactories.add(new x0.f0.a.f(false));
        // This check runs after the URL and gson are built, so a null client only fails once those
        // steps have succeeded.
        Objects.requireNonNull(okHttpClient, "client == null");
        Executor executor = platform.a();
        ArrayList allCallAdapterFactories = new ArrayList<>(callAdapterFactories);
        x0.i defaultCallAdapterFactory = new x0.i(executor);
        // When platform.b is true, two default call adapter factories follow the custom one;
        // otherwise only one does. The custom factory stays first.
        allCallAdapterFactories.addAll(platform.b ? Arrays.asList(new x0.e.a[]{x0.g.a, defaultCallAdapterFactory}) : Collections.singletonList(defaultCallAdapterFactory));
        // The capacity is exact: one for x0.c, one for the gson converter, and one more when
        // platform.b is true, for example 3.
        ArrayList allConverterFactories = new ArrayList<>(converterFactories.size() + 1 + (platform.b ? 1 : 0));
        // x0.c goes ahead of the converter built from gson, and x0.r.a, when added, goes last.
        allConverterFactories.add(new x0.c());
        allConverterFactories.addAll(converterFactories);
        allConverterFactories.addAll(platform.b ? Collections.singletonList(x0.r.a) : Collections.emptyList());
        // Both lists are wrapped as unmodifiable, so any later add call throws
        // UnsupportedOperationException.
        x0.a0 retrofit = new x0.a0(okHttpClient, baseUrl, Collections.unmodifiableList(allConverterFactories),
                Collections.unmodifiableList(allCallAdapterFactories), executor, false);
        return retrofit;
    }
}

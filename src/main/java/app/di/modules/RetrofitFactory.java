/*
 * Produces the Retrofit instance: JSON bodies go through Gson, service methods may return RxJava 2
 * types, and each call goes through the OkHttpClient taken from the scope, so that client's
 * interceptors and timeouts apply.
 */
package app.di.modules;

import app.ui.base.AppUtils;
import com.zalmedex.viatv.ott.R;
import com.google.gson.Gson;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import okhttp3.OkHttpClient;
import org.koin.core.parameter.DefinitionParameters;
import org.koin.core.scope.Scope;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instance from the BASE_URL string resource and the OkHttpClient held in the
 * scope.
 */
public final class RetrofitFactory extends Lambda<Retrofit> implements Function2<Scope, DefinitionParameters, Retrofit> {
    public static final RetrofitFactory INSTANCE = new RetrofitFactory();

    public RetrofitFactory() {
        super(2);
    }

    @Override
    public Retrofit invoke(Scope scope, DefinitionParameters parameters) {
        String baseUrl = AppUtils.androidContext(scope).getString(R.string.BASE_URL);
        OkHttpClient okHttpClient = (OkHttpClient) scope.get(Reflection.getOrCreateKotlinClass(OkHttpClient.class), null, null);
        Retrofit.Builder builder = new Retrofit.Builder();
        // Retrofit throws IllegalArgumentException here for a base URL that cannot be parsed, or
        // for one whose path does not end in a slash.
        builder.baseUrl(baseUrl);
        // A Gson with default settings is created on each invoke.
        Gson gson = new Gson();
        builder.addConverterFactory(GsonConverterFactory.create(gson));
        builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
        builder.client(okHttpClient);
        return builder.build();
    }
}

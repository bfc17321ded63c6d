package app.di.modules

import com.zalmedex.viatv.ott.data.ViaTVOTTApi
import org.koin.dsl.module
import retrofit2.Retrofit

object NetworkModules {
    /**
     * The OkHttp client with its two interceptors, the Retrofit built on it, and the API service.
     */
    @JvmField
    val networkModule = module {
        single(definition = AuthTokenInterceptorFactory.INSTANCE)
        single(definition = UserAgentInterceptorFactory.INSTANCE)
        single(definition = HttpClientFactory(40L, 40L))
        single(definition = RetrofitFactory.INSTANCE)
        single { get<Retrofit>().create(ViaTVOTTApi::class.java) }
    }
}

/*
 * Supplies networking objects: a Moshi with Kotlin reflection and a Date adapter, an
 * InformationService from ApiServiceFactory, an OkHttp client and a default Gson. The client is
 * built from the logger and cache that the other providers return.
 */
package hu.belreto.app.di.modules

import android.content.Context
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import hu.belreto.app.domain.network.repositories.DateAdapter
import hu.belreto.app.domain.network.services.ApiServiceFactory
import hu.belreto.app.domain.network.services.information.api.InformationService
import okhttp3.Cache
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import java.util.Date
import java.util.concurrent.TimeUnit

class NetworkModule {

    /**
     * KotlinJsonAdapterFactory handles Kotlin classes by reflection, and java.util.Date uses the
     * injected adapter.
     */
    fun provideMoshi(dateSerializer: DateAdapter): Moshi = Moshi.Builder()
            .add(KotlinJsonAdapterFactory())
            .add(Date::class.java, dateSerializer)
            .build()

    fun provideInformationService(serviceGenerator: ApiServiceFactory): InformationService
            = serviceGenerator.createService(InformationService::class.java)

    fun provideHttpLogger(): HttpLoggingInterceptor = HttpLoggingInterceptor().apply {
        // Level NONE keeps the interceptor in the chain but makes it log nothing.
        setLevel(HttpLoggingInterceptor.Level.NONE)
    }

    /**
     * The cache is stored in the app's cache directory and capped at 50 × 1024 × 1024 = 52,428,800
     * bytes.
     */
    fun provideCache(context: Context): Cache = Cache(
            context.cacheDir, 50L * 1024 * 1024 // 50 MiB
    )

    /**
     * A connection attempt may take up to 20 s, and each read may wait up to 60 s before it times
     * out.
     */
    fun provideOkHttpClient(logger: HttpLoggingInterceptor, cache: Cache): OkHttpClient = OkHttpClient.Builder()
            .connectTimeout(20, TimeUnit.SECONDS)
            .readTimeout(60, TimeUnit.SECONDS)
            .addInterceptor(logger)
            .cache(cache)
            .build()


    fun provideGson(): Gson = GsonBuilder()
            .create()


}

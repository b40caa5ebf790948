/*
 * Builds a single Retrofit instance from the injected client, Gson and call adapter factory, and
 * creates service proxies from it. The base URL is read from a system property, with a built-in
 * fallback. Response bodies first pass through a wrapper converter, which returns null for
 * declared-empty bodies and otherwise hands them to the Gson converter registered after it.
 */
package hu.belreto.app.domain.network.services

import com.google.gson.Gson
import hu.belreto.app.domain.network.repositories.NetworkRepository
import java.io.IOException
import java.lang.reflect.Type
import okhttp3.OkHttpClient
import okhttp3.ResponseBody
import retrofit2.Converter
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ApiServiceFactory(okHttpClient: OkHttpClient, gson: Gson, callAdapterFactory: NetworkRepository) {
    private val retrofit: Retrofit

    init {
        this.retrofit = Retrofit.Builder()
                .baseUrl(System.getProperty("belreto.api.url", "https://api.example/wp-json/wp/v2/"))
                .client(okHttpClient)
                .addCallAdapterFactory(callAdapterFactory)
                .addConverterFactory(NullableBodyConverterFactory())
                .addConverterFactory(GsonConverterFactory.create(gson))
                .build()
    }

    fun <S> createService(serviceClass: Class<S>): S {
        return retrofit.create(serviceClass)
    }

    // Returns null for empty response bodies instead of handing them to the next converter.
    class NullableBodyConverterFactory : Converter.Factory() {
        override fun responseBodyConverter(type: Type, annotations: Array<Annotation>, retrofit: Retrofit): Converter<ResponseBody, *> {
            // nextResponseBodyConverter skips this factory and returns the next matching one,
            // which is Gson because it is added after this factory.
            return NullableBodyConverter(retrofit.nextResponseBodyConverter<Any?>(this, type, annotations))
        }

        private class NullableBodyConverter internal constructor(private val delegate: Converter<ResponseBody, Any?>) : Converter<ResponseBody, Any?> {

            @Throws(IOException::class)
            override fun convert(value: ResponseBody): Any? {
                // contentLength() is -1 when the length is unknown, so such bodies still go to the
                // delegate; only an explicit zero length yields null.
                return if (value.contentLength() != 0L) {
                    delegate.convert(value)
                } else null
            }
        }
    }
}

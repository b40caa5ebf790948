/*
 * Wraps Retrofit's stock RxJava2 adapter. The stock factory builds the Rx type, and adapt reworks
 * it when it is a Single, using the ErrorMapper and SchedulerProvider given at construction.
 */
package hu.belreto.app.domain.network.repositories

import hu.belreto.app.domain.defaults.SchedulerProvider
import hu.belreto.app.domain.network.adapters.ErrorMapper
import io.reactivex.Single
import java.lang.reflect.Type
import retrofit2.Call
import retrofit2.CallAdapter
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory

/**
 * Call adapter for the Rx service methods: requests run on io(), results arrive on mainThread(),
 * and every failure reaches the subscriber as an ApiException.
 */
class NetworkRepository(
    private val errorMapper: ErrorMapper,
    private val schedulerProvider: SchedulerProvider
) : CallAdapter.Factory() {

    /**
     * Made with create(), which runs calls on the subscribing thread, so the subscribeOn below
     * chooses the request thread.
     */
    private val rxFactory = RxJava2CallAdapterFactory.create()

    /**
     * A null from the stock factory is passed on, letting Retrofit try the next adapter factory
     * for that return type.
     */
    override fun get(returnType: Type, annotations: Array<Annotation>, retrofit: Retrofit): CallAdapter<*, *>? {
        @Suppress("UNCHECKED_CAST")
        val rxAdapter = rxFactory.get(returnType, annotations, retrofit) as CallAdapter<Any, Any>? ?: return null

        return object : CallAdapter<Any, Any> {
            override fun responseType(): Type = rxAdapter.responseType()

            override fun adapt(call: Call<Any>): Any {
                val adapted = rxAdapter.adapt(call)
                @Suppress("UNCHECKED_CAST")
                return if (adapted is Single<*>) {
                    (adapted as Single<Any>).subscribeOn(schedulerProvider.io())
                        .observeOn(schedulerProvider.mainThread())
                        .onErrorResumeNext { error: Throwable -> Single.error(errorMapper.mapError(error)) }
                } else {
                    // Observables and other Rx types pass through with neither scheduling nor
                    // error mapping.
                    adapted
                }
            }
        }
    }
}

/*
 * Binds the interface to Android's main-looper scheduler and RxJava's shared I/O pool.
 */
package hu.belreto.app.domain.defaults

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

class SchedulerProviderImpl : SchedulerProvider {
    override fun mainThread(): Scheduler {
        return AndroidSchedulers.mainThread()
    }

    /**
     * Schedulers.io grows its thread pool on demand, which suits blocking calls.
     */
    override fun io(): Scheduler {
        return Schedulers.io()
    }
}

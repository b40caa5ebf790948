/*
 * Supplies the RxJava schedulers for main-thread and I/O work behind one interface.
 */
package hu.belreto.app.domain.defaults

import io.reactivex.Scheduler

interface SchedulerProvider {
    fun mainThread(): Scheduler
    fun io(): Scheduler
}

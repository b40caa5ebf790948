/*
 * Contract for a staged data load that reports progress through a callback.
 */
package hu.belreto.app.domain.loading

import io.reactivex.Observable
import hu.belreto.app.utils.rx.Rx

interface InformationLoader {
    fun load(stepCallback: (LoadingStep) -> Unit): Observable<Rx.Instance>
}

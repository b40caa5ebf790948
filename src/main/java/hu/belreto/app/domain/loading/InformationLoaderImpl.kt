/*
 * Runs the content fetches one after another, reports each stage through the callback, then
 * commits the cache and emits a completion signal. Each fetch is chained with flatMap on the
 * previous emission, so a later fetch starts only once the earlier one has emitted. An error in
 * any stage ends the whole Observable and skips every later fetch and the cache commit.
 */
package hu.belreto.app.domain.loading

import io.reactivex.Observable
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.domain.information.FeedRepository
import hu.belreto.app.utils.rx.Rx

class InformationLoaderImpl(
    private val cacheManager: CacheDataSource,
    private val informationInteractor: FeedRepository
) : InformationLoader {
    /**
     * Nothing runs until subscription. At that point the BioMarkets step is reported, just before
     * the first fetch starts. The callback is invoked on whichever thread delivers each emission.
     */
    override fun load(stepCallback: (step: LoadingStep) -> Unit): Observable<Rx.Instance> {
        // Each finished fetch reports the step that is about to start next
        return informationInteractor.fetchBioMarkets(1).toObservable()
            .doOnSubscribe {
                stepCallback(LoadingStep.BioMarkets)
            }
            .doOnNext {
                stepCallback(LoadingStep.Places)
            }
            .flatMap {
                informationInteractor.fetchPlaces(1).toObservable()
            }
            .doOnNext {
                stepCallback(LoadingStep.LocalMarkets)
            }
            .flatMap {
                informationInteractor.fetchLocalMarkets(1).toObservable()
            }
            .doOnNext {
                stepCallback(LoadingStep.Community)
            }
            .flatMap {
                informationInteractor.fetchCommunities(1).toObservable()
            }
            .doOnNext {
                stepCallback(LoadingStep.Shops)
            }
            .flatMap {
                informationInteractor.fetchShops(1).toObservable()
            }
            .doOnNext {
                stepCallback(LoadingStep.Gardens)
            }
            .flatMap {
                informationInteractor.fetchGardens(1).toObservable()
            }
            .doOnNext {
                // The Taxonomies step covers the fetchProperties call that follows.
                stepCallback(LoadingStep.Taxonomies)
            }
            .flatMap {
                informationInteractor.fetchProperties(1).toObservable()
            }
            .doOnNext {
                stepCallback(LoadingStep.Materials)
            }
            .flatMap {
                informationInteractor.fetchMaterials(1).toObservable()
            }
            .flatMap {
                // This is reached only after fetchMaterials emits, so an error in an earlier stage
                // leaves the commit undone.
                cacheManager.commitPendingCache()
            }
            .map {
                // Each commit emission is replaced with Rx.Instance, so subscribers receive no
                // fetched data.
                Rx.Instance
            }
    }
}

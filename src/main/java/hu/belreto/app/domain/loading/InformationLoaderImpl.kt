package hu.belreto.app.domain.loading

import io.reactivex.Observable
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.domain.information.FeedRepository
import hu.belreto.app.utils.rx.Rx

class InformationLoaderImpl(
    private val cacheManager: CacheDataSource,
    private val informationInteractor: FeedRepository
) : InformationLoader {
    override fun load(stepCallback: (step: LoadingStep) -> Unit): Observable<Rx.Instance> {
        // Each finished fetch reports the step that is about to start next
        return informationInteractor.bioMarkets()
            .doOnSubscribe {
                stepCallback(LoadingStep.BioMarkets)
            }
            .doOnNext {
                stepCallback(LoadingStep.Places)
            }
            .flatMap {
                informationInteractor.places()
            }
            .doOnNext {
                stepCallback(LoadingStep.LocalMarkets)
            }
            .flatMap {
                informationInteractor.localMarkets()
            }
            .doOnNext {
                stepCallback(LoadingStep.Community)
            }
            .flatMap {
                informationInteractor.community()
            }
            .doOnNext {
                stepCallback(LoadingStep.Shops)
            }
            .flatMap {
                informationInteractor.shops()
            }
            .doOnNext {
                stepCallback(LoadingStep.Gardens)
            }
            .flatMap {
                informationInteractor.gardens()
            }
            .doOnNext {
                stepCallback(LoadingStep.Taxonomies)
            }
            .flatMap {
                informationInteractor.taxonomies()
            }
            .doOnNext {
                stepCallback(LoadingStep.Materials)
            }
            .flatMap {
                informationInteractor.materials()
            }
            .flatMap {
                cacheManager.commitPendingCache()
            }
            .map {
                Rx.Instance
            }
    }
}

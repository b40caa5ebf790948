/*
 * Loads the cache, then runs the information loader while reporting each step to the view. If any
 * step fails, the error is dropped when cached data exists; otherwise the stream fails and the
 * view shows the error dialog.
 */
package hu.belreto.app.stories.startup

import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.domain.loading.InformationLoader
import hu.belreto.app.utils.rx.Rx

class StartupPresenter(private val cacheManager: CacheDataSource,
                       private val syncManager: InformationLoader)
    : BasePresenter<StartupContract.View>(), StartupContract.Presenter {

    /**
     * Set only after a successful load that arrived while no view was attached. It lets onResume
     * navigate once.
     */
    private var synced = false

    override fun onResume() {
        // The flag is cleared before navigating, so a second resume does not navigate again.
        if (synced) {
            synced = false
            view?.navigateToNext()
        }
    }

    override fun startSync() {
        val disposable = cacheManager.loadCache()
                .flatMap {
                    syncManager.load { view?.showStep(it) }
                }
                .onErrorReturn { rootError ->
                    when {
                        cacheManager.hasCache() -> Rx.Instance
                        else                    -> throw NoCacheError(rootError)
                    }
                }
                .doOnNext { synced = view == null }
                .subscribe(
                        { view?.navigateToNext() },
                        { _ -> view?.showLoadingError() })

        disposables.add(disposable)
    }
}

/*
 * Looks up a cached place by id and shows it on the attached view as a PlaceContract.UIModel.
 */
package hu.belreto.app.stories.content.details.place

import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.data.cache.CacheDataSource

class PlacePresenterImpl(private val cacheManager: CacheDataSource) : BasePresenter<PlaceContract.PlaceView>(), PlaceContract.PlacePresenter {

    /**
     * An id without a cache entry throws. With no attached view, nothing is shown.
     */
    override fun loadPlace(id: Int) {
        val item = cacheManager.places[id]
                ?: throw IllegalArgumentException("Item not found for place")

        view?.showPlace(PlaceContract.UIModel(item))
    }
}

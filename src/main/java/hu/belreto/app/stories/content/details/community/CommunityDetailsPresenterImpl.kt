/*
 * Looks up one cached item of the given category by id and passes it to the attached view wrapped
 * in a UI model. If the lookup yields null, an exception is thrown instead of showing an empty
 * screen.
 */
package hu.belreto.app.stories.content.details.community

import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.data.cache.Category

class CommunityDetailsPresenterImpl(private val cacheManager: CacheDataSource) :
        BasePresenter<CommunityDetailsContract.CommunityDetailsView>(),
        CommunityDetailsContract.CommunityDetailsPresenter {


    override fun loadItem(type: Category, id: Int) {
        val item = when(type){
            Category.Gardens -> cacheManager.gardens[id]
            Category.Shops -> cacheManager.shops[id]
            Category.BioMarkets -> cacheManager.bioMarkets[id]
            Category.LocalMarkets -> cacheManager.localMarkets[id]
            Category.Communities -> cacheManager.communities[id]
            else -> null
        }
        // Categories other than the five listed also reach this line, because the else branch
        // yields null.
        item ?: throw IllegalArgumentException("Invalid item id")

        view?.showDetails(CommunityDetailsContract.UIModel(item))
    }
}

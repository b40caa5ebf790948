/*
 * Implements MainPresenter on BasePresenter, keeping the cache data source passed in at
 * construction.
 */
package hu.belreto.app.stories.main

import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.mvp.BasePresenter

class MainPresenterImpl(
    private val cacheManager: CacheDataSource
) : BasePresenter<MainView>(), MainPresenter

package hu.belreto.app.stories.content.details.fragments

import hu.belreto.app.mvp.BasePresenter

/**
 * Adds no behaviour beyond BasePresenter bound to the DetailsView view.
 */
class DetailsPresenterImpl : BasePresenter<DetailsView>(), DetailsPresenter {
}

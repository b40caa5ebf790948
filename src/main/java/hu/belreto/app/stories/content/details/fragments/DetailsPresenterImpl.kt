package hu.belreto.app.stories.content.details.fragments

import hu.belreto.app.mvp.BasePresenter

/**
 * Adds no behaviour beyond BasePresenter bound to the DetailsPresenter view.
 */
class DetailsPresenterImpl : BasePresenter<DetailsPresenter>(), DetailsView {
}

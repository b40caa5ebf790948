package hu.belreto.app.stories.content.details.fragments

import hu.belreto.app.mvp.Presenter

/**
 * The presenter-side interface that DetailsPresenterImpl implements.
 */
interface DetailsPresenter : Presenter<DetailsView>

package hu.belreto.app.stories.content.details.fragments

import hu.belreto.app.mvp.Presenter

/**
 * Despite its name, this is the presenter-side interface that DetailsPresenterImpl implements.
 */
interface DetailsView : Presenter<DetailsPresenter>

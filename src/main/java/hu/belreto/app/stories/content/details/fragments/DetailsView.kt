/*
 * Marker view type with no methods of its own, shared by DetailsPresenter and MapDetailsFragment.
 */
package hu.belreto.app.stories.content.details.fragments

import hu.belreto.app.mvp.MvpView

interface DetailsView : MvpView

/*
 * Defines the main screen's view contract, adding nothing beyond MvpView.
 */
package hu.belreto.app.stories.main

import hu.belreto.app.mvp.MvpView

interface MainView : MvpView

/*
 * Defines the presenter contract for the main screen, bound to MainView.
 */
package hu.belreto.app.stories.main

import hu.belreto.app.mvp.Presenter

interface MainPresenter : Presenter<MainView>

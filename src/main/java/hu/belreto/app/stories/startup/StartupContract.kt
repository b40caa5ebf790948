/*
 * Pairs the startup screen's view callbacks with the presenter calls it makes: startSync begins
 * loading, onResume lets a finished load navigate.
 */
package hu.belreto.app.stories.startup

import hu.belreto.app.mvp.MvpView
import hu.belreto.app.domain.loading.LoadingStep

interface StartupContract {

    interface View : MvpView {
        fun showStep(step: LoadingStep)

        fun showLoadingError()

        fun navigateToNext()
    }

    interface Presenter : hu.belreto.app.mvp.Presenter<View> {
        fun startSync()

        fun onResume()
    }
}

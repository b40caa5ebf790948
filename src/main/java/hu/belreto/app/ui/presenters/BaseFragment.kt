/*
 * Ties a presenter's attach, detach and dispose to this fragment's lifecycle. presenter is
 * lateinit, so it must be set before onViewCreated or the attach throws.
 */
package hu.belreto.app.ui.presenters

import android.os.Bundle
import android.view.View
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter

/**
 * The presenter is attached before initViews runs and detached with the view.
 */
abstract class BaseFragment<V : MvpView, P : Presenter<in V>> : BaseLayoutFragment() {

    lateinit var presenter: P

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        @Suppress("UNCHECKED_CAST")
        presenter.attach(this as V)
        super.onViewCreated(view, savedInstanceState)
    }

    override fun onDestroyView() {
        presenter.detach()
        super.onDestroyView()
    }

    /**
     * The presenter is disposed only here, so it outlives view recreation.
     */
    override fun onDestroy() {
        presenter.dispose()
        super.onDestroy()
    }
}

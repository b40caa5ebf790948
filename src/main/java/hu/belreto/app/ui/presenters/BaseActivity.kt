package hu.belreto.app.ui.presenters

import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter

/**
 * The presenter is attached in onInitView, so overrides call super.onInitView() before using it.
 */
abstract class BaseActivity<V : MvpView, P : Presenter<in V>> : BaseLayoutActivity() {

    lateinit var presenter: P

    override fun onInitView() {
        super.onInitView()
        @Suppress("UNCHECKED_CAST")
        presenter.attach(this as V)
    }

    override fun onDestroy() {
        presenter.detach()
        presenter.dispose()
        super.onDestroy()
    }
}

/*
 * Base presenter that keeps the view between attach and detach and collects subscriptions in one
 * CompositeDisposable.
 */
package hu.belreto.app.mvp

import io.reactivex.disposables.CompositeDisposable

open class BasePresenter<T : MvpView> : Presenter<T> {

  open var view: T? = null
    get() = field

  val disposables: CompositeDisposable = CompositeDisposable()

  override fun attach(view: T) {
    this.view = view
  }

  override fun detach() {
    view = null
  }

  override fun dispose() {
    // Once disposed, the composite disposes anything added to it later.
    disposables.dispose()
  }

}

package hu.belreto.app.mvp

open class BasePresenter<T : MvpView> : Presenter<T> {

  open var view: T? = null
    get() = field

  val disposables: b.b.b.a_2 = b.b.b.a_2()

  override fun attach(view: T) {
    this.view = view
  }

  /**
   * Only drops the view; disposables is touched only by dispose.
   */
  override fun detach() {
    view = null
  }

  override fun dispose() {
    disposables.a()
  }

}

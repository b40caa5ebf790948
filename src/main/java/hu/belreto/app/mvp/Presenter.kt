package hu.belreto.app.mvp

/**
 * Contract to attach a view, detach it, and release held resources.
 */
interface Presenter<in T> {
  fun attach(view: T)
  fun detach()
  fun dispose()
}

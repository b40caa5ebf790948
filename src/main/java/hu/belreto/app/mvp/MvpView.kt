package hu.belreto.app.mvp

/**
 * Marker interface with no members, used as BasePresenter's view bound.
 */
interface MvpView

/*
 * Injects a presenter into any BaseActivity by assigning its presenter field; the generics require
 * the presenter to accept that activity's view type.
 */
package hu.belreto.app.ui.presenters;

import hu.belreto.app.mvp.MvpView;
import hu.belreto.app.mvp.Presenter;

public final class PresenterMembersInjector<V extends MvpView, P extends Presenter<? super V>> {

    public static <V extends MvpView, P extends Presenter<? super V>> void injectPresenter(
            BaseActivity<V, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}

/*
 * Injects a presenter into a BaseFragment by assigning its field directly; P must be a Presenter
 * whose view type is V or a supertype of V.
 */
package hu.belreto.app.ui.presenters;

import hu.belreto.app.mvp.MvpView;
import hu.belreto.app.mvp.Presenter;

public final class ViewMembersInjector<V extends MvpView, P extends Presenter<? super V>> {

    public static <V extends MvpView, P extends Presenter<? super V>> void injectPresenter(
            BaseFragment<V, P> instance, P presenter) {
        instance.presenter = presenter;
    }
}

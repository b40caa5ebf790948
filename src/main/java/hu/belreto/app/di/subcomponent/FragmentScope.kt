/*
 * Injector contract for BaseLayoutFragment subtypes, with a helper that exposes a fragment's child
 * fragment manager and its host activity as a Context.
 */
package hu.belreto.app.di.subcomponent

import android.content.Context
import android.support.v4.app.Fragment
import android.support.v4.app.FragmentManager
import dagger.android.AndroidInjector
import hu.belreto.app.ui.presenters.BaseLayoutFragment

interface FragmentScope<T : BaseLayoutFragment> : AndroidInjector<T> {

    class FragmentHelper {

        fun getChildFragmentManager(fragment: Fragment): FragmentManager {
            return fragment.childFragmentManager
        }

        fun requireContext(fragment: Fragment): Context {
            // Uses !!, so calling this on a fragment with no activity throws.
            return fragment.activity!!
        }

    }

}

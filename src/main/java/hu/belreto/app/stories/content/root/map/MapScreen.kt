package hu.belreto.app.stories.content.root.map

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.FragmentScope

/**
 * Fragment scope bound to MapFragment; Base fixes AndroidInjector.Builder to the same fragment type.
 */
interface MapScreen : FragmentScope<MapFragment>{
    abstract class Base : AndroidInjector.Builder<MapFragment>()
}

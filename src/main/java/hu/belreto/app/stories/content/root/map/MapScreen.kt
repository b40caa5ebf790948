package hu.belreto.app.stories.content.root.map

import a.a.b_2
import hu.belreto.app.di.subcomponent.FragmentScope

/**
 * Fragment scope bound to MapFragment; Base fixes b_2.a_2 to the same fragment type.
 */
interface MapScreen : FragmentScope<MapFragment>{
    abstract class Base : b_2.a_2<MapFragment>()
}

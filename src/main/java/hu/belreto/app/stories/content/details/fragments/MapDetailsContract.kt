package hu.belreto.app.stories.content.details.fragments

import hu.belreto.app.di.subcomponent.FragmentScope

interface MapDetailsContract :
    FragmentScope<MapDetailsFragment> {

    /**
     * Presenter base bound to MapDetailsFragment within the fragment scope.
     */
    abstract class Presenter : a.a.b_2.a_2<MapDetailsFragment>()
}

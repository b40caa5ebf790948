package hu.belreto.app.stories.content.details.fragments

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.FragmentScope

interface MapDetailsContract :
    FragmentScope<MapDetailsFragment> {

    /**
     * Presenter base bound to MapDetailsFragment within the fragment scope.
     */
    abstract class Presenter : AndroidInjector.Builder<MapDetailsFragment>()
}

package hu.belreto.app.stories.content.details.fragments

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.FragmentScope

interface MapDetailsContract :
    FragmentScope<MapDetailsFragment> {

    /**
     * Builder bound to MapDetailsFragment within the fragment scope.
     */
    abstract class Builder : AndroidInjector.Builder<MapDetailsFragment>()
}

package hu.belreto.app.stories.content.gallery

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.FragmentScope

interface GalleryContract :
    FragmentScope<GalleryFragment> {

    /**
     * Presenter base bound to GalleryFragment within the fragment scope.
     */
    abstract class Presenter : AndroidInjector.Builder<GalleryFragment>()
}

package hu.belreto.app.stories.content.gallery

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.FragmentScope

interface GalleryContract :
    FragmentScope<GalleryFragment> {

    /**
     * Builder bound to GalleryFragment within the fragment scope.
     */
    abstract class Builder : AndroidInjector.Builder<GalleryFragment>()
}

package hu.belreto.app.stories.content.gallery

import hu.belreto.app.di.subcomponent.FragmentScope

interface GalleryContract :
    FragmentScope<GalleryFragment> {

    /**
     * Presenter base bound to GalleryFragment within the fragment scope.
     */
    abstract class Presenter : a.a.b_2.a_2<GalleryFragment>()
}

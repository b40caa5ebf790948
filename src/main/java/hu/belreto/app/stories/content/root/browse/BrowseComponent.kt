package hu.belreto.app.stories.content.root.browse

import dagger.Subcomponent
import dagger.android.AndroidInjector
import hu.belreto.app.di.fragment.FragmentComponent

/**
 * Builds the injector that fills BrowseFragment's fields from BrowseModule.
 */
@Subcomponent(modules = [BrowseModule::class])
interface BrowseComponent : FragmentComponent<BrowseFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BrowseFragment>()
}

package hu.belreto.app.stories.content.root.browse

import dagger.Subcomponent
import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.FragmentScope

/**
 * Builds the injector that fills BrowseFragment's fields from FragmentScope.FragmentHelper.
 */
@Subcomponent(modules = [FragmentScope.FragmentHelper::class])
interface BrowseComponent : FragmentScope<BrowseFragment> {
    @Subcomponent.Builder
    abstract class Builder : AndroidInjector.Builder<BrowseFragment>()
}

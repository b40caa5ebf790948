package hu.belreto.app.stories.content.materials

import hu.belreto.app.di.subcomponent.ActivityComponent
import inject.core.Injector

/**
 * Injection component for the listing activity, built through Base.
 */
interface MaterialsListingComponent : ActivityComponent<MaterialsListingActivity> {

    abstract class Base : Injector.Builder<MaterialsListingActivity>()
}

/*
 * Dagger activity subcomponent for the materials listing; Base is the AndroidInjector builder that
 * creates its injector.
 */
package hu.belreto.app.stories.content.materials

import hu.belreto.app.di.subcomponent.ActivityComponent
import dagger.android.AndroidInjector

interface MaterialsListingComponent : ActivityComponent<MaterialsListingActivity> {

    abstract class Base : AndroidInjector.Builder<MaterialsListingActivity>()
}

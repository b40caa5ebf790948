/*
 * Dagger subcomponent for PlaceDetailsActivity, whose builder extends AndroidInjector.Builder so
 * dagger.android can create its injector.
 */
package hu.belreto.app.stories.content.details.place

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.ActivityComponent

interface PlaceDetailsSubcomponent: ActivityComponent<PlaceDetailsActivity> {

    abstract class PlaceDetailsSubcomponentBuilder : AndroidInjector.Builder<PlaceDetailsActivity>()
}

package hu.belreto.app.stories.content.details.simple

import hu.belreto.app.di.subcomponent.ActivityComponent
import dagger.android.AndroidInjector

/**
 * Lets AndroidInjector build the injection component for SimpleDetailsActivity.
 */
interface SimpleDetailsComponent : ActivityComponent<SimpleDetailsActivity> {

    abstract class SimpleDetailsComponentBase : AndroidInjector.Builder<SimpleDetailsActivity>()

}

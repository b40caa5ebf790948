package hu.belreto.app.stories.content.details.simple

import hu.belreto.app.di.subcomponent.ActivityComponent
import injection.android.Injector

/**
 * Lets Injector build the injection component for SimpleDetailsActivity.
 */
interface SimpleDetailsComponent : ActivityComponent<SimpleDetailsActivity> {

    abstract class SimpleDetailsComponentBase : Injector.Builder<SimpleDetailsActivity>()

}

/*
 * Declares injection of StartupActivity through an AndroidInjector builder.
 */
package hu.belreto.app.stories.startup

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.ActivityComponent

interface StartupComponent : ActivityComponent<StartupActivity> {
    abstract class Builder : AndroidInjector.Builder<StartupActivity>()
}

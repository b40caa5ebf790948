/*
 * Declares the subcomponent that builds an AndroidInjector for MainActivity through its abstract
 * Builder.
 */
package hu.belreto.app.stories.main

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.ActivityComponent

interface MainComponent : ActivityComponent<MainActivity> {
    abstract class Builder : AndroidInjector.Builder<MainActivity>()
}

package hu.belreto.app.stories.startup

import hu.belreto.app.di.subcomponent.ActivityComponent

/**
 * Injection component for StartupActivity through the shared ActivityComponent contract.
 */
interface StartupComponent : ActivityComponent<StartupActivity> {
    abstract class Builder : a.a.b_2.a_2<StartupActivity>()
}

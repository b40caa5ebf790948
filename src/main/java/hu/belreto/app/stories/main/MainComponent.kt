package hu.belreto.app.stories.main

import hu.belreto.app.di.subcomponent.ActivityComponent

interface MainComponent : ActivityComponent<MainActivity> {
    /**
     * Builder typed to MainActivity, matching the component's type parameter.
     */
    abstract class Builder : a.a.b_2.a_2<MainActivity>()
}

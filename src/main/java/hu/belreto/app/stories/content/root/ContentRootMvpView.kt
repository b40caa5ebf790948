package hu.belreto.app.stories.content.root

import hu.belreto.app.di.subcomponent.ActivityComponent

interface ContentRootMvpView : ActivityComponent<ContentRootActivity> {

    /**
     * Only fixes the generic type to ContentRootActivity; adds no members.
     */
    abstract class ContentRootMvpViewBase: a.a.b_2.a_2<ContentRootActivity>()
}

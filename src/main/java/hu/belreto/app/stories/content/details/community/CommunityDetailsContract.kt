package hu.belreto.app.stories.content.details.community

import hu.belreto.app.di.subcomponent.ActivityComponent

interface CommunityDetailsContract : ActivityComponent<CommunityDetailsActivity> {

    /**
     * Presenter base bound to CommunityDetailsActivity within the activity component.
     */
    abstract class Presenter : a.a.b_2.a_2<CommunityDetailsActivity>()
}

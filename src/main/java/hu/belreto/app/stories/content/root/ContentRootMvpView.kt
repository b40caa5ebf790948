/*
 * Declares the dependency-injection subcomponent for ContentRootActivity, with a base Dagger
 * AndroidInjector builder for it.
 */
package hu.belreto.app.stories.content.root

import dagger.android.AndroidInjector
import hu.belreto.app.di.subcomponent.ActivityComponent

interface ContentRootMvpView : ActivityComponent<ContentRootActivity> {

    abstract class ContentRootMvpViewBase: AndroidInjector.Builder<ContentRootActivity>()
}

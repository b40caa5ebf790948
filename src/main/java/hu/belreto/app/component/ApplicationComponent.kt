/*
 * Declares the app-wide injector contract: a Builder takes the Application and builds the
 * component, and inject fills BelretoApplication's fields.
 */
package hu.belreto.app.component

import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import android.app.Application
import hu.belreto.app.BelretoApplication

interface ApplicationComponent : AndroidInjector<DaggerApplication> {

  interface Builder {
    fun application(application: Application): Builder

    fun build(): ApplicationComponent
  }

  fun inject(belretoApplication: BelretoApplication)

}

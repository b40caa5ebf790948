/*
 * Application class that builds the component, injects itself and serves the activity injector.
 * onCreate also starts Crashlytics through Fabric.
 */
package hu.belreto.app

import android.app.Activity
import com.crashlytics.android.Crashlytics
import dagger.android.AndroidInjector
import dagger.android.DaggerApplication
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasActivityInjector
import hu.belreto.app.component.DaggerAppComponent
import io.fabric.sdk.android.Fabric
import javax.inject.Inject

class BelretoApplication : DaggerApplication(), HasActivityInjector {

  @Inject
  lateinit var dispatchingActivityInjector: DispatchingAndroidInjector<Activity>

  override fun applicationInjector(): AndroidInjector<out DaggerApplication> {
    val appComponent = DaggerAppComponent.builder().application(this).build()

    // Injecting here fills dispatchingActivityInjector before the component is returned.
    appComponent.inject(this)

    return appComponent
  }

  /**
   * Throws as uninitialized if read before applicationInjector() has run inject.
   */
  override fun activityInjector(): DispatchingAndroidInjector<Activity> {
    return dispatchingActivityInjector
  }

  override fun onCreate() {
    // Calling super first runs DaggerApplication's own setup before crash reporting starts.
    super.onCreate()
    Fabric.with(this, Crashlytics())
  }
}

package hu.belreto.app

import a.a.b_2
import a.a.c_2
import a.a.e
import a.a.g
import android.app.Activity
import com.crashlytics.android.Crashlytics
import hu.belreto.app.di.component.DaggerApplicationComponent
import javax.inject.Inject

class BelretoApplication : c_2(), g {

  @Inject
  lateinit var dispatchingActivityInjector: e<Activity>

  /**
   * Injects this instance before returning the component, so dispatchingActivityInjector is set
   * first.
   */
  override fun a(): b_2<out c_2> {
    val appComponent = DaggerApplicationComponent.builder().application(this).build()

    appComponent.inject(this)

    return appComponent
  }

  /**
   * Throws as uninitialized if read before a() has run inject.
   */
  override fun c(): e<Activity> {
    return dispatchingActivityInjector
  }

  override fun onCreate() {
    super.onCreate()
    b.a.a.a.c_2.a(this, Crashlytics())
  }
}

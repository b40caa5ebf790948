package hu.belreto.app.component

import a.a.b_2
import a.a.c_2
import android.app.Application
import hu.belreto.app.BelretoApplication

interface ApplicationComponent : b_2<c_2> {

  interface Builder {
    fun application(application: Application): Builder

    fun build(): ApplicationComponent
  }

  fun inject(belretoApplication: BelretoApplication)

}

package hu.belreto.app.di.subcomponent

import dagger.android.AndroidInjector

/**
 * The type parameter has no bound, so it accepts any activity type.
 */
interface ActivityComponent<T> : AndroidInjector<T>

package hu.belreto.app.di.subcomponent

/**
 * Type argument Any puts no bound on what it accepts.
 */
interface ActivityComponent : a.a.b_2<Any>

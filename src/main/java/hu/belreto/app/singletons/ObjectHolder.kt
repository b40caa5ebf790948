package hu.belreto.app.singletons

/**
 * Holds only an empty nested object and keeps no state.
 */
object ObjectHolder {
    object InnerObjectHolder
}

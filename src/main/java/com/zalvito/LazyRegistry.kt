/*
 * Maps each owner object to the set of lazy delegates read on it, both held weakly. resetAll can
 * then clear every cached value for one owner.
 */
package com.zalvito

import java.util.Collections
import java.util.WeakHashMap

internal object LazyRegistry {
    private val targetLazies = WeakHashMap<Any, MutableCollection<LazyProperty<*, *>>>()

    fun resetAll(target: Any) {
        targetLazies[target]?.forEach {
            it.reset()
        }
    }

    fun register(target: Any, lazy: LazyProperty<*, *>) {
        var lazies = targetLazies[target]
        if (lazies == null) {
            lazies = Collections.newSetFromMap(WeakHashMap<LazyProperty<*, *>, Boolean>())
            targetLazies[target] = lazies
        }
        // The set ignores the repeat registrations that come from every later read.
        lazies.add(lazy)
    }
}

/*
 * Holds one lazily computed property value, computing it on first read and clearing it on reset so
 * that the next read computes it again.
 */
package com.zalvito

import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

internal class LazyProperty<in T, out V>(private val initializer: (T, KProperty<*>) -> V) : ReadOnlyProperty<T, V> {

    /**
     * A private sentinel, so a computed null still counts as cached.
     */
    private var value: Any? = Uninitialized

    override fun getValue(thisRef: T, property: KProperty<*>): V {
        LazyRegistry.register(thisRef!!, this)

        if (value == Uninitialized) {
            value = initializer(thisRef, property)
        }
        @Suppress("UNCHECKED_CAST")
        return value as V
    }

    fun reset() {
        value = Uninitialized
    }

    private object Uninitialized
}

/*
 * Public entry point that clears every cached delegate value registered for a target.
 */
package com.zalvito

object LazyResetter {
    fun reset(target: Any) = LazyRegistry.resetAll(target)
}

/*
 * Provides bindView delegates for activities, fragments, view holders and views that look up a
 * view by ID on first read. The result stays cached until LazyResetter clears it. Each receiver
 * type supplies a finder lambda, and lazyFind wraps that lambda in a LazyProperty.
 */
package com.zalvito

import android.app.Activity
import android.support.v4.app.Fragment
import android.support.v7.widget.RecyclerView
import android.view.View
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

/**
 * When the finder returns null, viewNotFound throws an exception that names both the ID and the
 * property.
 */
private fun <T, V : View> lazyFind(id: Int, finder: T.(Int) -> View?)
        = LazyProperty<T, V> { thisRef, desc ->
    thisRef.finder(id) as V? ?: viewNotFound(id, desc)
}

private fun viewNotFound(id: Int, desc: KProperty<*>): Nothing
        = throw IllegalStateException("View ID $id for '${desc.name}' not found.")

private fun Activity.activityFinder(): Activity.(Int) -> View? = { findViewById(it) }

/**
 * Uses !! on the fragment's view, so the delegate must not be read before the fragment's view
 * exists.
 */
private fun Fragment.fragmentFinder(): Fragment.(Int) -> View? = { view!!.findViewById(it) }

private fun RecyclerView.ViewHolder.holderFinder(): RecyclerView.ViewHolder.(Int) -> View? = { itemView.findViewById(it) }

private fun View.viewFinder(): View.(Int) -> View? = { findViewById(it) }

fun <V : View> Activity.bindView(id: Int): ReadOnlyProperty<Activity, V> = lazyFind(id, activityFinder())

fun <V : View> Fragment.bindView(id: Int): ReadOnlyProperty<Fragment, V> = lazyFind(id, fragmentFinder())

fun <V : View> RecyclerView.ViewHolder.bindView(id: Int): ReadOnlyProperty<RecyclerView.ViewHolder, V> = lazyFind(id, holderFinder())

fun <V : View> View.bindView(id: Int): ReadOnlyProperty<View, V> = lazyFind(id, viewFinder())

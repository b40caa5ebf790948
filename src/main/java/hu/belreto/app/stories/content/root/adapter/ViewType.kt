/*
 * Maps each content row kind to the layout resource that the adapter inflates for it.
 */
package hu.belreto.app.stories.content.root.adapter

import hu.belreto.app.R

enum class ViewType {
    Simple,
    Places;

    val layoutRes: Int
        get() = when (this) {
            Simple -> R.layout.content_root_item_simple
            Places -> R.layout.content_root_item_places
        }
}

/*
 * Receives a newly chosen set of categories to apply.
 */
package hu.belreto.app.stories.content.root.filter

interface CategoryCallback {
    fun applyCategories(categories: Set<String>)
}

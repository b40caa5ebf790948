/*
 * Contract for choosing a content category, then loading story items matching selected category
 * ids.
 */
package hu.belreto.app.domain.content

import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.root.model.ContentItemModel

interface StoryRepository {

    fun setContentType(content: Category)

    fun loadStories(categories: Set<String>): List<ContentItemModel>
}

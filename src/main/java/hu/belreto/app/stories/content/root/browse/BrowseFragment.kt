/*
 * Shows a list of content items for one category and opens the matching details screen when an
 * item is tapped. The category and filter set are kept in fragment arguments, and onStart passes
 * them to the presenter each time the fragment starts. Filter changes that arrive through
 * applyCategories go to the presenter at once and are also written back into the stored filter
 * set, so the next onStart reloads with them. The injected adapter serves as the list adapter and
 * also supplies the id of the tapped item.
 */
package hu.belreto.app.stories.content.root.browse

import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.details.community.createIntent as createCommunityIntent
import hu.belreto.app.stories.content.details.place.createIntent
import hu.belreto.app.stories.content.details.simple.createIntent as createSimpleDetailsIntent
import hu.belreto.app.stories.content.root.adapter.ContentAdapter
import hu.belreto.app.stories.content.root.model.ContentItemModel
import hu.belreto.app.stories.content.root.filter.CategoryCallback
import hu.belreto.app.ui.base.list.BaseItemFragment
import hu.belreto.app.ui.base.list.adapter.BaseItemAdapter
import hu.belreto.app.util.delegates.FragmentArgumentDelegate
import javax.inject.Inject

class BrowseFragment : BaseItemFragment<ContentItemModel, BrowseContract.ItemsView, BrowseContract.Presenter>(),
        CategoryCallback, BrowseContract.ItemsView {

    @Inject
    lateinit var adapter: ContentAdapter

    private var contentType by FragmentArgumentDelegate<Category>()
    private var initialFilters by FragmentArgumentDelegate<MutableSet<String>>()

    companion object {
        fun newInstance(type: Category, initialFilters: Set<String>): BrowseFragment {
            val fragment = BrowseFragment()
            fragment.contentType = type
            // The set is copied into a mutable HashSet because applyCategories clears and refills
            // it in place, and the caller's Set may be read-only.
            fragment.initialFilters = HashSet(initialFilters)
            return fragment
        }
    }

    override fun createAdapter(): BaseItemAdapter<ContentItemModel> {
        return adapter
    }

    override fun showItems(items: List<ContentItemModel>) {
        adapter.setItems(items)
    }

    /**
     * The presenter is updated first so the list reloads right away. The stored set is then
     * replaced so that a later onStart loads these categories rather than the original ones.
     */
    override fun applyCategories(categories: Set<String>) {
        presenter.setCategories(categories)
        initialFilters.clear()
        initialFilters.addAll(categories)
    }

    override fun onStart() {
        super.onStart()
        // The adapter's category is set before loadContent because the presenter calls showItems
        // during that same call.
        adapter.category = contentType
        presenter.loadContent(contentType, initialFilters)

        // Opens the details screen that matches the current content type
        setOnItemClickListener { _, position ->
            when (contentType) {
                // Communities and the simple details screen take the type and the id, while Places
                // takes only the id.
                Category.Communities ->
                    context?.createCommunityIntent(contentType, adapter.items[position].id)
                Category.Places ->
                    context?.createIntent(adapter.items[position].id)
                else ->
                    context?.createSimpleDetailsIntent(contentType, adapter.items[position].id)
            }?.let {
                // Nothing starts when the when-expression gives null, for example when context is
                // null because the fragment is detached.
                startActivity(it)
            }
        }
    }
}

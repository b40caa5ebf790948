/*
 * Materials listing screen with a toolbar, a tab row that switches between current-month and
 * chosen-month filters, and a list fed by the presenter. Tab changes push the filter type to the
 * presenter and toggle a filter menu item. That item asks the presenter for the month dialog, and
 * the dialog's choices go back to the presenter as slugs. The presenter answers through showItems,
 * which refills the adapter, and a row click opens the details screen for the clicked model.
 */
package hu.belreto.app.stories.content.materials

import android.support.design.widget.TabLayout
import android.support.v7.widget.LinearLayoutManager
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Menu
import android.view.View
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.extensions.createDefaultDialog
import hu.belreto.app.data.cache.Category
import hu.belreto.app.domain.material.MaterialOption
import hu.belreto.app.stories.content.materials.details.createIntent
import hu.belreto.app.stories.content.materials.list.MaterialUIModel
import hu.belreto.app.stories.content.materials.list.MaterialsAdapter
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.ui.holder.BaseViewHolder

class MaterialsListingActivity : BaseActivity<MaterialsContract.View, MaterialsContract.Presenter>(),
    MaterialsContract.View {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val recyclerView: RecyclerView by bindView(R.id.recyclerView)
    private val filterTabLayout: TabLayout by bindView(R.id.materialBaseFilterTabLayout)
    /**
     * Read by onCreateOptionsMenu; true only while a non-first tab is selected.
     */
    private var filterMenuVisible = false

    /**
     * Must be assigned before onInitView, which attaches it to the list straight away.
     */
    lateinit var adapter: MaterialsAdapter

    override fun getLayoutResId(): Int {
        return R.layout.material_list_root
    }

    private fun setupFilterTabs() {
        filterTabLayout.addTab(filterTabLayout.newTab().setText(R.string.material_filter_current))
        filterTabLayout.addTab(filterTabLayout.newTab().setText(R.string.material_filter_all))
        filterTabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                // The first tab shows the current month, any other tab the selected months
                val isAll = tab?.position ?: 0 != 0
                // A null tab counts as position 0, so it selects CURRENT.
                if (isAll) {
                    presenter.setFilterType(MaterialsContract.FilterType.ALL)
                } else {
                    presenter.setFilterType(MaterialsContract.FilterType.CURRENT)
                }
                filterMenuVisible = isAll
                // Rebuilds the options menu so the filter item appears or disappears with the
                // flag.
                invalidateOptionsMenu()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }

    override fun onInitView() {
        super.onInitView()
        supportActionBar?.setTitle(Category.Materials.titleRes)

        // The filter item reaches showMonthFilter through the presenter, which supplies the
        // options and the preselected indices.
        toolbar.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.menu_filter -> {
                    presenter.updateSelectedMonths()
                    true
                }
                else -> false
            }
        }

        recyclerView.layoutManager = LinearLayoutManager(this)
        recyclerView.adapter = adapter

        // Loads with the presenter's default filter, which matches the first tab; the tab listener
        // is only registered at the end of this method.
        presenter.loadMaterials()

        adapter.setClickListener(object : BaseViewHolder.ClickListener {
            override fun onItemClick(v: View, position: Int) {
                // The position indexes the adapter's current items, so it follows the last list
                // passed to showItems.
                val item = adapter.items[position]
                startActivity(this@MaterialsListingActivity.createIntent(item))
            }
        })

        setupFilterTabs()
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        if (filterMenuVisible) {
            menuInflater.inflate(R.menu.content_filter_menu, menu)
        }

        return super.onCreateOptionsMenu(menu)
    }

    override fun provideToolbar(): Toolbar? = toolbar

    override fun showItems(items: List<MaterialUIModel>) {
        adapter.setItems(items)
    }

    override fun showMonthFilter(options: List<MaterialOption>, currentSelections: List<Int>) {
        createDefaultDialog()
            .title(R.string.filter_materials_filter_months_title)
            .items(options)
            .itemsCallbackMultiChoice(currentSelections.toTypedArray()) { _, selectedItems, _ ->
                val items = selectedItems.map { options[it].slug }.toSet()
                // Checked indices are mapped back to the options' slugs, and the presenter
                // replaces its month set with them.
                presenter.setSelectedMonths(items)

                true
            }.positiveText(R.string.filter_materials_filter_done)
            .show()
    }
}

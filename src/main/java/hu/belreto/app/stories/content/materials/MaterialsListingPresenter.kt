/*
 * Keeps the filter mode and the selected month slugs, rebuilds the list from the repository on
 * every change, and feeds the view either mapped rows or the month dialog's options with
 * preselected positions.
 */
package hu.belreto.app.stories.content.materials

import hu.belreto.app.data.cache.CacheDataSource
import hu.belreto.app.domain.material.MaterialRepository
import hu.belreto.app.mvp.BasePresenter
import hu.belreto.app.util.mappings.MonthNames

class MaterialsListingPresenter(
    private val cacheManager: CacheDataSource,
    private val materialFilter: MaterialRepository
) : BasePresenter<MaterialsContract.View>(), MaterialsContract.Presenter {

    /**
     * Starts with every storage option's slug; because it is a set, duplicate slugs collapse.
     */
    private val selectedMonthIds = HashSet<String>().apply { addAll(materialFilter.storageOptions.map { it.slug }) }
    private var filterType = MaterialsContract.FilterType.CURRENT

    private fun reloadItems() {
        val months = when (filterType) {
            // CURRENT ignores selectedMonthIds, so chosen months survive switching back and forth
            // between tabs.
            MaterialsContract.FilterType.CURRENT -> setOf(MonthNames.currentMonthName())
            MaterialsContract.FilterType.ALL -> selectedMonthIds
        }

        val materials = materialFilter.getMaterialsByMonths(months)
        view?.showItems(
            materials.map {
                toListItem(it)
            })
    }

    override fun setFilterType(type: MaterialsContract.FilterType) {
        filterType = type
        reloadItems()
    }

    override fun setSelectedMonths(monthIds: Set<String>) {
        selectedMonthIds.clear()
        selectedMonthIds.addAll(monthIds)

        reloadItems()
    }

    override fun loadMaterials() {
        reloadItems()
    }

    override fun updateSelectedMonths() {
        // Slugs become indices in harvestOptions, and a slug with no matching option is dropped;
        // e.g. options [a, b, c] with {c, a} give 2 and 0 in set iteration order.
        val selections = selectedMonthIds.mapNotNull {
            materialFilter.harvestOptions.find { option -> option.slug == it }
        }.map {
            materialFilter.harvestOptions.indexOf(it)
        }

        view?.showMonthFilter(
            options = materialFilter.harvestOptions,
            currentSelections = selections
        )
    }
}

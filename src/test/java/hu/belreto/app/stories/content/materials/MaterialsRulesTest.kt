/*
 * Checks month-based material selection and list formatting against three materials written into a
 * real CacheRepository. One has harvest months, one has storage months including one with no name,
 * and one has none. The presenter test replaces the view with an object that records the month
 * dialog's arguments.
 */
package hu.belreto.app.stories.content.materials

import hu.belreto.app.data.cache.CacheRepository
import hu.belreto.app.domain.material.CachedMaterialRepository
import hu.belreto.app.domain.material.MaterialOption
import hu.belreto.app.domain.network.services.information.model.ContentItem
import hu.belreto.app.domain.network.services.information.model.MaterialCollectionInfo
import hu.belreto.app.domain.network.services.information.model.MaterialCollectionInfoWrapper
import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.stories.content.materials.list.MaterialUIModel
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class MaterialsRulesTest {

    private val may = MaterialCollectionInfo("Május", "majus", 106)
    private val june = MaterialCollectionInfo("Június", "junius", 105)
    private val december = MaterialCollectionInfo("December", "december", 112)
    private val asparagus = MaterialItem(1, ContentItem("Spárga"), information = MaterialCollectionInfoWrapper(harvest = listOf(may, june)))
    /**
     * The second storage month has a null name, which the storage options below are expected to
     * leave out.
     */
    private val apple = MaterialItem(2, ContentItem("Alma"), information = MaterialCollectionInfoWrapper(storage = listOf(december, MaterialCollectionInfo(null, "januar", 101))))
    private val bare = MaterialItem(3, ContentItem("Dió"))

    /**
     * The pending cache is committed and awaited before the repository is built, so the materials
     * are stored before anything reads them.
     */
    private val repository = CacheRepository(RuntimeEnvironment.getApplication()).run {
        setMaterials(listOf(asparagus, apple, bare))
        commitPendingCache().blockingSubscribe()
        CachedMaterialRepository(this)
    }

    @Test
    fun materialsMatchByHarvestOrStorageMonthSortedAndNoMonthMatchesNothing() {
        // A material matches when any harvest or storage slug is chosen, results come sorted by
        // title, and an empty month set matches nothing.
        assertEquals(listOf(apple, asparagus), repository.getMaterialsByMonths(setOf("junius", "december")))
        assertEquals(emptyList<MaterialItem>(), repository.getMaterialsByMonths(emptySet()))
        assertEquals(listOf("majus", "junius"), repository.harvestOptions.map { it.slug })
        assertEquals(listOf("december"), repository.storageOptions.map { it.slug })
    }

    @Test
    fun listItemsJoinMonthNamesOrShowADash() {
        // Month names are joined with a comma and space, and an empty list shows a dash.
        assertEquals("Május, Június", toListItem(asparagus).harvestFormatted)
        assertEquals("-", toListItem(asparagus).storageFormatted)
        assertEquals("-", toListItem(bare).harvestFormatted)
    }

    @Test
    fun theMonthDialogPreselectsTheChosenHarvestMonths() {
        var shown: Pair<List<MaterialOption>, List<Int>>? = null
        val presenter = MaterialsListingPresenter(CacheRepository(RuntimeEnvironment.getApplication()), repository)
        // Only the last showMonthFilter call is kept, as options paired with the indices of the
        // selected ones.
        presenter.attach(object : MaterialsContract.View {
            override fun showItems(items: List<MaterialUIModel>) {}
            override fun showMonthFilter(options: List<MaterialOption>, currentSelections: List<Int>) {
                shown = options to currentSelections
            }
        })

        // December appears only as a storage month, so just the June index is expected among the
        // preselected harvest options.
        presenter.setSelectedMonths(setOf("junius", "december"))
        presenter.updateSelectedMonths()

        val (options, selections) = shown!!
        assertEquals(listOf("junius"), selections.map { options[it].slug })
    }
}

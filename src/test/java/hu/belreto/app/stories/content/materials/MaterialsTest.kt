/*
 * UI tests of the materials listing, its two tabs, its month filter dialog and the details screen.
 * Expected material sets are computed by loading the stored cache file directly, independent of
 * the presenter. The adapter's first item is a header, so helpers and assertions skip position 0.
 * A tapped row hands its serialized UI model to the details activity.
 */
package hu.belreto.app.stories.content.materials

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import hu.belreto.app.AppHost
import hu.belreto.app.SyncedApp
import hu.belreto.app.R
import hu.belreto.app.cache.model.CacheContainer
import hu.belreto.app.cache.storage.ObjectFileStore
import hu.belreto.app.stories.content.materials.details.MaterialsDetailsActivity
import hu.belreto.app.stories.content.materials.list.MaterialUIModel
import hu.belreto.app.util.mappings.MonthNames
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class MaterialsTest {

    @get:Rule
    val syncedApp = SyncedApp()

    /**
     * Loads the cache file and keeps the titles of materials having any harvest or storage slug in
     * months; the non-null assertions require every stored material to carry information.
     */
    private fun materialsIn(months: Set<String>): Set<String?> =
            ObjectFileStore.load<CacheContainer>(RuntimeEnvironment.getApplication(), "appCache")!!.materials.values
                    .filter { m -> (m.information!!.harvest + m.information!!.storage).any { it.slug in months } }
                    .map { it.title?.content }.toSet()

    /**
     * Drops the header item so that only material rows are compared.
     */
    private fun shown(activity: MaterialsListingActivity) = activity.adapter.items.drop(1).map { it.name }.toSet()

    @Test
    fun currentMonthTabListsThisMonthsMaterialsSortedUnderTheHeader() {
        val activity = AppHost.launch(MaterialsListingActivity::class.java)
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertEquals(activity.getString(R.string.category_materials), toolbar.title)
        // The first tab has no filter menu item.
        assertNull(toolbar.menu.findItem(R.id.menu_filter))

        val names = activity.adapter.items.drop(1).map { it.name!! }
        assertTrue(names.isNotEmpty())
        assertEquals(materialsIn(setOf(MonthNames.currentMonthName())), names.toSet())
        // Rows must already be in sorted order.
        assertEquals(names.sorted(), names)
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        // Waits until the first material row is laid out before reading view holders.
        AppHost.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        val header = list.findViewHolderForAdapterPosition(0)!!.itemView as TextView
        assertEquals(activity.getString(R.string.category_materials_long_description), header.text.toString())
        val row = list.findViewHolderForAdapterPosition(1)!!.itemView
        val first = activity.adapter.items[1]
        assertEquals(first.name, row.findViewById<TextView>(R.id.materialContentTitleTxt).text.toString())
        assertEquals(first.harvestFormatted, row.findViewById<TextView>(R.id.materialContentHarvestTxt).text.toString())
        assertEquals(first.storageFormatted, row.findViewById<TextView>(R.id.materialContentStorageTxt).text.toString())
    }

    @Test
    fun allTabFiltersByTheChosenMonthsAndAnItemOpensItsDetails() {
        val activity = AppHost.launch(MaterialsListingActivity::class.java)
        activity.findViewById<TabLayout>(R.id.materialBaseFilterTabLayout).getTabAt(1)!!.select()
        // Idling the main looper lets the tab change take effect before the toolbar menu is
        // checked.
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertNotNull(toolbar.menu.findItem(R.id.menu_filter))

        toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        // The dialog lists exactly these months in this order.
        assertEquals(listOf("Április", "Május", "Június", "Július", "Augusztus", "Szeptember", "Október", "November", "December"),
                dialog.items!!.map { it.toString() })
        // Selecting May alone and confirming applies it as the filter.
        dialog.setSelectedIndices(arrayOf(dialog.items!!.indexOfFirst { it.toString() == "Május" }))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()

        // The shown rows must match the stored materials for May.
        assertEquals(materialsIn(setOf("majus")), shown(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        // The click passes the whole row model as a serializable extra equal to the adapter item.
        val model = intent.getSerializableExtra("content_model") as MaterialUIModel
        assertEquals(activity.adapter.items[1], model)
        // The details activity is built from that same intent, so its texts must come from the
        // passed model.
        val details = Robolectric.buildActivity(MaterialsDetailsActivity::class.java, intent).setup().get()
        assertEquals(model.harvestFormatted, details.findViewById<TextView>(R.id.materialContentHarvestTxt).text.toString())
        assertEquals(model.storageFormatted, details.findViewById<TextView>(R.id.materialContentStorageTxt).text.toString())
        assertEquals("Frissen, lekvárnak vagy fagyasztva.", details.findViewById<TextView>(R.id.materialContentDetailsTxt).text.toString().trim())
    }
}

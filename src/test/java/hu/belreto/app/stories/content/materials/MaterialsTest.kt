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

    private fun materialsIn(months: Set<String>): Set<String?> =
            ObjectFileStore.load<CacheContainer>(RuntimeEnvironment.getApplication(), "appCache")!!.materials.values
                    .filter { m -> (m.information!!.harvest + m.information!!.storage).any { it.slug in months } }
                    .map { it.title?.content }.toSet()

    private fun shown(activity: MaterialsListingActivity) = activity.adapter.items.drop(1).map { it.name }.toSet()

    @Test
    fun currentMonthTabListsThisMonthsMaterialsUnderTheHeader() {
        val activity = AppHost.launch(MaterialsListingActivity::class.java)

        assertEquals(materialsIn(setOf(MonthNames.currentMonthName())), shown(activity))
        assertEquals(0, activity.adapter.getItemViewType(0))
    }

    @Test
    fun allTabFiltersByTheChosenMonthsAndAnItemOpensItsDetails() {
        val activity = AppHost.launch(MaterialsListingActivity::class.java)
        activity.findViewById<TabLayout>(R.id.materialBaseFilterTabLayout).getTabAt(1)!!.select()
        shadowOf(Looper.getMainLooper()).idle()
        val toolbar = activity.findViewById<Toolbar>(R.id.toolbar)
        assertNotNull(toolbar.menu.findItem(R.id.menu_filter))

        toolbar.menu.performIdentifierAction(R.id.menu_filter, 0)
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        dialog.setSelectedIndices(arrayOf(dialog.items!!.indexOfFirst { it.toString() == "Május" }))
        dialog.getActionButton(DialogAction.POSITIVE).performClick()

        assertEquals(materialsIn(setOf("majus")), shown(activity))
        val list = activity.findViewById<RecyclerView>(R.id.recyclerView)
        AppHost.idleUntil { list.findViewHolderForAdapterPosition(1) != null }
        list.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        val model = intent.getSerializableExtra("content_model") as MaterialUIModel
        assertEquals(activity.adapter.items[1], model)
        val details = Robolectric.buildActivity(MaterialsDetailsActivity::class.java, intent).setup().get()
        assertEquals(model.harvestFormatted, details.findViewById<TextView>(R.id.materialContentHarvestTxt).text.toString())
        assertEquals(model.storageFormatted, details.findViewById<TextView>(R.id.materialContentStorageTxt).text.toString())
    }
}

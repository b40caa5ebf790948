/*
 * Robolectric tests of ContentRootActivity across its list tab, map tab, taxonomy filter drawer
 * and category navigation drawer. Most expectations are derived from the same sample JSON that
 * AppHost provides, parsed with Gson, rather than written out. The helpers open a category,
 * advance the main looper, tap rows after scrolling to them, and fetch the map from the second
 * tab. Started intents are checked for their target class, id and root type.
 */
package hu.belreto.app.stories.content.root

import android.os.Looper
import android.support.design.widget.TabLayout
import android.support.v4.app.Fragment
import android.support.v4.widget.DrawerLayout
import android.support.v7.widget.RecyclerView
import android.support.v7.widget.Toolbar
import android.view.Gravity
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.MarkerOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import hu.belreto.app.AppHost
import hu.belreto.app.SyncedApp
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.details.community.CommunityDetailsActivity
import hu.belreto.app.stories.content.details.place.PlaceDetailsActivity
import hu.belreto.app.stories.content.details.simple.SimpleDetailsActivity
import hu.belreto.app.stories.content.root.adapter.ContentAdapter
import hu.belreto.app.ui.information.model.MapInfoContent
import hu.belreto.app.extensions.parseHtml
import hu.belreto.app.ui.taxonomies.TaxonomyContainerView
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel
import hu.belreto.app.util.delegates.FragmentArgumentDelegate
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ContentRootTest {

    private val app = RuntimeEnvironment.getApplication()

    @get:Rule
    val syncedApp = SyncedApp()

    /**
     * Parses a named sample data set as a JSON array of objects.
     */
    private fun sample(name: String) = JsonParser().parse(AppHost.sampleData(name)).asJsonArray.map { it.asJsonObject }

    private fun JsonObject.title() = this["title"].asJsonObject["rendered"].asString

    /**
     * The address sits under either key and may be an array, whose first element is used, or a
     * single object; any other JSON value yields null.
     */
    private fun addressOf(item: JsonObject) = (item["hely-cim"] ?: item["address"]).let {
        if (it.isJsonArray) it.asJsonArray.firstOrNull()?.asJsonObject else it.takeIf { it.isJsonObject }?.asJsonObject
    }

    /**
     * Ids of items that have an address, which are the ones expected as map pins.
     */
    private fun located(name: String) = sample(name).filter { addressOf(it) != null }.map { it["id"].asInt }.toSet()

    private fun open(type: Category) = AppHost.launch(ContentRootActivity::class.java) { putExtra("content_root_type", type) }

    /**
     * Advancing the looper by 200 ms lets posted work and short transitions finish.
     */
    private fun settle() = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))

    private fun ContentRootActivity.list() = findViewById<RecyclerView>(R.id.recyclerView)

    /**
     * Skips the header row at adapter position 0.
     */
    private fun ContentRootActivity.listed() = (list().adapter as ContentAdapter).items.drop(1)

    /**
     * Scrolls first so that the row has a view holder to click.
     */
    private fun ContentRootActivity.tapRow(position: Int) {
        list().scrollToPosition(position)
        settle()
        list().findViewHolderForAdapterPosition(position)!!.itemView.performClick()
    }

    private fun ContentRootActivity.map(): GoogleMap {
        findViewById<TabLayout>(R.id.contentRootTabLayout).getTabAt(1)!!.select()
        settle()
        val mapFragment = supportFragmentManager.findFragmentById(R.id.contentRootFrame)!!
        // The map is read right after getMapAsync returns, so the non-null assertion requires the
        // callback to have already run.
        var map: GoogleMap? = null
        (mapFragment.childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment).getMapAsync { map = it }
        return map!!
    }

    /**
     * Marker tags carry MapInfoContent, whose ids identify the pinned items.
     */
    private fun GoogleMap.ids() = markers.map { (it.tag as MapInfoContent).id }.toSet()

    /**
     * A missing content_id reads as -1 and would fail the id check; places are expected to pass no
     * root type.
     */
    private fun ContentRootActivity.assertOpens(details: Class<*>, id: Int, type: Category?) {
        val started = shadowOf(this).nextStartedActivity
        assertEquals(details.name, started.component!!.className)
        assertEquals(id, started.getIntExtra("content_id", -1))
        assertEquals(type, started.getSerializableExtra("content_root_type"))
    }

    @Test
    fun listShowsTheHeaderAndTheSortedItemsAndATapOpensTheirDetails() {
        val places = open(Category.Places)

        val header = places.list().findViewHolderForAdapterPosition(0)!!.itemView.findViewById<TextView>(R.id.contentInformationTxt)
        // The header shows the category's long description parsed as HTML.
        assertEquals(app.getString(Category.Places.longDescriptionRes).parseHtml().toString(), header.text.toString())
        assertEquals(sample("places").map { it.title() }.sorted(), places.listed().map { it.title })
        // Row 1 is the first item after the header, hence listed()[0].
        places.tapRow(1)
        places.assertOpens(PlaceDetailsActivity::class.java, places.listed()[0].id, null)

        val communities = open(Category.Communities)
        assertEquals(sample("communities").map { it.title() }.sorted(), communities.listed().map { it.title })
        communities.tapRow(2)
        communities.assertOpens(CommunityDetailsActivity::class.java, communities.listed()[1].id, Category.Communities)

        val shops = open(Category.Shops)
        shops.tapRow(1)
        shops.assertOpens(SimpleDetailsActivity::class.java, shops.listed()[0].id, Category.Shops)
    }

    @Test
    fun placesFilterKeepsThePlacesCarryingEveryChosenTaxonomy() {
        val activity = open(Category.Places)
        val container = activity.findViewById<TaxonomyContainerView>(R.id.taxonomyContainerView)
        var drawer = container.parent
        // Walks up the parents because the container sits somewhere inside the drawer.
        while (drawer !is DrawerLayout) drawer = drawer.parent
        activity.findViewById<Toolbar>(R.id.toolbar).menu.performIdentifierAction(R.id.menu_filter, 0)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        drawer.computeScroll() // Robolectric draws no frames, so the slide is stepped here
        settle()
        assertTrue(drawer.isDrawerOpen(Gravity.END))
        val options = (0 until container.childCount).map { container.getChildAt(it) as ViewGroup }
        // Maps taxonomy slugs to display names, since the options are labelled by name.
        val names = sample("properties").associate { it["slug"].asString to it["name"].asString }
        assertEquals(names.values.toSet(), options.map { it.findViewById<TextView>(R.id.taxonomyText).text.toString() }.toSet())
        // Clicks the first child of the option whose label equals the slug's name.
        val toggle = { slug: String ->
            options.first { it.findViewById<TextView>(R.id.taxonomyText).text == names[slug] }.getChildAt(0).performClick()
            settle()
        }

        // Filters combine with AND: only 101 carries both chosen taxonomies.
        toggle("vegan-opcio")
        toggle("napiebedmenu")
        assertEquals(listOf(101), activity.listed().map { it.id })

        // A second toggle removes napiebedmenu, leaving the vegan and kutyabarat filters.
        toggle("napiebedmenu")
        toggle("kutyabarat")
        assertEquals(setOf(102, 104), activity.listed().map { it.id }.toSet())

        val map = activity.map()
        // The map shows only the matches that have an address, so 104 is missing.
        assertEquals(setOf(102), map.ids())

        toggle("vegan-opcio")
        toggle("kutyabarat")
        // With all filters cleared, the same map instance shows every located place again.
        assertEquals(located("places"), map.ids())

        // A standalone container with one preselected item reports selected ids, not slugs, after
        // the second item is clicked.
        val preset = TaxonomyContainerView(activity)
        var reported = emptySet<String>()
        preset.setItems(listOf(TaxonomyUIModel("vegan-opcio", "Vegán opció", true, "12"),
                TaxonomyUIModel("kutyabarat", "Kutyabarát", false, "17")), true) { reported = it.toSet() }
        (preset.getChildAt(1) as ViewGroup).getChildAt(0).performClick()
        assertEquals(setOf("12", "17"), reported)
    }

    @Test
    fun aFragmentArgumentReadsBackTheValueLastSet() {
        val fragment = object : Fragment() {
            // Reading the property must return the value set most recently, even after an
            // overwrite.
            var type by FragmentArgumentDelegate<Category>()
        }

        fragment.type = Category.Places
        assertEquals(Category.Places, fragment.type)
        fragment.type = Category.Shops
        assertEquals(Category.Shops, fragment.type)
    }

    @Test
    fun mapPinsTheLocatedItemsAndItsInfoWindowOpensTheirDetails() {
        val activity = open(Category.Places)
        val map = activity.map()

        assertEquals(located("places"), map.ids())
        // The camera bounds must contain every marker.
        val bounds = map.cameraUpdate.bounds
        assertTrue(map.markers.all { bounds.contains(it.position) })
        val marker = map.markers.first { (it.tag as MapInfoContent).id == 102 }
        marker.showInfoWindow()
        val window = marker.infoWindowView
        val place = sample("places").first { it["id"].asInt == 102 }
        assertEquals(place.title(), window.findViewById<TextView>(R.id.mapInfoTitleTxt).text.toString())
        // The info window shows the title and the address field of the item's address object.
        assertEquals(addressOf(place)!!["address"].asString, window.findViewById<TextView>(R.id.mapInfoAddressTxt).text.toString())

        map.performInfoWindowClick(marker)
        activity.assertOpens(PlaceDetailsActivity::class.java, 102, null)

        // A marker whose MapInfoContent has only a title must still render its info window.
        val withoutLogo = map.addMarker(MarkerOptions().position(marker.position)).apply { tag = MapInfoContent(title = "Pop-up") }
        withoutLogo.showInfoWindow()
        assertEquals("Pop-up", withoutLogo.infoWindowView.findViewById<TextView>(R.id.mapInfoTitleTxt).text.toString())
    }

    @Test
    fun listAndMapReadEachShopLikeCategoryFromItsOwnDataSet() {
        val sets = mapOf(Category.Shops to "shops", Category.BioMarkets to "bio-markets",
                Category.LocalMarkets to "local-markets", Category.Gardens to "gardens", Category.Communities to "communities")
        // Each category's list and map must match its own sample set; the name is the assertion
        // message.
        sets.forEach { (type, name) ->
            val activity = open(type)
            assertEquals(name, sample(name).map { it["id"].asInt }.toSet(), activity.listed().map { it.id }.toSet())
            assertEquals(name, located(name), activity.map().ids())
        }
    }

    @Test
    fun drawerStartsAnotherCategoryAndIgnoresTheCurrentOne() {
        val activity = open(Category.Shops)
        val drawerList = activity.findViewById<RecyclerView>(com.mikepenz.materialdrawer.R.id.material_drawer_recycler_view)

        // With Shops open, this entry starts nothing and leaves the activity running.
        drawerList.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        settle()
        assertEquals(null, shadowOf(activity).nextStartedActivity)
        assertEquals(false, activity.isFinishing)

        // This entry restarts the root screen for Communities and finishes the current one.
        drawerList.findViewHolderForAdapterPosition(4)!!.itemView.performClick()
        settle()
        val started = shadowOf(activity).nextStartedActivity
        assertEquals(ContentRootActivity::class.java.name, started.component!!.className)
        assertEquals(Category.Communities, started.getSerializableExtra("content_root_type"))
        assertTrue(activity.isFinishing)
    }
}

/*
 * Drives the three details activities under Robolectric, launching each through AppHost with a
 * content_id extra and, for the simple and community screens, a content_root_type. Tests read
 * rendered text and visibility straight from the view tree and wait for the gallery adapter and
 * the map with AppHost.idleUntil. Intents started by button clicks are inspected through the
 * shadow activity. The last test checks the exception messages for missing extras, unknown ids and
 * ids of another category.
 */
package hu.belreto.app.stories.content.details

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.text.method.LinkMovementMethod
import android.support.v7.app.AppCompatActivity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import hu.belreto.app.AppHost
import hu.belreto.app.SyncedApp
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.details.community.CommunityDetailsActivity
import hu.belreto.app.stories.content.details.fragments.MapDetailsFragment
import hu.belreto.app.stories.content.details.place.PlaceDetailsActivity
import hu.belreto.app.stories.content.details.simple.SimpleDetailsActivity
import hu.belreto.app.stories.content.gallery.GalleryFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DetailsScreensTest {

    /**
     * Applied as a JUnit rule, so it wraps every test in the class.
     */
    @get:Rule
    val syncedApp = SyncedApp()

    /**
     * Routes through the decor view so that the same lookup serves whole activities and single
     * list rows.
     */
    private fun Activity.text(id: Int) = window.decorView.text(id)

    private fun View.text(id: Int) = findViewById<TextView>(id).text.toString()

    private fun Activity.visibility(id: Int) = findViewById<View>(id).visibility

    /**
     * The map lives in a SupportMapFragment nested inside MapDetailsFragment, so the loop
     * re-queries the child fragment until it is attached and has delivered a map; the safe call
     * tolerates it being absent on early rounds.
     */
    private fun detailsMap(activity: AppCompatActivity): GoogleMap {
        val details = activity.supportFragmentManager.findFragmentById(R.id.detailsMapContainer) as MapDetailsFragment
        var map: GoogleMap? = null
        AppHost.idleUntil {
            (details.childFragmentManager.findFragmentById(R.id.mapContainer) as SupportMapFragment?)
                    ?.getMapAsync { map = it }
            map != null
        }
        // The wait ends only once the callback has set map, which the non-null assertion relies
        // on.
        return map!!
    }

    /**
     * Returns the message of the IllegalArgumentException thrown while launching; any other
     * outcome fails the test inside assertThrows.
     */
    private fun launchFails(type: Class<out Activity>, extras: Intent.() -> Unit) =
            assertThrows(IllegalArgumentException::class.java) { AppHost.launch(type, extras) }.message

    @Test
    fun placeDetailsShowThePlaceWithGalleryInformationAndMap() {
        val activity = AppHost.launch(PlaceDetailsActivity::class.java) { putExtra("content_id", 101) }

        assertEquals("Zöldlevél Bisztró", activity.text(R.id.placeDetailTitleTxt))
        assertEquals("Szezonális növényi konyha a belvárosban.", activity.text(R.id.placeDetailDescriptionTxt))
        // Trimmed first, so only surrounding whitespace of the rendered description is ignored.
        assertEquals("Szezonális, növényi alapú fogások a belváros szívében.\n\nMinden nap friss ebédmenü.",
                activity.text(R.id.placeDetailLongerDescriptionTxt).trim())
        // The long description must keep its links clickable.
        assertTrue(activity.findViewById<TextView>(R.id.placeDetailLongerDescriptionTxt).movementMethod is LinkMovementMethod)
        val chips = activity.findViewById<ViewGroup>(R.id.placeDetailTaxonomies)
        // Chip labels are read in child order, so this also checks the order of the taxonomies.
        assertEquals(listOf("Vegán opció", "Vega opció", "Gluténmentes opció", "Napi ebédmenü"),
                (0 until chips.childCount).map { chips.getChildAt(it).text(R.id.taxonomyText) })

        val gallery = activity.supportFragmentManager.findFragmentById(R.id.placeDetailsGalleryHolder) as GalleryFragment
        // Waits until all three images are in the adapter; with more than one image the indicator
        // is expected to be visible.
        AppHost.idleUntil { gallery.adapter.count == 3 }
        assertEquals(View.VISIBLE, gallery.view!!.findViewById<View>(R.id.circleIndicator).visibility)
        assertEquals(View.VISIBLE, activity.visibility(R.id.placeDetailsGalleryTitle))

        assertEquals("Hétfő–Péntek\nSzombat", activity.text(R.id.detailsOpeningTimesDaysTxt))
        assertEquals("8:00–20:00\n10:00–16:00", activity.text(R.id.detailsOpeningTimesHoursTxt))
        assertEquals("1052 Budapest, Petőfi Sándor utca 3.", activity.text(R.id.detailsConcreteAddressTxt))
        // Exactly one marker, placed at the item's coordinates.
        assertEquals(listOf(LatLng(47.4925, 19.0513)), detailsMap(activity).markers.map { it.position })

        // The web button must start a plain view intent for the website.
        activity.findViewById<View>(R.id.detailsWebButton).performClick()
        val web = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals(Uri.parse("https://zoldlevel.example"), web.data)
    }

    @Test
    fun shopDetailsShowTheInformationAndDialTheFirstPhone() {
        val activity = AppHost.launch(SimpleDetailsActivity::class.java) {
            putExtra("content_root_type", Category.Shops)
            putExtra("content_id", 201)
        }

        assertEquals("Kamra Csomagolásmentes Bolt", activity.text(R.id.detailsTitleTxt))
        assertEquals("Hétfő–Péntek\nSzombat", activity.text(R.id.detailsOpeningTimesDaysTxt))
        assertEquals("10:00–19:00\n9:00–14:00", activity.text(R.id.detailsOpeningTimesHoursTxt))
        assertEquals("1066 Budapest, Jókai utca 12.", activity.text(R.id.detailsConcreteAddressTxt))

        // Only the first phone is dialled, as a tel URI.
        activity.findViewById<View>(R.id.detailsPhoneButton).performClick()
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals(Uri.fromParts("tel", "+36 1 321 4567", null), dial.data)
    }

    @Test
    fun communityDetailsShowARowPerDeliveryPointWithItsButtons() {
        val activity = AppHost.launch(CommunityDetailsActivity::class.java) {
            putExtra("content_root_type", Category.Communities)
            putExtra("content_id", 501)
        }

        assertEquals("Kelenföldi Kosárközösség", activity.text(R.id.detailsTitleTxt))
        // Uses the same padded day - hours layout that the community model produces.
        assertEquals(" Szerda - 17:00–19:00 ", activity.text(R.id.detailsOpeningTimesTxt))
        val rows = activity.findViewById<ViewGroup>(R.id.detailsDeliveryOptionsContainer)
        assertEquals(2, rows.childCount)
        // This button order is shared by both visibility lists below.
        val buttons = listOf(R.id.deliveryOptionsFacebookButton, R.id.deliveryWebButton, R.id.deliveryPhoneButton, R.id.deliveryLocationButton)
        val first = rows.getChildAt(0)
        assertEquals("Kelenföldi Közösségi Ház", first.text(R.id.deliveryOptionTitleTxt))
        assertEquals("1119 Budapest, Fehérvári út 110.", first.text(R.id.deliveryOptionAddressTxt))
        assertEquals(List(4) { View.VISIBLE }, buttons.map { first.findViewById<View>(it).visibility })
        val second = rows.getChildAt(1)
        assertEquals("Gazdagréti Kávézó", second.text(R.id.deliveryOptionTitleTxt))
        // The second point lacks facebook and web contacts, so only those two buttons are hidden.
        assertEquals(listOf(View.GONE, View.GONE, View.VISIBLE, View.VISIBLE), buttons.map { second.findViewById<View>(it).visibility })

        // The location button opens a maps directions URI with the point's coordinates as the
        // destination.
        second.findViewById<View>(R.id.deliveryLocationButton).performClick()
        val directions = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, directions.action)
        assertEquals(Uri.parse("http://maps.google.com/maps?daddr=47.4731,19.0046"), directions.data)
    }

    @Test
    fun aSingleImageGalleryHasNoIndicator() {
        // Item 103 has a single gallery image, so the indicator must be hidden.
        val activity = AppHost.launch(PlaceDetailsActivity::class.java) { putExtra("content_id", 103) }

        val gallery = activity.supportFragmentManager.findFragmentById(R.id.placeDetailsGalleryHolder) as GalleryFragment
        AppHost.idleUntil { gallery.adapter.count == 1 }
        assertEquals(View.GONE, gallery.view!!.findViewById<View>(R.id.circleIndicator).visibility)
    }

    @Test
    fun placeWithoutGalleryLogoAddressOrContactsHidesThem() {
        val activity = AppHost.launch(PlaceDetailsActivity::class.java) { putExtra("content_id", 104) }

        // Without gallery or address data the fragments are not added at all, not merely hidden.
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.placeDetailsGalleryHolder))
        assertNull(activity.supportFragmentManager.findFragmentById(R.id.detailsMapContainer))
        val hidden = listOf(R.id.placeDetailsGalleryHolder, R.id.placeDetailsGalleryTitle, R.id.placeDetailLogoImage,
                R.id.detailsConcreteAddressTxt, R.id.detailsMapContainer, R.id.detailsShowMapButton,
                R.id.detailsPhoneButton, R.id.detailsWebButton)
        assertEquals(hidden.map { View.GONE }, hidden.map { activity.visibility(it) })
        assertEquals("-", activity.text(R.id.detailsOpeningTimesDaysTxt))
        assertEquals(View.VISIBLE, activity.visibility(R.id.detailsFacebookButton))

        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true) // no browser is installed here
        // With activity resolution enforced, the click must neither throw nor record a started
        // activity.
        activity.findViewById<View>(R.id.detailsFacebookButton).performClick()
        assertNull(shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun detailsScreensRejectMissingUnknownOrUnsupportedContent() {
        // Each case is checked by its exact message: a missing content_id, an unknown id, a
        // missing root type, and a known id requested under the wrong category.
        assertEquals("no content_id provided in Intent extras", launchFails(PlaceDetailsActivity::class.java) {})
        assertEquals("Item not found for place", launchFails(PlaceDetailsActivity::class.java) { putExtra("content_id", 999) })
        assertEquals("no content_root_type provided in Intent extras", launchFails(SimpleDetailsActivity::class.java) {
            putExtra("content_id", 201)
        })
        assertEquals("Invalid item id", launchFails(SimpleDetailsActivity::class.java) {
            putExtra("content_root_type", Category.Places)
            putExtra("content_id", 101)
        })
        assertEquals("no content_id provided in Intent extras", launchFails(CommunityDetailsActivity::class.java) {
            putExtra("content_root_type", Category.Communities)
        })
        assertEquals("Invalid item id", launchFails(CommunityDetailsActivity::class.java) {
            putExtra("content_root_type", Category.Communities)
            putExtra("content_id", 201)
        })
    }
}

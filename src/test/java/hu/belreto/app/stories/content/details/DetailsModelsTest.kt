/*
 * Checks the conversions from network item types into the place, simple details and community UI
 * models, with no views involved. Each test builds a filled item and a sparse one. It compares the
 * constructed model with an expected model written out field by field, so the models' equality
 * does the checking.
 */
package hu.belreto.app.stories.content.details

import com.google.android.gms.maps.model.LatLng
import hu.belreto.app.domain.network.services.information.model.*
import hu.belreto.app.stories.content.details.community.CommunityDetailsContract
import hu.belreto.app.stories.content.details.place.PlaceContract
import hu.belreto.app.stories.content.details.simple.DetailsContract
import hu.belreto.app.ui.information.SimpleInformationUIModel
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel
import org.junit.Assert.assertEquals
import org.junit.Test

class DetailsModelsTest {

    /**
     * Only the large size varies; a null here lets the place test show that gallery entries
     * without a large size are dropped.
     */
    private fun sizes(large: String?) = MediaSizes("t", "m", large)

    /**
     * Passes contact into three consecutive ShopItem slots, which the full shop expectation shows
     * as the last three information fields; a null title leaves the content item null, rendered as
     * a dash.
     */
    private fun shop(
            title: String? = null, hours: List<OpeningTimes2> = emptyList(), contact: String? = null,
            phones: List<Phone> = emptyList(), address: List<Address> = emptyList(), delivery: List<Delivery> = emptyList()
    ) = ShopItem(title?.let { ContentItem(it) }, null, hours, contact, contact, contact, phones, address, delivery)

    @Test
    fun placeModelMapsEveryFieldAndBlanksToNothing() {
        // The expected model below traces the rules: the cover takes the large entry of the size
        // map, and the logo takes the medium size of the first container only. Only the first
        // wrapper's taxonomy survives, and opening entries are joined with newlines into days and
        // hours. The first address's strings 47.5 and 19.05 become LatLng(47.5, 19.05), and the
        // gallery keeps g1 and g2 in order.
        val place = PlaceItem(
                coverImage = FeaturedMediaDetails(FeaturedMediaSizes(mapOf("medium" to FeaturedMediaSize("c-m"), "large" to FeaturedMediaSize("c-l")))),
                logoImage = listOf(MediaSizeContainer(MediaSizes("l-t", "l-m", "l-l")), MediaSizeContainer(MediaSizes(null, "x", null))),
                title = ContentItem("Kert"), intro = "short", content = ContentItem("long"),
                taxonomies = listOf(TaxonomiesWrapper(listOf(Taxonomies("12", "Vegán", 3, "vegan"))),
                        TaxonomiesWrapper(listOf(Taxonomies("13", "Bio", 1, "bio")))),
                openingTimes = listOf(OpeningTimes("H-P", "8-16"), OpeningTimes("Szo", "9-12")),
                facebook = "fb", email = "e@x", website = "web", phone = "+36 1",
                address = listOf(Address("Fő utca 1.", "47.5", "19.05"), Address("Other", "1", "2")),
                gallery = listOf(Gallery(sizes("g1")), Gallery(sizes(null)), Gallery(null), Gallery(sizes("g2"))))

        assertEquals(PlaceContract.UIModel("Kert", "c-l", "l-m", "short", "long",
                listOf(TaxonomyUIModel("vegan", "Vegán", false, "12")), listOf("g1", "g2"),
                SimpleInformationUIModel("H-P\nSzo", "8-16\n9-12", LatLng(47.5, 19.05), "Fő utca 1.", "+36 1", "e@x", "web", "fb")),
                PlaceContract.UIModel(place))

        // Blank contact strings must vanish from the information model, no opening times give a
        // dash and empty hours, and a missing longitude drops the position but keeps the address
        // text.
        val bare = PlaceItem(facebook = "", email = "", website = "", phone = "", address = listOf(Address("Fő utca 1.", "47.5", null)))

        assertEquals(PlaceContract.UIModel("-", null, null, null, null, emptyList(), emptyList(),
                SimpleInformationUIModel("-", "", null, "Fő utca 1.")),
                PlaceContract.UIModel(bare))
    }

    @Test
    fun shopModelTakesTheFirstPhoneAndAddressAndBlanksToNothing() {
        // Of two phones and two addresses, only the first of each is expected in the model.
        val full = shop("Bolt", listOf(OpeningTimes2("H-P", "8-16"), OpeningTimes2("Szo", "9-12")), "c",
                listOf(Phone("+36 1"), Phone("+36 2")), listOf(Address("Fő utca 1.", "47.5", "19.05"), Address("Other", "1", "2")))

        assertEquals(DetailsContract.UIModel("Bolt",
                SimpleInformationUIModel("H-P\nSzo", "8-16\n9-12", LatLng(47.5, 19.05), "Fő utca 1.", "+36 1", "c", "c", "c")),
                DetailsContract.UIModel(full))

        // A missing latitude drops the position just as a missing longitude does, and an empty
        // phone number counts as none.
        val bare = shop(contact = "", phones = listOf(Phone("")), address = listOf(Address("Fő utca 1.", null, "19.05")))

        assertEquals(DetailsContract.UIModel("-", SimpleInformationUIModel("-", "", null, "Fő utca 1.")),
                DetailsContract.UIModel(bare))
    }

    @Test
    fun communityModelFormatsTheHoursAndEachDeliveryPoint() {
        val community = shop("Kör", listOf(OpeningTimes2("Sze", "17-19"), OpeningTimes2("Cs", "18-19")), delivery = listOf(
                Delivery("Ház", Address("Fő utca 1.", "47.5", "19.05"), "fb", "+36 1", "web"),
                Delivery(null, Address("Mellék utca 2.", "47.5", null), "", "", "")))

        val model = CommunityDetailsContract.UIModel(community)

        assertEquals("Kör", model.title)
        // Each opening entry becomes a space, the day, a dash, the hours and a space, and the
        // entries are joined with newlines.
        assertEquals(" Sze - 17-19 \n Cs - 18-19 ", model.openingTimes)
        // A null delivery title becomes a dash, and blank contacts and a missing longitude become
        // null; itemId is blanked first so its assigned value does not matter.
        assertEquals(listOf(
                CommunityDetailsContract.DeliveryOption("", "Ház", "Fő utca 1.", "fb", "+36 1", "web", LatLng(47.5, 19.05)),
                CommunityDetailsContract.DeliveryOption("", "-", "Mellék utca 2.", null, null, null, null)),
                model.deliveryOptions.map { it.copy(itemId = "") })
        // An entirely empty shop yields a dash title, dash opening times and no delivery options.
        assertEquals(CommunityDetailsContract.UIModel("-", "-", emptyList()), CommunityDetailsContract.UIModel(shop()))
    }
}

/*
 * Turns a cached PlaceItem into the UIModel a place details screen shows, and declares the view
 * and presenter that pass it along. The presenter builds UIModel(item) and hands it to
 * PlaceView.showPlace. The secondary constructor sets the text and image fields through the
 * primary constructor. Its body then fills the SimpleInformationUIModel, the property list and the
 * gallery.
 */
package hu.belreto.app.stories.content.details.place

import com.google.android.gms.maps.model.LatLng
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.ui.information.SimpleInformationUIModel
import hu.belreto.app.ui.taxonomies.TaxonomyUIModel

interface PlaceContract {

    /**
     * The last three fields are var with defaults so that the secondary constructor's body can
     * replace them. The default SimpleInformationUIModel is created anew for each instance.
     */
    data class UIModel(
        val title: String,
        val highlightedImage: String?,
        val logoImage: String?,
        val shortDescription: String?,
        val longDescription: String?,
        var properties: List<TaxonomyUIModel> = emptyList(),
        var gallery: List<String> = emptyList(),
        var simpleInformationUIModel: SimpleInformationUIModel = SimpleInformationUIModel()
    ) {
        /**
         * A missing title becomes "-". The cover image is the "large" entry of its size map, and
         * the logo is the medium size of the first logo image; either is null when any step is
         * absent.
         */
        constructor(item: PlaceItem) : this(
            title = item.title?.content ?: "-",
            highlightedImage = item.coverImage?.sizes?.sizes?.get("large")?.url,
            logoImage = item.logoImage?.firstOrNull()?.sizes?.medium,
            shortDescription = item.intro,
            longDescription = item.content?.content
        ) {

            // opening hours
            this.simpleInformationUIModel.openingTimesDays =
                    item.openingTimes
                            .map { it.text }
                            .fold("") { acc, value -> acc + "\n" + value }
                            .removePrefix("\n")

            // Hours are joined like the day texts above: values "9-17" and "10-14" fold to
            // "\n9-17\n10-14", and removePrefix strips the one leading break to leave
            // "9-17\n10-14". Both come from the same entries in the same order.
            this.simpleInformationUIModel.openingTimesHours =
                    item.openingTimes
                            .map { it.value }
                            .fold("") { acc, value -> acc + "\n" + value }
                            .removePrefix("\n")

            // Only the days text falls back to "-" for an empty list; the hours text stays empty.
            if (this.simpleInformationUIModel.openingTimesDays.isEmpty()) {
                this.simpleInformationUIModel.openingTimesDays = "-"
            }

            // Only the first address is used, and only when it has both coordinates; otherwise the
            // default location stays.
            item.address.firstOrNull()?.let {
                if (it.lat != null && it.lng != null)
                    this.simpleInformationUIModel.location = LatLng(it.lat!!.toDouble(), it.lng!!.toDouble())
            }

            this.simpleInformationUIModel.phoneNumber = item.phone
            // Blank phone, email, Facebook and web values become null, so that null alone marks a
            // missing value. formattedAddress is not normalised this way.
            if (this.simpleInformationUIModel.phoneNumber.isNullOrEmpty()) {
                this.simpleInformationUIModel.phoneNumber = null
            }

            this.simpleInformationUIModel.email = item.email
            if (this.simpleInformationUIModel.email.isNullOrEmpty()) {
                this.simpleInformationUIModel.email = null
            }

            this.simpleInformationUIModel.formattedAddress = item.address.firstOrNull()?.address

            this.simpleInformationUIModel.facebook = item.facebook
            if (this.simpleInformationUIModel.facebook.isNullOrEmpty()) {
                this.simpleInformationUIModel.facebook = null
            }

            this.simpleInformationUIModel.web = item.website
            if (this.simpleInformationUIModel.web.isNullOrEmpty()) {
                this.simpleInformationUIModel.web = null
            }

            // Only the first taxonomy group becomes properties; with no groups the list is empty.
            this.properties = item.taxonomies.firstOrNull()?.taxonomies?.map { TaxonomyUIModel(it) } ?: emptyList()

            // Gallery entries without a large size are dropped.
            this.gallery = item.gallery.mapNotNull { it.sizes?.large }
        }
    }

    interface PlaceView : MvpView {

        fun showPlace(model: UIModel)

    }

    interface PlacePresenter : Presenter<PlaceView> {

        fun loadPlace(id: Int)

    }

}

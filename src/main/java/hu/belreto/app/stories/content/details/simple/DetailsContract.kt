/*
 * Turns a cached ShopItem into a title plus a filled SimpleInformationUIModel, and declares the
 * view and presenter for the simple details screen. The conversion follows PlaceContract.UIModel
 * step for step, with two differences. The phone comes from the first entry of phoneNumbers, and
 * there are no images, properties or gallery.
 */
package hu.belreto.app.stories.content.details.simple

import com.google.android.gms.maps.model.LatLng
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import hu.belreto.app.data.cache.Category
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.ui.information.SimpleInformationUIModel

interface DetailsContract {

    /**
     * simpleInformationUIModel defaults to a new instance per object, which the secondary
     * constructor's body then fills in place.
     */
    data class UIModel(
            val title: String,
            var simpleInformationUIModel: SimpleInformationUIModel = SimpleInformationUIModel()
    ) {
        constructor(item: ShopItem) : this(
                title = item.title?.content ?: "-"
        ) {

            // opening hours
            this.simpleInformationUIModel.openingTimesDays =
                    item.openingTimes
                            .map { it.text }
                            .fold("") { acc, value -> acc + "\n" + value }
                            .removePrefix("\n")

            // Days and hours are joined with line breaks from the same entries in the same order:
            // texts "Mon" and "Tue" give "\nMon\nTue", trimmed by removePrefix to "Mon\nTue".
            this.simpleInformationUIModel.openingTimesHours =
                    item.openingTimes
                            .map { it.value }
                            .fold("") { acc, value -> acc + "\n" + value }
                            .removePrefix("\n")

            // Only the days text gets the "-" fallback when there are no opening times.
            if (this.simpleInformationUIModel.openingTimesDays.isEmpty()) {
                this.simpleInformationUIModel.openingTimesDays = "-"
            }

            // Coordinates come from the first address only, and only when both are present.
            item.address.firstOrNull()?.let {
                if (it.lat != null && it.lng != null)
                    this.simpleInformationUIModel.location = LatLng(it.lat!!.toDouble(), it.lng!!.toDouble())
            }

            // Only the first listed phone number is used. An empty one becomes null, as do blank
            // email, Facebook and web values.
            this.simpleInformationUIModel.phoneNumber = item.phoneNumbers.firstOrNull()?.phoneNumber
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
        }
    }

    interface DetailsView : MvpView {

        fun showDetails(model: UIModel)

    }

    interface DetailsPresenter : Presenter<DetailsView> {

        /**
         * type picks which cache collection the id is looked up in.
         */
        fun loadDetails(type: Category, id: Int)

    }

}

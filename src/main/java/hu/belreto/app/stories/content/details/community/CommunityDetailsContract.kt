/*
 * Declares the community-details MVP contract: the presenter loads an item by Category and id, and
 * the view receives a UIModel. UIModel and DeliveryOption convert network ShopItem and Delivery
 * models into display values. They replace a missing title or name with "-" and turn empty contact
 * fields into null, so the activity can hide their buttons.
 */
package hu.belreto.app.stories.content.details.community

import com.google.android.gms.maps.model.LatLng
import dagger.android.AndroidInjector
import hu.belreto.app.data.cache.Category
import hu.belreto.app.di.subcomponent.ActivityComponent
import hu.belreto.app.domain.network.services.information.model.Delivery
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.mvp.MvpView
import hu.belreto.app.mvp.Presenter
import java.util.UUID

interface CommunityDetailsContract : ActivityComponent<CommunityDetailsActivity> {

    /**
     * Builder bound to CommunityDetailsActivity within the activity component.
     */
    abstract class Builder : AndroidInjector.Builder<CommunityDetailsActivity>()

    interface CommunityDetailsPresenter : Presenter<CommunityDetailsView> {
        fun loadItem(type: Category, id: Int)
    }

    interface CommunityDetailsView : MvpView {
        fun showDetails(model: UIModel)
    }

    data class UIModel(val title: String,
                       val openingTimes: String = "",
                       val deliveryOptions: List<DeliveryOption> = listOf()) {
        /**
         * Each opening time becomes "text - value" and is folded into " entry \n" segments, with
         * the last newline removed. For example, Mon/9-17 and Tue/10-16 give " Mon - 9-17 \n Tue -
         * 10-16 ", and an empty list gives "" and then "-".
         */
        constructor(model: ShopItem) : this(
                model.title?.content ?: "-",
                model.openingTimes.map { "${it.text} - ${it.value}" }.fold("") { s, item -> "$s $item \n"}.removeSuffix("\n").ifEmpty { "-" },
                model.deliveryOptions.map { DeliveryOption(it) }
        )
    }

    /**
     * The contact fields are var so the secondary constructor can normalise them after delegation.
     */
    data class DeliveryOption(val itemId: String,
                              val itemTitle: String,
                              val itemAddress: String?,
                              var facebookUrl: String?,
                              var phoneNumber: String?,
                              var webPage: String?,
                              val location: LatLng?) {
        /**
         * A fresh random UUID is drawn on every conversion, so the same Delivery yields a
         * different itemId, and an unequal data object, each time.
         */
        constructor(model: Delivery) : this(
                UUID.randomUUID().toString(),
                model.name ?: "-",
                model.address?.address,
                model.facebook,
                model.phoneNumber,
                model.website,
                model.address?.provideLocation()){
            // Empty contact fields are treated as missing
            if(this.facebookUrl.isNullOrEmpty()) this.facebookUrl = null
            if(this.phoneNumber.isNullOrEmpty()) this.phoneNumber = null
            if(this.webPage.isNullOrEmpty()) this.webPage = null

        }
    }
}

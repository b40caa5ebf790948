/*
 * Shows the details screen for one community item. onInitView reads the category and numeric id
 * from the Intent extras written by Context.createIntent, stops with an exception if either is
 * missing, and asks the presenter to load that item. The presenter's result arrives through
 * showDetails as a UIModel. Its title is rendered from HTML, its opening times are shown as text,
 * and each delivery option is inflated into its own row whose contact buttons open external
 * intents or a maps link.
 */
package hu.belreto.app.stories.content.details.community

import android.content.Intent
import android.net.Uri
import android.support.v7.widget.Toolbar
import android.view.LayoutInflater
import android.widget.ImageButton
import android.widget.LinearLayout
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.links.ExternalIntents
import hu.belreto.app.extensions.parseHtml
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.extensions.toVisibility

class CommunityDetailsActivity : BaseActivity<CommunityDetailsContract.CommunityDetailsView, CommunityDetailsContract.CommunityDetailsPresenter>(),
    CommunityDetailsContract.CommunityDetailsView {

    private val toolbar by bindView<Toolbar>(R.id.toolbar)

    private val titleTextView by bindView<TextView>(R.id.detailsTitleTxt)

    private val openingHoursTextView by bindView<TextView>(R.id.detailsOpeningTimesTxt)

    private val deliveryOptionsContainer by bindView<LinearLayout>(R.id.detailsDeliveryOptionsContainer)

    override fun getLayoutResId() = R.layout.details_community_activity

    override fun provideToolbar() = toolbar

    override fun showDetails(model: CommunityDetailsContract.UIModel) {

        // Only the title is parsed as HTML; openingTimes is already plain text, built line by line
        // in UIModel.
        titleTextView.text = model.title.parseHtml()
        openingHoursTextView.text = model.openingTimes

        // Rows are appended to the container without clearing it first, so each call adds one row
        // per option.
        for (option in model.deliveryOptions) {

            // Inflating with a null parent drops the root layout's own parameters, which is why
            // explicit LayoutParams are set before the row is added.
            val view = LayoutInflater.from(this).inflate(R.layout.delivery_option_item, null)
            view.tag = option.itemId

            val titleTxt = view.findViewById<TextView>(R.id.deliveryOptionTitleTxt)
            val addressTxt = view.findViewById<TextView>(R.id.deliveryOptionAddressTxt)
            val facebookButton = view.findViewById<ImageButton>(R.id.deliveryOptionsFacebookButton)
            val webButton = view.findViewById<ImageButton>(R.id.deliveryWebButton)
            val phoneButton = view.findViewById<ImageButton>(R.id.deliveryPhoneButton)
            val locationButton = view.findViewById<ImageButton>(R.id.deliveryLocationButton)

            titleTxt.text = option.itemTitle.parseHtml()
            addressTxt.text = option.itemAddress

            // Tags join the row's itemId with a fixed suffix, for example a random UUID followed
            // by "Facebook", so every button across all rows gets a distinct tag.
            facebookButton.tag = option.itemId + "Facebook"
            // Each contact button is visible only when its field is non-null; DeliveryOption has
            // already turned empty strings into null, so blank contacts stay hidden as well.
            facebookButton.visibility = (option.facebookUrl != null).toVisibility()
            // Inside the listener, this is still the activity, and it is passed to ExternalIntents
            // as the context.
            facebookButton.setOnClickListener {
                ExternalIntents.openUrl(option.facebookUrl, this)
            }

            webButton.visibility = (option.webPage != null).toVisibility()
            webButton.setOnClickListener {
                ExternalIntents.openUrl(option.webPage, this)
            }
            webButton.tag = option.itemId + "web"

            phoneButton.visibility = (option.phoneNumber != null).toVisibility()
            phoneButton.setOnClickListener {
                ExternalIntents.dial(option.phoneNumber, this)
            }
            phoneButton.tag = option.itemId + "phone"

            locationButton.visibility = (option.location != null).toVisibility()
            locationButton.setOnClickListener {
                // Shows directions to the option's location
                val intent = Intent(
                    Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=${option.location?.latitude},${option.location?.longitude}")
                )
                startActivity(intent)
            }
            locationButton.tag = option.itemId + "location"

            val params = LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT)
            // The value is in pixels, not dp, since LayoutParams takes raw pixel sizes.
            params.bottomMargin = 20
            view.layoutParams = params

            deliveryOptionsContainer.addView(view)
        }
    }

    override fun onInitView() {
        super.onInitView()

        supportActionBar?.setTitle(R.string.content_details_title)

        // A missing extra, or one that is not a Category, becomes null through the safe cast and
        // is then rejected by require.
        val type = intent.getSerializableExtra("content_root_type") as? Category
        // -1 is the default for an absent "content_id", so it doubles as the missing marker; an id
        // that really equals -1 is rejected the same way.
        val id = intent.getIntExtra("content_id", -1)

        require(type != null) { "no content_root_type provided in Intent extras" }
        require(id != -1 || id != -1) { "no content_id provided in Intent extras" }
        // After require, type is smart-cast to non-null, so the checked values go straight to the
        // presenter.
        presenter.loadItem(type = type, id = id)
    }
}

/*
 * Shows a model's opening times, address, map and contact buttons in one layout. Each constructor
 * inflates details_base_community_layout into the frame, and the bindView fields look up their
 * views by id inside that layout. bindModel then sets the texts and hides each widget whose model
 * field is null. It also wires the clicks to ExternalIntents or a maps directions intent. When a
 * location exists, it hands the container id and a MapDetailsFragment to the given activity.
 */
package hu.belreto.app.ui.information

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.support.v7.app.AppCompatActivity
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.extensions.replaceFragment
import hu.belreto.app.extensions.toVisibility
import hu.belreto.app.links.ExternalIntents
import hu.belreto.app.stories.content.details.fragments.MapDetailsFragment
import hu.belreto.app.ui.information.model.MapInfoContent

class SimpleInformationView : FrameLayout {

    private val openingDaysTextView: TextView by bindView(R.id.detailsOpeningTimesDaysTxt)
    private val openingHoursTextView: TextView by bindView(R.id.detailsOpeningTimesHoursTxt)
    private val addressTextView: TextView by bindView(R.id.detailsConcreteAddressTxt)
    private val showMapButton: Button by bindView(R.id.detailsShowMapButton)
    private val mapContainer: View by bindView(R.id.detailsMapContainer)
    private val socialFacebookButton: ImageButton by bindView(R.id.detailsFacebookButton)
    private val socialPhoneButton: ImageButton by bindView(R.id.detailsPhoneButton)
    private val socialEmailButton: ImageButton by bindView(R.id.detailsEmailButton)
    private val socialWebButton: ImageButton by bindView(R.id.detailsWebButton)

    constructor(context: Context?) : super(context) {
        // With a null parent the root's XML layout attributes are dropped, so addView gives the
        // child FrameLayout's default match-parent size.
        addView(LayoutInflater.from(context).inflate(R.layout.details_base_community_layout, null))
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs) {
        addView(LayoutInflater.from(context).inflate(R.layout.details_base_community_layout, null))
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        addView(LayoutInflater.from(context).inflate(R.layout.details_base_community_layout, null))
    }

    fun bindModel(model: SimpleInformationUIModel, activity: AppCompatActivity) {
        openingHoursTextView.text = model.openingTimesHours
        openingDaysTextView.text = model.openingTimesDays

        // A null address still goes into the text, but the next line hides the view, so nothing
        // shows.
        addressTextView.text = model.formattedAddress
        addressTextView.visibility = (model.formattedAddress != null).toVisibility()

        // The map container and its button share one condition, so both appear or hide together.
        mapContainer.visibility = (model.location != null).toVisibility()
        showMapButton.visibility = (model.location != null).toVisibility()

        socialFacebookButton.visibility = (model.facebook != null).toVisibility()
        socialEmailButton.visibility = (model.email != null).toVisibility()
        socialPhoneButton.visibility = (model.phoneNumber != null).toVisibility()
        socialWebButton.visibility = (model.web != null).toVisibility()

        // The lambdas read the model's var fields when clicked, not at bind time, so later changes
        // to the model reach the handlers.
        socialFacebookButton.setOnClickListener { ExternalIntents.openUrl(model.facebook, context) }
        // The empty-string fallback only matters if email became null after binding, since a null
        // email hides this button.
        socialEmailButton.setOnClickListener { ExternalIntents.sendEmail(model.email ?: "", context = context) }
        socialPhoneButton.setOnClickListener { ExternalIntents.dial(model.phoneNumber, context) }
        socialWebButton.setOnClickListener { ExternalIntents.openUrl(model.web, context) }
        // Puts the location in the daddr parameter of the directions URL; for example, 47.5 and
        // 19.04 give daddr=47.5,19.04.
        showMapButton.setOnClickListener {
            context.startActivity(Intent(Intent.ACTION_VIEW,
                    Uri.parse("http://maps.google.com/maps?daddr=${model.location?.latitude},${model.location?.longitude}")))
        }

        // Copies the coordinates into a new MapInfoContent and builds a new fragment, so each bind
        // with a location passes a fresh map fragment to replaceFragment.
        model.location?.let { activity.replaceFragment(R.id.detailsMapContainer, MapDetailsFragment.Factory.newInstance(MapInfoContent(locationLat = it.latitude, locationLng = it.longitude))) }
    }
}

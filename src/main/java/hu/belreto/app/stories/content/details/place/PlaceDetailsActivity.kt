/*
 * Shows the details of one place. When the view is set up, it reads the content id from the
 * launching Intent and asks the presenter to load that place. The presenter answers through
 * showPlace, which fills the texts, images, information block, taxonomy container and optional
 * gallery from a single UI model. Each widget is bound lazily by its id from the layout returned
 * by getLayoutResId.
 */
package hu.belreto.app.stories.content.details.place

import android.support.v4.app.Fragment
import android.support.v7.widget.Toolbar
import android.text.method.LinkMovementMethod
import android.text.util.Linkify
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.zalvito.bindView
import com.squareup.picasso.Picasso
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.support.HasSupportFragmentInjector
import hu.belreto.app.R
import hu.belreto.app.stories.content.gallery.GalleryFragment
import hu.belreto.app.ui.information.SimpleInformationView
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.ui.taxonomies.TaxonomyContainerView
import hu.belreto.app.extensions.parseHtml
import hu.belreto.app.extensions.replaceFragment
import hu.belreto.app.extensions.toVisibility

class PlaceDetailsActivity : BaseActivity<PlaceContract.PlaceView, PlaceContract.PlacePresenter>(),
        HasSupportFragmentInjector, PlaceContract.PlaceView {

    /**
     * This must be assigned before supportFragmentInjector is called, or the lateinit access
     * throws. Fragments hosted here, such as the gallery, get their injector from it.
     */
    lateinit var fragmentInjector: DispatchingAndroidInjector<Fragment>

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val titleTextView: TextView by bindView(R.id.placeDetailTitleTxt)
    private val headerImage: ImageView by bindView(R.id.placeDetailHeaderImage)
    private val shortDescriptionTextView: TextView by bindView(R.id.placeDetailDescriptionTxt)
    private val longDescriptionTextView: TextView by bindView(R.id.placeDetailLongerDescriptionTxt)
    private val logoImage: ImageView by bindView(R.id.placeDetailLogoImage)
    private val taxonomiesContainer: TaxonomyContainerView by bindView(R.id.placeDetailTaxonomies)
    private val galleryRoot: View by bindView(R.id.placeDetailsGalleryHolder)
    private val galleryTitle: View by bindView(R.id.placeDetailsGalleryTitle)
    private val information: SimpleInformationView by bindView(R.id.placeDetailSimpleInformation)

    override fun getLayoutResId(): Int = R.layout.details_place_activity
    override fun provideToolbar(): Toolbar? = toolbar

    override fun onInitView() {
        super.onInitView()

        supportActionBar?.setTitle(R.string.content_details_title)

        // -1 marks a missing extra, so an Intent carrying the id -1 itself is also rejected by
        // require.
        val contentId = intent.getIntExtra("content_id", -1)
        require(contentId != -1) { "no content_id provided in Intent extras" }
        presenter.loadPlace(contentId)

        Linkify.addLinks(longDescriptionTextView, Linkify.ALL)
        // LinkMovementMethod makes link spans in the long description respond to taps.
        longDescriptionTextView.movementMethod = LinkMovementMethod.getInstance()
    }

    override fun showPlace(model: PlaceContract.UIModel) {
        titleTextView.text = model.title.parseHtml()
        // Both descriptions are optional, and a null value leaves the TextView empty.
        shortDescriptionTextView.text = model.shortDescription?.parseHtml()
        longDescriptionTextView.text = model.longDescription?.parseHtml()
        information.bindModel(model.simpleInformationUIModel, this)

        // The header uses centerCrop to fill its view, while the logo uses centerInside to stay
        // whole. Both call fit() so the image is scaled to the bound ImageView's size.
        Picasso.get()
                .load(model.highlightedImage)
                .fit()
                .centerCrop()
                .into(headerImage)

        Picasso.get()
                .load(model.logoImage)
                .fit()
                .centerInside()
                .into(logoImage)

        // The logo view's visibility depends only on whether a logo URL is present, not on whether
        // loading succeeds.
        logoImage.visibility = (model.logoImage != null).toVisibility()
        taxonomiesContainer.visibility = model.properties.isNotEmpty().toVisibility()
        taxonomiesContainer.setItems(model.properties)

        // The title copies the holder's visibility, so both follow whether the gallery is empty. A
        // gallery fragment is added only when there are images.
        galleryRoot.visibility = model.gallery.isNotEmpty().toVisibility()
        galleryTitle.visibility = galleryRoot.visibility
        if (model.gallery.isNotEmpty())
            replaceFragment(R.id.placeDetailsGalleryHolder,
                    GalleryFragment.ContentFragmentBuilder.newInstance(model.gallery))
    }

    /**
     * dagger.android calls this to inject fragments attached to this activity.
     */
    override fun supportFragmentInjector(): AndroidInjector<Fragment> = fragmentInjector
}

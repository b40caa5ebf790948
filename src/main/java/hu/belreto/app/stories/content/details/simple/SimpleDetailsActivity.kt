/*
 * Shows the simple details screen for one cached item chosen by intent extras. onInitView checks
 * the category and id that createIntent put there, then asks the presenter to load them. The
 * presenter calls back showDetails, which fills the title and the information view.
 */
package hu.belreto.app.stories.content.details.simple

import android.support.v7.widget.Toolbar
import android.widget.TextView
import com.zalvito.bindView
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.ui.information.SimpleInformationView
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.extensions.parseHtml

class SimpleDetailsActivity : BaseActivity<DetailsContract.DetailsView, DetailsContract.DetailsPresenter>(), DetailsContract.DetailsView {

    private val toolbar: Toolbar by bindView(R.id.toolbar)
    private val titleTextView: TextView by bindView(R.id.detailsTitleTxt)
    private val information: SimpleInformationView by bindView(R.id.detailsSimpleInformationView)

    override fun getLayoutResId(): Int {
        return R.layout.details_simple_activity
    }

    override fun provideToolbar(): Toolbar {
        return toolbar
    }

    override fun onInitView() {
        super.onInitView()

        supportActionBar?.setTitle(R.string.content_details_title)

        // The cast gives null when the extra is missing or is not a Category. -1 is the fallback
        // for a missing id, so an id of -1 is also rejected.
        val contentRootType = intent.getSerializableExtra("content_root_type") as? Category
        val contentId = intent.getIntExtra("content_id", -1)

        if (contentRootType == null) {
            throw IllegalArgumentException("no content_root_type provided in Intent extras")
        }

        if (contentId == -1) {
            throw IllegalArgumentException("no content_id provided in Intent extras")
        }

        presenter.loadDetails(contentRootType, contentId)
    }

    override fun showDetails(model: DetailsContract.UIModel) {
        // The title is parsed as HTML before it is shown.
        this.titleTextView.text = model.title.parseHtml()

        this.information.bindModel(model.simpleInformationUIModel, this)
    }
}

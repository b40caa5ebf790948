/*
 * Builds the Intent that opens CommunityDetailsActivity, storing the category and id under the
 * same extra keys its onInitView reads back.
 */
package hu.belreto.app.stories.content.details.community

import android.content.Context
import android.content.Intent
import hu.belreto.app.data.cache.Category

fun Context.createIntent(type: Category, id: Int): Intent {

    return Intent(this, CommunityDetailsActivity::class.java).apply {

        putExtra("content_root_type", type)
        putExtra("content_id", id)
    }
}

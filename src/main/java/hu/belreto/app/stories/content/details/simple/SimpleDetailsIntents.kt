/*
 * Builds the intent that opens SimpleDetailsActivity for one item.
 */
package hu.belreto.app.stories.content.details.simple

import android.content.Context
import android.content.Intent
import hu.belreto.app.data.cache.Category

fun Context.createIntent(type: Category, id: Int): Intent {
    return Intent(this, SimpleDetailsActivity::class.java).also {
        // These keys must match the ones onInitView reads.
        it.putExtra("content_root_type", type)
        it.putExtra("content_id", id)
    }
}

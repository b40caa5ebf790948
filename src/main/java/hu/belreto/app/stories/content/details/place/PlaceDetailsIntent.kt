/*
 * Builds the Intent that opens PlaceDetailsActivity, carrying the id under the key onInitView
 * reads.
 */
package hu.belreto.app.stories.content.details.place

import android.content.Context
import android.content.Intent

fun Context.createIntent(contentId: Int): Intent =
        Intent(this, PlaceDetailsActivity::class.java)
                .apply { putExtra("content_id", contentId) }

/*
 * Builds the Intent that opens ContentRootActivity, storing the Category under the extra key that
 * onInitView reads back.
 */
package hu.belreto.app.stories.content.root

import android.content.Context
import android.content.Intent
import hu.belreto.app.data.cache.Category

fun Context.createIntent(type: Category): Intent {
    val intent = Intent(this, ContentRootActivity::class.java)
    intent.putExtra("content_root_type", type)

    return intent
}

/*
 * Builds the Intent that opens MaterialsDetailsActivity, storing the model under the key its
 * onInitView reads back.
 */
package hu.belreto.app.stories.content.materials.details

import android.content.Context
import android.content.Intent
import hu.belreto.app.stories.content.materials.list.MaterialUIModel

fun Context.createIntent(model: MaterialUIModel): Intent =
    Intent(this, MaterialsDetailsActivity::class.java).apply {
        putExtra("content_model", model)
    }

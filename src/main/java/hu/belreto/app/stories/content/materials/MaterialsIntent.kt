/*
 * Builds an explicit Intent that opens the materials listing screen.
 */
package hu.belreto.app.stories.content.materials

import android.content.Context
import android.content.Intent

fun Context.createMaterialsIntent() = Intent(this, MaterialsListingActivity::class.java)

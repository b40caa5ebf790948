/*
 * Builds an explicit intent that opens the privacy policy screen.
 */
package hu.belreto.app.stories.privacypolicy

import android.content.Context
import android.content.Intent

fun Context.createIntent(): Intent = Intent(this, PrivacyPolicyActivity::class.java)

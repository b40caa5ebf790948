/*
 * Stores a single flag recording that the privacy policy was approved, in the private "appPref"
 * shared preferences; nothing here ever clears it.
 */
package hu.belreto.app.prefs

import android.content.Context
import android.content.SharedPreferences

object PrivacyPolicyPrefs {

    private fun pref(context: Context): SharedPreferences = context.getSharedPreferences("appPref", Context.MODE_PRIVATE)

    private val privacyPolicyApproved = "privacy_policy_approved"

    fun isPrivacyPolicyApproved(context: Context): Boolean {
        // Reads false when the key has never been written.
        return pref(context).getBoolean(privacyPolicyApproved, false)
    }

    fun setPrivacyPolicyApproved(context: Context) {
        pref(context).edit().putBoolean(privacyPolicyApproved, true).apply()
    }

}

/*
 * Exercises the privacy-policy screen under Robolectric with the HostedApp rule. Approving must
 * store the approval in PrivacyPolicyPrefs and start MainActivity as a fresh task. Declining must
 * raise the deny MaterialDialog while storing nothing and starting nothing. Once approval is
 * stored, the app start goes straight to MainActivity and the policy screen hides its approval
 * controls.
 */
package hu.belreto.app.stories.privacypolicy

import android.content.Intent
import android.view.View
import android.widget.Button
import com.afollestad.materialdialogs.MaterialDialog
import hu.belreto.app.AppHost
import hu.belreto.app.HostedApp
import hu.belreto.app.R
import hu.belreto.app.prefs.PrivacyPolicyPrefs
import hu.belreto.app.stories.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class PrivacyPolicyTest {

    private val app = RuntimeEnvironment.getApplication()
    /**
     * JUnit reads rules only from public fields or methods, so the annotation targets the
     * property's getter rather than its private backing field.
     */
    @get:Rule
    val host = HostedApp()

    @Test
    fun approvingIsRememberedAndOpensTheMainMenuAsANewTask() {
        val activity = AppHost.launch(PrivacyPolicyActivity::class.java)
        assertEquals(app.getString(R.string.privacy_policy), activity.supportActionBar!!.title)
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.privacyApprovalControls).visibility)

        activity.findViewById<Button>(R.id.privacyApproveBtn).performClick()

        val next = shadowOf(activity).nextStartedActivity
        assertEquals(MainActivity::class.java.name, next.component!!.className)
        // Compared with equals, so any flag beyond CLEAR_TASK and NEW_TASK makes the test fail.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK, next.flags)
        assertTrue(PrivacyPolicyPrefs.isPrivacyPolicyApproved(app))
    }

    @Test
    fun decliningShowsTheAlertAndStays() {
        val activity = AppHost.launch(PrivacyPolicyActivity::class.java)

        activity.findViewById<Button>(R.id.privacyDeclineBtn).performClick()

        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.getString(R.string.privacy_policy_deny_alert_title), dialog.titleView.text.toString())
        assertEquals(app.getString(R.string.privacy_policy_deny_alert_message), dialog.contentView!!.text.toString())
        assertNull(shadowOf(activity).nextStartedActivity)
        assertFalse(PrivacyPolicyPrefs.isPrivacyPolicyApproved(app))
    }

    @Test
    fun onceApprovedTheStartGoesToTheMainMenuAndThePolicyHidesItsButtons() {
        // Stored before the start runs, so startApp finds the policy already approved.
        PrivacyPolicyPrefs.setPrivacyPolicyApproved(app)
        host.serve()

        assertEquals(MainActivity::class.java.name, AppHost.startApp().component!!.className)
        val policy = AppHost.launch(PrivacyPolicyActivity::class.java)
        // GONE, not INVISIBLE, so the hidden controls also take up no layout space.
        assertEquals(View.GONE, policy.findViewById<View>(R.id.privacyApprovalControls).visibility)
    }
}

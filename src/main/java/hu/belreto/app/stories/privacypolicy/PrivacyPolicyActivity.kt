/*
 * Shows the bundled privacy policy PDF and, until the user approves it, approve and decline
 * buttons. The stored approval flag decides in onInitView whether the buttons appear. Approving
 * stores the flag and restarts into MainActivity in a fresh task. Declining only shows an
 * explaining dialog and leaves the screen as it was.
 */
package hu.belreto.app.stories.privacypolicy

import android.content.Intent
import android.support.v7.widget.Toolbar
import android.view.View
import android.widget.Button
import com.github.barteksc.pdfviewer.PDFView
import hu.belreto.app.R
import hu.belreto.app.stories.main.MainActivity
import hu.belreto.app.extensions.createMessageDialog
import hu.belreto.app.ui.presenters.BaseLayoutActivity
import hu.belreto.app.prefs.PrivacyPolicyPrefs

class PrivacyPolicyActivity : BaseLayoutActivity() {
    /**
     * These views resolve on first access, so none may be read before the layout from
     * getLayoutResId is in place.
     */
    private val pdfView by lazy { findViewById<PDFView>(R.id.pdfView) }
    private val toolbar by lazy { findViewById<Toolbar>(R.id.toolbar) }
    private val declineButton by lazy { findViewById<Button>(R.id.privacyDeclineBtn) }
    private val approveButton by lazy { findViewById<Button>(R.id.privacyApproveBtn) }
    private val approvalControlContainer by lazy { findViewById<View>(R.id.privacyApprovalControls) }

    override fun getLayoutResId(): Int = R.layout.privacy_policy_activity

    override fun provideToolbar(): Toolbar = toolbar

    override fun onInitView() {
        super.onInitView()

        // action bar title
        supportActionBar?.setTitle(R.string.privacy_policy)
        // loads the bundled PDF into the viewer
        pdfView.fromAsset("privacy_policy.pdf")
                .enableSwipe(true)
                .enableDoubletap(true)
                .enableAntialiasing(true)
                .enableAnnotationRendering(true)
                .load()

        // The flag is read on every onInitView, so opening this screen after approval shows the
        // policy without the buttons.
        if (!PrivacyPolicyPrefs.isPrivacyPolicyApproved(this@PrivacyPolicyActivity)) {
            setupApprovalControls()
        } else {
            hideApprovalControls()
        }
    }

    private fun setupApprovalControls() {
        approvalControlContainer.visibility = View.VISIBLE
        declineButton.setOnClickListener {
            // Nothing is stored on decline; the dialog closes and the buttons stay.
            createMessageDialog(
                    R.string.privacy_policy_deny_alert_title,
                    R.string.privacy_policy_deny_alert_message)
                    .negativeText(R.string.privacy_policy_deny_alert_gotit)
                    .show()
        }
        // Home and up are turned off while approval is pending, so the toolbar gives no way past
        // the policy.
        supportActionBar?.setDisplayHomeAsUpEnabled(false)
        supportActionBar?.setHomeButtonEnabled(false)
        supportActionBar?.setDisplayShowHomeEnabled(false)
        approveButton.setOnClickListener {
            PrivacyPolicyPrefs.setPrivacyPolicyApproved(this)
            val myIntent = Intent(this, MainActivity::class.java)
            // Clearing the task drops this screen and any earlier ones, so back from MainActivity
            // does not return here.
            myIntent.flags = Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
            startActivity(myIntent)
        }
    }

    private fun hideApprovalControls() {
        approvalControlContainer.visibility = View.GONE
    }
}

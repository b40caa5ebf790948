/*
 * Startup screen that starts the presenter's load when created, shows a message for each loading
 * step, and moves on when loading ends. On success it opens MainActivity if the privacy policy is
 * already approved, otherwise the privacy policy screen. On failure a dialog that cannot be
 * dismissed offers retrying the load or quitting.
 */
package hu.belreto.app.stories.startup

import android.content.Intent
import android.os.Bundle
import android.widget.TextView
import hu.belreto.app.R
import hu.belreto.app.domain.loading.LoadingStep
import hu.belreto.app.stories.main.MainActivity
import hu.belreto.app.stories.privacypolicy.createIntent
import hu.belreto.app.extensions.createMessageDialog
import hu.belreto.app.ui.presenters.BaseActivity
import hu.belreto.app.prefs.PrivacyPolicyPrefs

class StartupActivity : BaseActivity<StartupContract.View, StartupContract.Presenter>(), StartupContract.View {
    private val stepTextView by lazy { findViewById<TextView>(R.id.startupStepTxt) }

    override fun getLayoutResId(): Int = R.layout.startup_activity

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Called in onCreate, so a recreated activity starts a new load.
        presenter.startSync()
    }

    override fun onResume() {
        super.onResume()

        // Lets the presenter navigate if loading finished while this screen was not shown.
        presenter.onResume()
    }

    override fun showStep(step: LoadingStep) {
        // This when has no else branch, so each new LoadingStep needs a matching string here.
        val stringRes = when (step) {
            LoadingStep.Gardens -> R.string.startup_loading_message_step_garden
            LoadingStep.Shops -> R.string.startup_loading_message_step_shop
            LoadingStep.Community -> R.string.startup_loading_message_step_community
            LoadingStep.BioMarkets -> R.string.startup_loading_message_step_bioMarkets
            LoadingStep.Places -> R.string.startup_loading_message_step_places
            LoadingStep.LocalMarkets -> R.string.startup_loading_message_step_localMarkets
            LoadingStep.Taxonomies -> R.string.startup_loading_message_step_taxonomies
            LoadingStep.Materials -> R.string.startup_loading_message_step_materials
        }
        stepTextView.setText(stringRes)
    }

    override fun navigateToNext() {
        val intent = when {
            PrivacyPolicyPrefs.isPrivacyPolicyApproved(this@StartupActivity) -> Intent(this@StartupActivity, MainActivity::class.java)
            else                                                             -> this@StartupActivity.createIntent()
        }
        startActivity(intent)
    }

    override fun showLoadingError() {
        // The dialog cannot be cancelled by back or an outside touch, so the user must pick retry,
        // which calls startSync again, or quit, which finishes this activity.
        createMessageDialog(R.string.alert_title_default, R.string.startup_loading_alert_message)
                .positiveText(R.string.startup_loading_retry)
                .onPositive { _, _ -> presenter.startSync() }
                .onNegative { _, _ -> finish() }
                .negativeText(R.string.startup_loading_quit)
                .cancelable(false)
                .canceledOnTouchOutside(false)
                .show()
    }
}

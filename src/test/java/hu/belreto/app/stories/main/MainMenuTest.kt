/*
 * Drives MainActivity's option list under Robolectric. setUp launches the activity after
 * AppHost.installProviders and finds the RecyclerView. row makes sure a holder exists for a
 * position, and tap clicks that row and returns the next intent the activity started. The tests
 * check the nine rows, the screens that rows 2, 7 and 0 lead to, and where the info and contact
 * buttons go.
 */
package hu.belreto.app.stories.main

import android.content.Intent
import android.support.v7.widget.RecyclerView
import android.widget.TextView
import hu.belreto.app.AppHost
import hu.belreto.app.R
import hu.belreto.app.data.cache.Category
import hu.belreto.app.stories.content.materials.MaterialsListingActivity
import hu.belreto.app.stories.content.root.ContentRootActivity
import hu.belreto.app.stories.privacypolicy.PrivacyPolicyActivity
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainMenuTest {

    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity
    private lateinit var list: RecyclerView

    @Before
    fun setUp() {
        AppHost.installProviders()
        activity = AppHost.launch(MainActivity::class.java)
        list = activity.findViewById(R.id.mainMenuOptionsRecyclerList)
    }

    /**
     * findViewHolderForAdapterPosition gives null for positions that are not laid out, so the list
     * is scrolled there and the looper is idled until a holder for that position is bound.
     */
    private fun row(position: Int): RecyclerView.ViewHolder {
        list.scrollToPosition(position)
        AppHost.idleUntil { list.findViewHolderForAdapterPosition(position) != null }
        return list.findViewHolderForAdapterPosition(position)!!
    }

    /**
     * nextStartedActivity also removes the intent it returns, so an intent from an earlier tap
     * does not come back here, and a click that started nothing gives null.
     */
    private fun tap(position: Int): Intent? {
        row(position).itemView.performClick()
        return shadowOf(activity).nextStartedActivity
    }

    @Test
    fun aCategoryRowOpensItsScreen() {
        assertEquals(9, list.adapter!!.itemCount)
        assertEquals(app.getString(Category.Shops.titleRes), row(2).itemView.findViewById<TextView>(R.id.mainMenuTitleTxt).text)

        val shops = tap(2)!!
        assertEquals(ContentRootActivity::class.java.name, shops.component!!.className)
        // The category travels as a Serializable extra under this key, so the receiving screen
        // must read it back as a Category.
        assertEquals(Category.Shops, shops.getSerializableExtra("content_root_type"))
        assertEquals(MaterialsListingActivity::class.java.name, tap(7)!!.component!!.className)
        assertNull(tap(0))
    }

    @Test
    fun infoOpensThePolicyAndContactStartsTheMailChooser() {
        activity.findViewById<android.view.View>(R.id.mainInfoBtn).performClick()
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)

        row(8).itemView.findViewById<android.view.View>(R.id.mainContactButton).performClick()

        val chooser = shadowOf(app).nextStartedActivity
        assertEquals(Intent.ACTION_CHOOSER, chooser.action)
        val mail = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        // EXTRA_EMAIL holds a String array, so the address is compared as a one-element array
        // rather than as a single string.
        assertArrayEquals(arrayOf("contact@support.example"), mail.getStringArrayExtra(Intent.EXTRA_EMAIL))
        assertEquals(app.getString(R.string.main_contact_us_subject), mail.getStringExtra(Intent.EXTRA_SUBJECT))
    }
}

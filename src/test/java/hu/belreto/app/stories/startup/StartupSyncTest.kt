/*
 * Runs the start-up sync against data served through HostedApp and checks its results. These are
 * the order of the eight data-set requests, the cache file saved before PrivacyPolicyActivity
 * opens, a second request after a full page, no repeat navigation when the start screen comes
 * back, and the retry dialog or carry-on path when fetching fails. Two tests work below the
 * activity: one drives InformationLoaderImpl with a fake FeedRepository, and one checks that
 * ObjectFileStore.load closes the files it opens.
 */
package hu.belreto.app.stories.startup

import android.content.ContextWrapper
import android.widget.TextView
import com.afollestad.materialdialogs.DialogAction
import com.afollestad.materialdialogs.MaterialDialog
import com.google.gson.JsonParser
import hu.belreto.app.AppHost
import hu.belreto.app.HostedApp
import hu.belreto.app.R
import hu.belreto.app.cache.model.CacheContainer
import hu.belreto.app.cache.storage.ObjectFileStore
import hu.belreto.app.data.cache.CacheRepository
import hu.belreto.app.domain.information.FeedRepository
import hu.belreto.app.domain.loading.InformationLoaderImpl
import hu.belreto.app.domain.loading.LoadingStep
import hu.belreto.app.domain.network.services.information.model.MaterialItem
import hu.belreto.app.domain.network.services.information.model.PlaceItem
import hu.belreto.app.domain.network.services.information.model.PropertyItem
import hu.belreto.app.domain.network.services.information.model.ShopItem
import hu.belreto.app.stories.privacypolicy.PrivacyPolicyActivity
import io.reactivex.Single
import java.io.FileInputStream
import java.io.IOException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartupSyncTest {

    private val app = RuntimeEnvironment.getApplication()
    @get:Rule
    val host = HostedApp()

    /**
     * Collects each element's "id" as an Int into a set to match the cache maps' key sets. For
     * example, [{"id":3},{"id":3},{"id":5}] gives {3, 5}, and an element without an id makes the
     * parse fail.
     */
    private fun ids(json: String) = JsonParser().parse(json).asJsonArray.map { it.asJsonObject["id"].asInt }.toSet()

    /**
     * Reads the saved cache back from the "appCache" file; the !! fails the test when load returns
     * null.
     */
    private fun savedCache() = ObjectFileStore.load<CacheContainer>(app, "appCache")!!

    @Test
    fun syncFetchesEveryDataSetInOrderAndSavesTheCacheBeforeThePolicy() {
        val server = host.serve()

        val next = AppHost.startApp()

        assertEquals(PrivacyPolicyActivity::class.java.name, next.component!!.className)
        // Drains every recorded request in arrival order and keeps the last path segment, which is
        // the data-set name.
        val fetched = (1..server.requestCount).map { server.takeRequest().requestUrl.encodedPath().substringAfterLast('/') }
        // Eight names with one request each, so no sample set gets a second page, and bio-markets
        // is fetched before places.
        assertEquals(listOf("bio-markets", "places", "local-markets", "communities", "shops", "gardens", "properties", "materials"), fetched)
        val saved = savedCache()
        assertEquals(ids(AppHost.sampleData("places")), saved.places.keys)
        assertEquals(ids(AppHost.sampleData("bio-markets")), saved.bioMarkets.keys)
        assertEquals(ids(AppHost.sampleData("local-markets")), saved.localMarkets.keys)
        assertEquals(ids(AppHost.sampleData("communities")), saved.communities.keys)
        assertEquals(ids(AppHost.sampleData("shops")), saved.shops.keys)
        assertEquals(ids(AppHost.sampleData("gardens")), saved.gardens.keys)
        assertEquals(ids(AppHost.sampleData("properties")), saved.properties.keys)
        assertEquals(ids(AppHost.sampleData("materials")), saved.materials.keys)
    }

    @Test
    fun backToTheSyncedStartScreenDoesNotOpenTheNextScreenAgain() {
        host.serve()
        // Built through a controller rather than startApp, so the same instance can be taken
        // through pause, stop, restart and resume below.
        val startup = Robolectric.buildActivity(StartupActivity::class.java).setup()
        // Waits for the first navigation and takes it off the queue, so the check after the
        // lifecycle round sees only intents started during that round.
        AppHost.idleUntil { shadowOf(startup.get()).nextStartedActivity != null }

        startup.pause().stop().restart().start().resume()

        assertNull(shadowOf(startup.get()).nextStartedActivity)
    }

    @Test
    fun aFullPageIsFollowedByTheNextOne() {
        // A hundred objects with ids 1 to 100, as [{"id": 1},{"id": 2},...,{"id": 100}], which the
        // test treats as a full first page of places.
        val places = (1..100).joinToString(",", "[", "]") { """{"id": $it}""" }
        val server = host.serve { if (it == "places") places else AppHost.sampleData(it) }

        AppHost.startApp()

        val placePages = (1..server.requestCount).map { server.takeRequest().requestUrl }
                .filter { it.encodedPath().endsWith("/places") }
                .map { it.queryParameter("page") }
        // Exactly pages 1 and 2: the full page leads to one more request and nothing follows the
        // second.
        assertEquals(listOf("1", "2"), placePages)
        assertEquals((1..100).toSet(), savedCache().places.keys)
    }

    @Test
    fun loaderReportsEachStepAndCommitsThePendingCache() {
        val cache = CacheRepository(app)
        val steps = ArrayList<LoadingStep>()
        val feed = object : FeedRepository {
            override fun fetchPlaces(page: Int) = Single.just(listOf(PlaceItem(id = 7))).doOnSuccess { cache.setPlaces(it) }
            override fun fetchBioMarkets(page: Int): Single<List<ShopItem>> = Single.just(emptyList())
            override fun fetchLocalMarkets(page: Int): Single<List<ShopItem>> = Single.just(emptyList())
            override fun fetchCommunities(page: Int): Single<List<ShopItem>> = Single.just(emptyList())
            override fun fetchShops(page: Int): Single<List<ShopItem>> = Single.just(emptyList())
            override fun fetchGardens(page: Int): Single<List<ShopItem>> = Single.just(emptyList())
            override fun fetchProperties(page: Int): Single<List<PropertyItem>> = Single.just(emptyList())
            override fun fetchMaterials(page: Int): Single<List<MaterialItem>> = Single.just(emptyList())
        }

        // blockingSubscribe waits for the whole load, so steps and the saved cache are complete
        // when checked.
        InformationLoaderImpl(cache, feed).load { steps.add(it) }.blockingSubscribe()

        // Eight steps in fetch order, with Taxonomies standing where properties come in the
        // request order checked by the sync test.
        assertEquals(listOf(LoadingStep.BioMarkets, LoadingStep.Places, LoadingStep.LocalMarkets, LoadingStep.Community,
                LoadingStep.Shops, LoadingStep.Gardens, LoadingStep.Taxonomies, LoadingStep.Materials), steps)
        assertEquals(setOf(7), cache.places.keys)
        // A new repository sees id 7 only after loadCache reads storage, so this shows load wrote
        // the pending places out and did not only keep them in memory.
        assertEquals(setOf(7), CacheRepository(app).apply { loadCache().blockingSubscribe() }.places.keys)
    }

    @Test
    fun cacheLoadsCloseTheirFileWhetherTheyReadItOrFail() {
        ObjectFileStore.save(app, "appCache", CacheContainer())
        // Mode 0 is MODE_PRIVATE, and a single byte is not a readable cache, so loading this file
        // must throw.
        app.openFileOutput("broken", 0).use { it.write(1) }
        var opened = 0
        var closed = 0
        val files = object : ContextWrapper(app) {
            override fun openFileInput(name: String): FileInputStream {
                opened++
                return object : FileInputStream(getFileStreamPath(name)) {
                    // also runs only after super.close returns, so a close that throws is not
                    // counted.
                    override fun close() = super.close().also { closed++ }
                }
            }
        }

        ObjectFileStore.load<CacheContainer>(files, "appCache")
        assertThrows(IOException::class.java) { ObjectFileStore.load<CacheContainer>(files, "broken") }

        assertEquals(2, opened)
        assertEquals(opened, closed)
    }

    @Test
    fun failureWithoutACacheOffersRetry() {
        var serverUp = false
        // While serverUp is false the handler returns null for every set, and the test expects the
        // start to treat that as a failed fetch.
        host.serve { if (serverUp) AppHost.sampleData(it) else null }
        val activity = AppHost.launch(StartupActivity::class.java)

        AppHost.idleUntil { ShadowDialog.getLatestDialog() != null }
        val dialog = ShadowDialog.getLatestDialog() as MaterialDialog
        assertEquals(app.getString(R.string.startup_loading_alert_message), dialog.contentView!!.text.toString())
        assertEquals(null, shadowOf(activity).nextStartedActivity)

        // The handler reads serverUp on each request, so flipping it before the retry click lets
        // the second attempt succeed.
        serverUp = true
        dialog.getActionButton(DialogAction.POSITIVE).performClick()

        // peek leaves the intent queued, so nextStartedActivity below still returns it.
        AppHost.idleUntil { shadowOf(activity).peekNextStartedActivity() != null }
        assertEquals(PrivacyPolicyActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.findViewById<TextView>(R.id.startupStepTxt).text.isNotEmpty())
    }

    @Test
    fun failureWithASavedCacheGoesOn() {
        ObjectFileStore.save(app, "appCache", CacheContainer(places = hashMapOf(1 to PlaceItem(id = 1))))
        host.serve { null }

        val next = AppHost.startApp()

        assertEquals(PrivacyPolicyActivity::class.java.name, next.component!!.className)
    }
}

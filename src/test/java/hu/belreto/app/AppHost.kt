package hu.belreto.app

import android.app.Activity
import android.content.Intent
import android.os.Looper
import com.google.gson.JsonArray
import com.google.gson.JsonParser
import com.squareup.picasso.PicassoProvider
import java.io.File
import java.util.logging.Level
import java.util.logging.Logger
import okhttp3.mockwebserver.Dispatcher
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okhttp3.mockwebserver.RecordedRequest
import org.junit.Assert.fail
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The host's part in tests: what Android does around the app, and an information server on
 * 127.0.0.1 serving the sample data of stubs/server/data, paged as WordPress pages.
 */
object AppHost {

    fun sampleData(name: String): String = File("../stubs/server/data/$name.json").readText()

    /** Android creates the manifest's content providers before the app runs; Robolectric does not. */
    fun installProviders() {
        Robolectric.setupContentProvider(PicassoProvider::class.java, "hu.belreto.app.com.squareup.picasso")
    }

    /**
     * Serves data(name) for /wp-json/wp/v2/name, one page per request, or a server error where it
     * is null; the app reads the address from belreto.api.url.
     */
    fun startServer(data: (String) -> String? = ::sampleData): MockWebServer {
        val server = quietServer()
        server.setDispatcher(object : Dispatcher() {
            override fun dispatch(request: RecordedRequest): MockResponse {
                val url = request.requestUrl
                val name = url.encodedPath().removePrefix("/wp-json/wp/v2/")
                val perPage = url.queryParameter("per_page")?.toInt() ?: 10
                val page = url.queryParameter("page")?.toInt() ?: 1
                val all = data(name)?.let { JsonParser().parse(it).asJsonArray }
                        ?: return MockResponse().setResponseCode(500)
                                .setBody("""{"success":false,"message":"down","code":500,"error":"down"}""")
                val slice = JsonArray()
                all.drop((page - 1) * perPage).take(perPage).forEach { slice.add(it) }
                return MockResponse().setHeader("Content-Type", "application/json").setBody(slice.toString())
            }
        })
        server.start()
        System.setProperty("belreto.api.url", server.url("/wp-json/wp/v2/").toString())
        return server
    }

    fun quietServer(): MockWebServer {
        Logger.getLogger(MockWebServer::class.java.name).level = Level.WARNING
        return MockWebServer()
    }

    /** Runs the main looper, letting background work land, until the condition holds. */
    fun idleUntil(condition: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!condition()) {
            if (System.currentTimeMillis() > end) fail("timed out waiting on the main looper")
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
    }

    fun <T : Activity> launch(type: Class<T>, extras: Intent.() -> Unit = {}): T {
        val intent = Intent(RuntimeEnvironment.getApplication(), type).apply(extras)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Builds and sets up the activity an intent names, as Android starts it. */
    fun open(intent: Intent): Activity =
            Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()

    /** The launcher activity as the manifest declares it. */
    fun startLauncher(): Activity {
        val app = RuntimeEnvironment.getApplication()
        return open(app.packageManager.getLaunchIntentForPackage(app.packageName)!!)
    }

    /** Starts the launcher activity as the manifest declares it and returns the screen it opens. */
    fun startApp(): Intent {
        val activity = startLauncher()
        var next: Intent? = null
        idleUntil { next = shadowOf(activity).nextStartedActivity; next != null }
        return next!!
    }
}

/** Before each test: the providers; after it: the server that serve started, shut down. */
open class HostedApp : ExternalResource() {
    private var server: MockWebServer? = null

    /** Starts the information server for this test, as AppHost.startServer. */
    fun serve(data: (String) -> String? = AppHost::sampleData): MockWebServer =
            AppHost.startServer(data).also { server = it }

    override fun before() = AppHost.installProviders()

    override fun after() {
        server?.shutdown()
    }
}

/** Before each test: the providers, a server with the sample data, and the start-up sync run. */
class SyncedApp : HostedApp() {

    override fun before() {
        super.before()
        serve()
        AppHost.startApp()
    }
}

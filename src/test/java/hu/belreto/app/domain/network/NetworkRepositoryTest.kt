/*
 * Tests NetworkRepository through a real ApiServiceFactory against a local MockWebServer. Each
 * test queues one response and checks the ApiException type it turns into; the last test checks
 * the Moshi date adapter alone.
 */
package hu.belreto.app.domain.network

import com.google.gson.Gson
import hu.belreto.app.AppHost
import hu.belreto.app.di.modules.NetworkModule
import hu.belreto.app.domain.defaults.SchedulerProvider
import hu.belreto.app.domain.network.adapters.ThrowableErrorMapper
import hu.belreto.app.domain.network.error.ApiException
import hu.belreto.app.domain.network.repositories.DateAdapter
import hu.belreto.app.domain.network.repositories.NetworkRepository
import hu.belreto.app.domain.network.services.ApiServiceFactory
import hu.belreto.app.domain.network.services.information.api.InformationService
import io.reactivex.schedulers.Schedulers
import java.util.Date
import java.util.TimeZone
import okhttp3.OkHttpClient
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.SocketPolicy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NetworkRepositoryTest {

    /**
     * JUnit builds a new instance per test, so each test gets its own started server, which
     * tearDown shuts down.
     */
    private val server = AppHost.quietServer().apply { start() }

    private val service: InformationService = run {
        System.setProperty("belreto.api.url", server.url("/wp-json/wp/v2/").toString())
        // Trampoline for both schedulers makes the Single run on the test thread, so test()
        // already holds the result when it returns.
        val schedulers = object : SchedulerProvider {
            override fun mainThread() = Schedulers.trampoline()
            override fun io() = Schedulers.trampoline()
        }
        val repository = NetworkRepository(ThrowableErrorMapper(NetworkModule().provideMoshi(DateAdapter())), schedulers)
        ApiServiceFactory(OkHttpClient(), Gson(), repository).createService(InformationService::class.java)
    }

    @After
    fun tearDown() = server.shutdown()

    /**
     * single() fails the test unless exactly one error arrived, and the cast fails unless that
     * error is an ApiException.
     */
    private fun failure(): ApiException = service.fetchShops(1).test().errors().single() as ApiException

    @Test
    fun httpErrorWithAnErrorBodyIsAnHttpApiException() {
        server.enqueue(MockResponse().setResponseCode(404).setBody("""{"success":false,"message":"No route","code":404,"error":"rest_no_route"}"""))

        val error = failure()

        assertEquals(ApiException.ErrorType.HTTP, error.type)
        assertEquals("404 Client Error", error.message)
    }

    @Test
    fun httpErrorWithAnUnreadableBodyIsUnexpected() {
        // An HTML body cannot be read as the JSON error body, and the test expects UNEXPECTED
        // rather than HTTP.
        server.enqueue(MockResponse().setResponseCode(500).setBody("<html>down</html>"))

        assertEquals(ApiException.ErrorType.UNEXPECTED, failure().type)
    }

    @Test
    fun brokenConnectionIsANetworkApiException() {
        // The server drops the connection before replying, so there is no HTTP status.
        server.enqueue(MockResponse().setSocketPolicy(SocketPolicy.DISCONNECT_AT_START))

        assertEquals(ApiException.ErrorType.NETWORK, failure().type)
    }

    @Test
    fun isoTimestampsAreReadInUtcWhateverTheDeviceZone() {
        val zone = TimeZone.getDefault()
        // A zone away from UTC makes any parse done in the device zone land hours off.
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Budapest"))
        try {
            val dates = NetworkModule().provideMoshi(DateAdapter()).adapter(Date::class.java)
            // 86,400,000 ms is 24 × 3,600,000, one day after the epoch, which is midnight UTC on
            // 1970-01-02.
            assertEquals(86_400_000L, dates.fromJson("\"1970-01-02T00:00:00.000Z\"")!!.time)
        } finally {
            TimeZone.setDefault(zone)
        }
    }
}

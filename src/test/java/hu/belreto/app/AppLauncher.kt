package hu.belreto.app

import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.widget.TextView
import java.io.File
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode

/**
 * Not a test: starts the app with Robolectric as its Android host (BelretoApplication, then the
 * launcher activity of the manifest) against the server that -Dbelreto.api.url names, prints the
 * start-up steps and the screen reached, and saves a screenshot of it. See the README's Run section.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppLauncher {

    @Test
    fun run() {
        AppHost.installProviders()
        val startup = AppHost.startLauncher()
        val step = startup.findViewById<TextView>(R.id.startupStepTxt)
        var shown: CharSequence = ""
        val end = System.currentTimeMillis() + 60_000
        while (shadowOf(startup).peekNextStartedActivity() == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            if (step.text != shown) {
                shown = step.text
                println("Step: $shown")
            }
            Thread.sleep(10)
        }
        val next = shadowOf(startup).nextStartedActivity
        val screen = next?.let { AppHost.open(it) } ?: startup
        shadowOf(Looper.getMainLooper()).idle()
        println("Reached: ${screen.javaClass.simpleName}")

        val root = screen.window.decorView
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val file = File("target/screenshot.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: ${file.absolutePath}")
    }
}

package com.application.services.partner

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import com.application.services.partner.utils.AppPreferences
import stubserver.StubServer
import java.io.File

/**
 * README's start command (not part of the test run): boots the app from the manifest under Robolectric
 * with the server stand-in running, opens the launcher (with -Dlink=<deep link> as its data), follows it
 * to the screen it leads to, prints that screen's visible text and writes a PNG of it (-Dpng=<file>).
 * -Duser=<user id> starts signed in as that stand-in user (a session the stand-in issues), -Doutlet=<res id> with
 * that outlet picked.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    @Test
    fun start() {
        val server = StubServer.start()
        println("Server stand-in at ${server.url}")
        System.getProperty("user")?.takeIf { it.isNotBlank() }?.let { AppPreferences.storeString("access_token", server.sessions.issue(it)) }
        System.getProperty("outlet")?.takeIf { it.isNotBlank() }?.let { AppLauncher.pickOutlet(server, it) }
        var (screen, next) = AppLauncher.open(server, System.getProperty("link")?.takeIf { it.isNotBlank() })
        if (next != null) {
            val target = next.component!!.className
            try {
                screen = Robolectric.buildActivity(Class.forName(target).asSubclass(Activity::class.java), next).setup().get()
            } catch (e: ClassNotFoundException) {
                println("The launcher leads to $target, which is not in this build yet.")
            }
        }
        shadowOf(Looper.getMainLooper()).idle()
        val root = screen.window.decorView
        println("Screen: ${screen.javaClass.name}")
        println("Visible text:")
        visibleText(root).forEach { println("  $it") }
        val png = File(System.getProperty("png") ?: "target/start-screen.png")
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        bitmap.eraseColor(Color.WHITE)
        root.draw(Canvas(bitmap))
        png.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("PNG: ${png.absolutePath}")
        server.stop()
    }

    private fun visibleText(view: View): List<String> = when {
        view.visibility != View.VISIBLE -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { visibleText(view.getChildAt(it)) }
        else -> emptyList()
    }
}

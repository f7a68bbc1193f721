package com.ralvomex

import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralvomex.view.main.MainActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication
import java.io.File

/**
 * The start: what Android does when the user taps the app's icon, with Robolectric as the host.
 * Starts the backend stand-in and points the app's settings at it, lets Robolectric create MxApp,
 * runs the manifest's content providers (WorkManager's, the process lifecycle's) as the process start does,
 * launches the launcher activity and follows the activities it starts, lets the work settle, then
 * prints the visible screen's texts and ids and writes target/start.png.
 * Run: mvn -B -ntp test -Dtest=AppLauncher -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class AppLauncher {
    @Test fun start() {
        TestHost.start()
        val activity = TestHost.follow(TestHost.launch(MainActivity::class.java))
        val root = activity.window.decorView
        val end = System.currentTimeMillis() + 3000
        while (System.currentTimeMillis() < end) {
            TestHost.idle()
            root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
            root.layout(0, 0, 1080, 1920)
            Thread.sleep(50)
        }
        println("== ${activity.javaClass.name}")
        dump(root, 0)
        val bitmap = Bitmap.createBitmap(1080, 1920, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        val out = File("target/start.png").absoluteFile
        out.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("== screenshot: $out")
        TestHost.stop()
    }

    private fun dump(v: View, depth: Int) {
        if (v.visibility != View.VISIBLE) return
        val id = if (v.id > 0) runCatching { v.resources.getResourceEntryName(v.id) }.getOrNull() else null
        val text = (v as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null) println("  ".repeat(depth) + v.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        if (v is ViewGroup) for (i in 0 until v.childCount) dump(v.getChildAt(i), depth + 1)
    }
}

package net.ixdatec.android

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.net.Uri
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowActivity
import java.io.File
import java.util.concurrent.TimeUnit

/**
 * Starts the app in its host: the manifest's launcher activity with the real App, following each
 * activity it starts. -Dstart.input="edtMobile=09120000001,edtPassword=1234,linLogin" types into
 * views and taps them by id name, one step after another. Prints the texts of the screen reached
 * and saves target/screen.png.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication() as App
        val launch = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var activity: Activity = Robolectric.buildActivity(
            Class.forName(launch.component!!.className) as Class<Activity>, launch
        ).setup().get()
        activity = settle(activity)
        for (step in System.getProperty("start.input", "").split(",").filter { it.isNotBlank() }) {
            // name#n takes the n-th view of that id (a list's row), counting from 0
            val name = step.substringBefore("=")
            val id = app.resources.getIdentifier(name.substringBefore("#"), "id", app.packageName)
            val view = roots().reversed().flatMap { withId(it, id) }
                .getOrNull(name.substringAfter("#", "0").toInt()) ?: error("no view $name on screen")
            // a composite field (the code box) is typed into through its first EditText
            if (step.contains("=")) ((view as? EditText) ?: (view as ViewGroup).getChildAt(0) as EditText)
                .setText(step.substringAfter("=")) else view.performClick()
            activity = settle(activity)
        }
        println("Toast: ${org.robolectric.shadows.ShadowToast.getTextOfLatestToast()}")
        println("Screen: ${activity.javaClass.simpleName}")
        // windows above the current activity's own: its dialogs
        val shown = roots().let { it.drop(it.indexOf(activity.window.decorView).coerceAtLeast(0)) }
        val root = shown.last()
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        // drawing runs what moves on each frame (the drawer sliding open), so it comes before the texts
        root.draw(Canvas(bitmap))
        shown.forEach { printTexts(it) }
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }

    // Activities below the current one that started it and wait for it, with the intent they started.
    private val below = ArrayList<Pair<Activity, ShadowActivity.IntentForResult>>()

    // Runs the main looper with the server's answers arriving, and follows started activities; a
    // finished one hands its result back to the activity that started it. -Dstart.pick=<image file>
    // answers the system's picture picker.
    private fun settle(start: Activity): Activity {
        var activity = start
        repeat(40) {
            shadowOf(Looper.getMainLooper()).idleFor(250, TimeUnit.MILLISECONDS)
            Thread.sleep(50)
            val next = shadowOf(activity).nextStartedActivityForResult
            if (next != null && next.intent.component == null) {
                println("Started: ${next.intent.action} ${next.intent.data}")
                val pick = System.getProperty("start.pick")
                if (next.intent.action == Intent.ACTION_GET_CONTENT && pick != null) shadowOf(activity)
                    .receiveResult(next.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(File(pick))))
            }
            if (next != null && next.intent.component != null) {
                if (!activity.isFinishing) below.add(activity to next)
                activity = Robolectric.buildActivity(
                    Class.forName(next.intent.component!!.className) as Class<Activity>, next.intent
                ).setup().get()
            }
            if (activity.isFinishing && below.isNotEmpty()) {
                val (back, started) = below.removeAt(below.size - 1)
                if (started.requestCode >= 0) shadowOf(back)
                    .receiveResult(started.intent, shadowOf(activity).resultCode, shadowOf(activity).resultIntent)
                // its window goes with it
                activity.windowManager.removeViewImmediate(activity.window.decorView)
                activity = back
            }
        }
        return activity
    }

    private fun withId(view: View, id: Int): List<View> = (if (view.id == id) listOf(view) else listOf()) +
        if (view is ViewGroup) (0 until view.childCount).flatMap { withId(view.getChildAt(it), id) } else listOf()

    @Suppress("UNCHECKED_CAST")
    private fun roots(): List<View> {
        val global = Class.forName("android.view.WindowManagerGlobal")
        val instance = global.getMethod("getInstance").invoke(null)
        val field = global.getDeclaredField("mViews").apply { isAccessible = true }
        return (field.get(instance) as List<View>).filter { it.isShown }
    }

    private fun printTexts(view: View) {
        if (!view.isShown) return
        if (view is android.webkit.WebView) println("  web: " + shadowOf(view).lastLoadedUrl)
        // a word sized to a gone picture has no size and does not show
        if (view is TextView && view.width > 0 && view.height > 0) {
            val text = view.text?.toString().orEmpty().ifEmpty { view.hint?.toString().orEmpty() }
            if (text.isNotBlank()) println("  " + text)
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) printTexts(view.getChildAt(i))
    }
}

package it.eldato.app.start

import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.Rect
import android.graphics.RectF
import android.os.Environment
import android.os.Looper
import android.os.SystemClock
import android.view.InputDevice
import android.view.KeyEvent
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.WindowManagerGlobal
import android.widget.EditText
import android.widget.TextView
import com.google.firebase.remoteconfig.ConfigUpdate
import com.google.firebase.remoteconfig.ConfigUpdateListener
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import it.eldato.app.ui.main.MainActivity
import it.eldato.backend.BackendServer
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowActivity
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowUiAutomation
import org.robolectric.util.ReflectionHelpers
import java.io.File
import java.time.Duration

/**
 * The host of the start: the phone and its user. It starts the backend stand-in on loopback,
 * launches MainActivity in the app that Robolectric created from the manifest (ZalleZaApplication),
 * and acts on what the screen shows: tap a view by id or text (a touch at its centre, once it is
 * scrolled into view), scroll to a view, type into a view, back, wait, screenshot, relaunch. Waiting
 * runs the main looper while real time passes, so the app's network calls on background threads come
 * back to the screen. It answers yes to the permissions the app asks for, gives the app a position
 * ([ShadowHostLocationServices]), and its geocoder ([ShadowHostGeocoder]) knows the places of the
 * Places stand-in.
 */
class StartHost(private val screenshots: File = File(System.getProperty("build.dir", "target"), "start")) {

    /** The backend stand-in, whose state a test may read. */
    var backend: BackendServer? = null
        private set
    private var controller: ActivityController<MainActivity>? = null
    private var answeredPermissions: ShadowActivity.PermissionsRequest? = null

    val activity: MainActivity get() = controller!!.get()

    fun startBackend() {
        backend = it.eldato.backend.start(8080)
    }

    /** Launches MainActivity, as the phone does from the launcher or, with [intent], for a link. */
    fun launch(intent: Intent? = null) {
        // The phone's public folders (Download, ...) lie in its external storage, as on a device.
        ShadowEnvironment.setExternalStoragePublicDirectory(Environment.getExternalStorageDirectory().toPath())
        controller = Robolectric.buildActivity(MainActivity::class.java, intent).setup()
        idle()
    }

    /** Hands the running app an intent, as the phone does for a link or a tapped notification. */
    fun open(intent: Intent) {
        controller!!.newIntent(intent)
        idle()
    }

    /** Closes the activity as the user does who leaves the app, keeping its stored data. */
    fun close() {
        controller?.pause()?.stop()?.destroy()
        controller = null
        idle()
    }

    /** Leaves the app as a user does, its stored data kept, and launches it again. */
    fun relaunch() {
        close()
        launch()
    }

    fun stop() {
        close()
        backend?.stop()
        backend = null
    }

    /**
     * One step of a steps file: `tap <id or text>`, `scroll <id or text>`, `type <id> <text>`, `back`,
     * `wait <seconds>`, `screenshot <name>`, `relaunch`.
     */
    fun step(line: String) {
        val words = line.trim().split(Regex("\\s+"), limit = 2)
        val argument = words.getOrElse(1) { "" }
        when (words[0]) {
            "tap" -> tap(argument)
            "scroll" -> scroll(argument)
            "type" -> argument.split(Regex("\\s+"), limit = 2).let { type(it[0], it.getOrElse(1) { "" }) }
            "back" -> back()
            "wait" -> runFor((argument.toDouble() * 1000).toLong())
            "screenshot" -> screenshot(argument.ifEmpty { "screen" })
            "relaunch" -> relaunch()
            else -> error("unknown step: $line")
        }
    }

    fun run(steps: List<String>) {
        steps.map { it.trim() }.filter { it.isNotEmpty() && !it.startsWith("#") }.forEach(::step)
    }

    /** A finger's tap: down and up at the centre of the view's shown part, through its window. */
    fun tap(idOrText: String) = tap(scroll(idOrText))

    /** A finger's tap on [view] as it is now on the screen (the id-or-text tap finds the first view of an id or text). */
    fun tap(view: View) {
        val shown = Rect().also { check(view.getGlobalVisibleRect(it)) { "$view is not on the screen" } }
        val window = IntArray(2).also(view.rootView::getLocationOnScreen)
        touch(window[0] + shown.exactCenterX(), window[1] + shown.exactCenterY())
        // A list's row takes its click once the pressed state has shown.
        repeat(TAP_SETTLE) { idle() }
    }

    /** A finger at a point of the screen: down, then a move of [moveX] pixels when it drags, and up. */
    fun touch(x: Float, y: Float, moveX: Float = 0f) {
        val downTime = SystemClock.uptimeMillis()
        listOfNotNull(MotionEvent.ACTION_DOWN to 0f, (MotionEvent.ACTION_MOVE to moveX).takeIf { moveX != 0f }, MotionEvent.ACTION_UP to moveX).forEach { (action, dx) ->
            val event = MotionEvent.obtain(downTime, SystemClock.uptimeMillis(), action, x + dx, y, 0)
            event.source = InputDevice.SOURCE_TOUCHSCREEN
            ShadowUiAutomation.injectInputEvent(event)
            event.recycle()
        }
    }

    /**
     * Scrolls the view with that id or text into view, as a user does to see it: with a quarter of
     * the screen around it, so that no bar at an edge of the screen covers it.
     */
    fun scroll(idOrText: String): View {
        val view = findById(idOrText) ?: findByText(idOrText) ?: error("no view shows $idOrText")
        val margin = view.rootView.height / 4
        view.requestRectangleOnScreen(Rect(0, -margin, view.width, view.height + margin), true)
        idle()
        return view
    }

    fun type(id: String, text: String) {
        val view = findById(id) ?: error("no view shows $id")
        val field = view as? EditText ?: descendants(view).filterIsInstance<EditText>().first()
        field.requestFocus()
        field.setText(text)
        idle()
    }

    fun back() {
        listOf(KeyEvent.ACTION_DOWN, KeyEvent.ACTION_UP).forEach {
            ShadowUiAutomation.injectInputEvent(KeyEvent(it, KeyEvent.KEYCODE_BACK))
        }
        idle()
    }

    /** First launch: the onboarding (with the consent question), skipped, then Access. */
    fun reachAccess() {
        launch()
        waitFor("the onboarding") { shows("btnSkip") }
        waitFor("the consent question") { shows("Accept all") }
        tap("Accept all")
        tap("btnSkip")
        waitFor("Access") { shows("buttonGuestAccess") }
    }

    fun logIn(username: String, password: String) {
        tap("buttonLogin")
        waitFor("the login screen") { shows("textInputPassword") }
        type("textInputEmail", username)
        type("textInputPassword", password)
        tap("buttonLogin")
    }

    /** Home, after declining the biometric login if the app offers it. */
    fun reachHome() {
        waitFor("Home") { shows("textViewAccountOwner") || shows("buttonActionSecond") }
        if (shows("buttonActionSecond")) tap("buttonActionSecond")
        waitFor("Home") { shows("textViewAccountOwner") }
    }

    /**
     * Changes one Remote Config value, keeping the others, and tells the app's update listeners, as
     * a real-time update of the service does (the stand-in has no service to push it).
     */
    fun remoteConfig(key: String, from: String, to: String) {
        val config = FirebaseRemoteConfig.getInstance()
        val keys = listOf("business_continuity", "app_update", "app_maintenance")
        config.setDefaultsAsync(keys.associateWith { config.getString(it).let { v -> if (it == key) v.replace(from, to) else v } })
        @Suppress("UNCHECKED_CAST")
        val listeners = FirebaseRemoteConfig::class.java.getDeclaredField("listeners")
            .apply { isAccessible = true }.get(config) as List<ConfigUpdateListener>
        listeners.toList().forEach { it.onUpdate(ConfigUpdate(setOf(key))) }
    }

    /** The user waits for the wait dialog to go: while it shows, it takes the taps. */
    fun waitForLoading() = waitFor("the end of loading") { ShadowDialog.getShownDialogs().none { it.isShowing } }

    /** Runs the main looper for [millis] of real time, the app's clock moving with it. */
    fun runFor(millis: Long) {
        val end = System.nanoTime() + millis * 1_000_000
        do idle() while (System.nanoTime() < end)
    }

    /** Waits up to [seconds] for the screen to show [condition]; fails with [what] otherwise. */
    fun waitFor(what: String, seconds: Long = 20, condition: () -> Boolean) {
        val end = System.nanoTime() + seconds * 1_000_000_000
        while (!condition()) {
            check(System.nanoTime() < end) { "$what not shown within $seconds s; the screen shows ${texts()}" }
            idle()
        }
    }

    /** Draws the windows the screen shows, bottom to top, a dialog's dim behind it, into a PNG. */
    fun screenshot(name: String): File {
        idle()
        val windows = rootViews()
        val bitmap = Bitmap.createBitmap(windows[0].width, windows[0].height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        windows.forEach { window ->
            val params = window.layoutParams as? WindowManager.LayoutParams
            if (params != null && params.flags and WindowManager.LayoutParams.FLAG_DIM_BEHIND != 0) {
                canvas.drawColor(Color.argb((params.dimAmount * 255).toInt(), 0, 0, 0))
            }
            val location = IntArray(2).also(window::getLocationOnScreen)
            canvas.save()
            canvas.translate(location[0].toFloat(), location[1].toFloat())
            window.draw(canvas)
            canvas.restore()
        }
        screenshots.mkdirs()
        return File(screenshots, "$name.png").also { file ->
            file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        }
    }

    fun shows(idOrText: String) = findById(idOrText) != null || findByText(idOrText) != null

    /** The texts [view] draws itself (a chart's labels and titles), each with the box it takes on the view. */
    fun drawnTexts(view: View): List<Pair<String, RectF>> {
        val texts = mutableListOf<Pair<String, RectF>>()
        view.draw(object : Canvas(Bitmap.createBitmap(view.width, view.height, Bitmap.Config.ARGB_8888)) {
            override fun drawText(text: String, x: Float, y: Float, paint: Paint) {
                val width = paint.measureText(text)
                val left = x - width * when (paint.textAlign) { Paint.Align.CENTER -> 0.5f; Paint.Align.RIGHT -> 1f; else -> 0f }
                texts += text to RectF(left, y + paint.fontMetrics.ascent, left + width, y + paint.fontMetrics.descent)
            }
        })
        return texts
    }

    /** The texts the screen shows, top window first. */
    fun texts(): List<String> =
        shownViews().filterIsInstance<TextView>().map { it.text.toString() }.filter { it.isNotBlank() }.toList()

    private fun idle() {
        shadowOf(Looper.getMainLooper()).idleFor(STEP)
        Thread.sleep(STEP.toMillis())
        shadowOf(Looper.getMainLooper()).idle()
        grantAskedPermissions()
    }

    /** The user's yes to the permissions the app has just asked for. */
    private fun grantAskedPermissions() {
        val activity = controller?.get() ?: return
        val request = shadowOf(activity).lastRequestedPermission ?: return
        if (request === answeredPermissions) return
        answeredPermissions = request
        shadowOf(activity.application).grantPermissions(*request.requestedPermissions)
        // The answer ends the request, as the phone's does, so that the app may ask again.
        ReflectionHelpers.setField(activity, "mHasCurrentPermissionsRequest", false)
        val granted = IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, granted)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun findById(name: String): View? {
        val app = RuntimeEnvironment.getApplication()
        val id = if (':' in name) app.resources.getIdentifier(name, null, null) else app.resources.getIdentifier(name, "id", app.packageName)
        return if (id == 0) null else shownViews().firstOrNull { it.id == id }
    }

    private fun findByText(text: String): View? = shownViews().firstOrNull {
        (it as? TextView)?.text?.toString() == text || it.contentDescription?.toString() == text
    }

    /** The root views of the windows on the screen, bottom to top. */
    private fun rootViews(): List<View> {
        val windows = WindowManagerGlobal.getInstance()
        return windows.viewRootNames.mapNotNull { windows.getRootView(it) }.filter { it.isShown }
    }

    /** The views the screen shows, top window first. */
    private fun shownViews(): Sequence<View> =
        rootViews().reversed().asSequence().flatMap { descendants(it) }.filter { it.isShown }

    private fun descendants(view: View): Sequence<View> = sequence {
        yield(view)
        if (view is ViewGroup) for (i in 0 until view.childCount) yieldAll(descendants(view.getChildAt(i)))
    }

    companion object {
        private val STEP = Duration.ofMillis(50)
        private const val TAP_SETTLE = 4
    }
}

package start

import android.app.Activity
import android.app.ActivityManager
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Environment
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowEnvironment
import org.robolectric.shadows.ShadowStatFs
import java.io.File
import java.time.Duration

/**
 * The start command's host: Robolectric stands in for the phone. Not a test (surefire leaves it out
 * unless named with -Dtest=StartApp). It launches the manifest's launcher, lets the app open the
 * screens it opens by itself, prints each activity's name and saves a PNG of each screen under
 * target/screens/. With -Dactivity=<class, or .relative to the package> it starts that one activity,
 * with -Dextras=key=value,... (true/false and whole numbers are passed as such, anything else as text).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h800dp-xhdpi")
class StartApp {

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        println("application: " + app.javaClass.name)
        // A phone has storage and memory figures; Robolectric's are zero until the host gives some.
        ShadowStatFs.registerStats(Environment.getDataDirectory(), 8_000_000, 3_000_000, 3_000_000)
        shadowOf(app.getSystemService(ActivityManager::class.java)).setMemoryInfo(
            ActivityManager.MemoryInfo().apply { totalMem = 4L shl 30; availMem = 3L shl 29 })
        // A phone also has shared storage; without a volume Environment.isExternalStorageManager() throws.
        ShadowEnvironment.addExternalDir("sdcard")
        val name = System.getProperty("activity").orEmpty()
        var intent: Intent? = if (name.isEmpty()) {
            app.packageManager.getLaunchIntentForPackage(app.packageName)
        } else {
            Intent().setClassName(app, if (name.startsWith(".")) app.packageName + name else name).apply {
                System.getProperty("extras").orEmpty().split(',').filter { '=' in it }.forEach {
                    val (key, value) = it.split('=', limit = 2)
                    when {
                        value == "true" || value == "false" -> putExtra(key, value.toBoolean())
                        value.toIntOrNull() != null -> putExtra(key, value.toInt())
                        else -> putExtra(key, value)
                    }
                }
            }
        }
        val dir = File("target/screens").apply { mkdirs() }
        var count = 0
        while (intent != null && count < MAX_SCREENS) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            println("activity: " + type.name)
            var next: Intent? = null
            for (step in 0 until STEPS) {
                Thread.sleep(20)
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250))
                next = shadowOf(app).nextStartedActivity
                if (next != null || activity.isFinishing) break
            }
            save(activity, File(dir, "%02d_%s.png".format(count, type.simpleName)))
            intent = if (name.isEmpty()) next?.takeIf { it.component != null } else null
            count++
        }
    }

    private fun save(activity: Activity, file: File) {
        val root = activity.window.decorView
        val bitmap = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("screen: " + file.path)
    }

    private companion object {
        const val MAX_SCREENS = 12
        const val STEPS = 80
    }
}

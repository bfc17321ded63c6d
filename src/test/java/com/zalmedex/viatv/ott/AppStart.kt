package com.zalmedex.viatv.ott

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import com.google.firebase.provider.FirebaseInitProvider
import java.io.File
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.GraphicsMode
import stubs.server.ApiServer

/**
 * The README's start (`mvn -B test -Dtest=AppStart`): the stand-in API server, then the app in its host,
 * Robolectric, from MainApplication and the manifest's launcher along the app's own intents, printing each
 * screen's name and saving a picture of it under target/screens. Left out of the plain test run.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStart {
    companion object {
        /** Starts the launcher and each activity the app starts next (waiting up to 5 s for it); returns them in order. */
        fun follow(onScreen: (Activity) -> Unit = {}): List<Activity> {
            ApiServer.shared().reset()
            val app = RuntimeEnvironment.getApplication()
            // a device creates the manifest's FirebaseInitProvider at process start; Robolectric does not
            Robolectric.setupContentProvider(FirebaseInitProvider::class.java, app.packageName + ".firebaseinitprovider")
            var intent: Intent? = app.packageManager.getLaunchIntentForPackage(app.packageName)
            val screens = ArrayList<Activity>()
            while (intent != null) {
                @Suppress("UNCHECKED_CAST")
                val activity = Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()
                screens += activity
                onScreen(activity)
                intent = Journey.next(activity, 5000)
            }
            return screens
        }
    }

    @After fun stop() = stopKoin()

    @Test
    fun start() {
        File("target/screens").mkdirs()
        follow {
            val root = it.window.decorView.rootView
            val picture = Bitmap.createBitmap(root.width.coerceAtLeast(1), root.height.coerceAtLeast(1), Bitmap.Config.ARGB_8888)
            root.draw(Canvas(picture))
            val file = File("target/screens/" + it.javaClass.simpleName + ".png")
            file.outputStream().use { out -> picture.compress(Bitmap.CompressFormat.PNG, 100, out) }
            println("Screen: " + it.javaClass.simpleName + " (picture: " + file + ")")
        }
    }
}

package com.zalmedex.viatv.ott

import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import stubs.server.ApiServer

/** Test helper: walks the app the way a user does, from the launcher (AppStart.follow) through its own intents. */
object Journey {
    /** Lets the main looper and the app's background work run for [ms]. */
    fun idle(ms: Long) {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) { ShadowLooper.idleMainLooper(); Thread.sleep(5) }
    }

    /** The next activity [activity] starts, waiting up to [ms]; null if none. */
    fun next(activity: Activity, ms: Long = 8000): Intent? {
        val end = System.currentTimeMillis() + ms
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper(); Thread.sleep(5)
            shadowOf(activity).nextStartedActivity?.let { return it }
        }
        return null
    }

    @Suppress("UNCHECKED_CAST")
    fun start(intent: Intent): Activity =
        Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().visible().get()

    fun click(activity: Activity, id: Int) = activity.findViewById<View>(id).performClick()

    /** The ISP login from the login choice, OTP taken from the stand-in's SMS; returns the screen that follows (the profile picker). */
    fun loginIsp(customerId: String = "1001"): Activity {
        val login = AppStart.follow().last()
        click(login, R.id.button_login_isp)
        val isp = start(next(login)!!)
        isp.findViewById<EditText>(R.id.edit_text_login_isp_customer_id).setText(customerId)
        click(isp, R.id.button_login_isp)
        val otp = start(next(isp)!!)
        val sms = ApiServer.shared().lastSms(customerId)
        otp.findViewById<EditText>(R.id.text_view_login_isp_otp_code).setText(sms.substringAfter("Your OTP code is ").take(4))
        click(otp, R.id.button_login_isp_otp)
        return start(next(otp)!!)
    }

    /** Picks the profile tile at [index] on the profile picker; returns the screen that follows (the dashboard). */
    fun pickProfile(picker: Activity, index: Int = 0): Activity {
        idle(300)
        val tiles = picker.findViewById<RecyclerView>(R.id.recycler_view_profile)
        tiles.getChildAt(index).findViewById<View>(R.id.item_profile_image_container).performClick()
        return start(next(picker)!!)
    }

    /** Logged in as customer 1001 with its first profile: the dashboard on the Live TV tab. */
    fun dashboard(): Activity = pickProfile(loginIsp()).also { idle(500) }
}

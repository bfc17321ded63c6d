/*
 * Handles SMS Retriever broadcasts: on success it passes the consent intent from the extras to the
 * listener, and on timeout it calls onTimeout, while other actions and status codes are ignored.
 * The listener is lateinit and must be assigned before a broadcast arrives.
 */
package app.sms

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

class SmsBroadcastReceiver : BroadcastReceiver() {

    lateinit var smsBroadcastReceiverListener: SmsListener

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == SmsRetriever.SMS_RETRIEVED_ACTION) {
            val extras = intent?.extras
            // The cast requires the broadcast to carry extras holding a Status; if that Status is
            // missing, the cast throws.
            val smsRetrieverStatus =
                extras?.get(SmsRetriever.EXTRA_STATUS) as Status

            when (smsRetrieverStatus.statusCode) {
                CommonStatusCodes.SUCCESS -> {
                    // Get consent intent

                    val consentIntent =
                        extras.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
                    smsBroadcastReceiverListener.onConsentIntent(consentIntent)
                }
                CommonStatusCodes.TIMEOUT -> {
                    // Waiting for SMS timed out
                    smsBroadcastReceiverListener.onTimeout()
                }
            }
        }

    }

    interface SmsListener {
        fun onConsentIntent(intent: Intent?)
        fun onTimeout()
    }
}

package com.rennolin.capsule

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.Build
import com.google.android.gms.auth.api.phone.SmsRetriever
import com.google.android.gms.common.api.CommonStatusCodes
import com.google.android.gms.common.api.Status

/**
 * A [BroadcastReceiver] implementation that listens for SMS retrieval broadcasts and hands the
 * user consent intent to the [MainViewModel].
 */
class SmsRetrievalReceiver(private val mainViewModel: MainViewModel) : BroadcastReceiver() {
  override fun onReceive(context: Context?, intent: Intent?) {
    handleReceivedIntent(context, intent)
  }

  private fun handleReceivedIntent(context: Context?, intent: Intent?) {
    try {
      // Broadcasts with any other action are dropped before the extras are touched.
      if (intent?.action != SmsRetriever.SMS_RETRIEVED_ACTION) {
        return
      }

      val extras = intent?.extras
      // A missing status gives null, which matches no branch below, so nothing is done.
      val status = extras?.get(SmsRetriever.EXTRA_STATUS) as Status?
      when (status?.statusCode) {
        CommonStatusCodes.SUCCESS -> {
          val consentIntent = when {
            // The typed getParcelable overload exists from API 33. Older versions use the untyped
            // call.
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> extras?.getParcelable(
                SmsRetriever.EXTRA_CONSENT_INTENT, Intent::class.java
            )
            else -> {
              extras?.getParcelable<Intent>(SmsRetriever.EXTRA_CONSENT_INTENT)
            }
          }

          // The view model is only called when a consent intent is present.
          consentIntent?.let { mainViewModel.onSmsUserConsentIntentReceived(consentIntent) }
        }
        CommonStatusCodes.TIMEOUT -> {
          // Timeouts are ignored.
        }
      }
    } catch (e: NullPointerException) {
    }
  }
}

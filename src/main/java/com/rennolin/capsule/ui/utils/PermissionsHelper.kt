/*
 * Checks whether the app may post notifications and opens the system notification settings screen
 * for this app.
 */
package com.rennolin.capsule.ui.utils

import android.Manifest
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.provider.Settings
import androidx.core.content.ContextCompat

class PermissionsHelper {
  /**
   * Before API 33 no runtime permission exists for notifications, so this returns true without
   * checking anything.
   */
  fun areNotificationsEnabled(context: Context): Boolean {
    return when {
      Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
        ContextCompat.checkSelfPermission(
          context,
          Manifest.permission.POST_NOTIFICATIONS
        ) == PackageManager.PERMISSION_GRANTED
      }
      else -> true
    }
  }

  /**
   * FLAG_ACTIVITY_NEW_TASK lets this start from a non-activity context, such as the application
   * context.
   */
  fun openDeviceNotificationSettings(context: Context) {
   Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
      .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
      .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName)
      .also { intent -> context.startActivity(intent) }
  }

}

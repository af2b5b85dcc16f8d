/*
 * Recreates MainActivity whenever OneSignal reports a notification permission change, whether it
 * was granted or revoked.
 */
package dream.pm.app

import com.onesignal.notifications.IPermissionObserver

class MainActivityPermissionListener(private val activity: MainActivity) : IPermissionObserver {
    override fun onNotificationPermissionChange(granted: Boolean) {
        activity.recreate()
    }
}

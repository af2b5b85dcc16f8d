// OneSignal stand-in (see README).
package com.onesignal.notifications

interface IPermissionObserver {
    fun onNotificationPermissionChange(granted: Boolean)
}

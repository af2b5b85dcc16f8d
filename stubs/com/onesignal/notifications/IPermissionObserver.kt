package com.onesignal.notifications

// Stand-in (see README).
interface IPermissionObserver {
    fun onNotificationPermissionChange(granted: Boolean)
}

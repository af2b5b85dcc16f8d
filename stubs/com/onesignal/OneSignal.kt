// Stand-in for the OneSignal push SDK (see README): it reaches no server and grants nothing.
package com.onesignal

import android.content.Context
import com.onesignal.notifications.IPermissionObserver

object OneSignal {
    fun initWithContext(context: Context, appId: String? = null) {}

    object Notifications {
        fun addPermissionObserver(observer: IPermissionObserver) {}

        /**
         * Returns false without prompting, unlike OneSignal, which asks the user.
         */
        suspend fun requestPermission(fallbackToSettings: Boolean) = false
    }
}

/*
 * Callbacks that MainActivity wires into its WebView. The chrome client parks the page's file
 * callback on the activity and launches the picker. ResultCallback later returns the chosen Uri,
 * or null, and clears the callback. The router keeps allowed schemes inside the WebView, and the
 * startup coroutine requests notification permission.
 */
package web

import android.content.Intent
import android.net.Uri
import android.view.View
import android.webkit.*
import androidx.activity.result.*
import com.onesignal.OneSignal.Notifications
import dream.pm.app.*
import kotlinx.coroutines.CoroutineScope

class ResultCallback<O>(private val activity: MainActivity, private val id: Int) : ActivityResultCallback<O> {
    override fun onActivityResult(result: O) {
        // Id 0 expects a bare Uri result; any other id reads the Uri from the ActivityResult's
        // Intent.
        val uri = if (id == 0) result as Uri? else (result as ActivityResult).data?.data
        (activity.filePathCallback as ValueCallback<Array<Uri>?>?)?.onReceiveValue(uri?.let { arrayOf(it) })
        activity.filePathCallback = null
    }
}

class ChromeClientImpl(private val activity: MainActivity) : WebChromeClient() {
    override fun onShowFileChooser(view: WebView, callback: ValueCallback<Array<Uri>>, params: FileChooserParams): Boolean {
        activity.filePathCallback = callback
        activity.pickerLauncher.launch(params.acceptTypes.firstOrNull { it != "" } ?: "*/*")
        return true
    }
}

class UrlRouterClient : WebViewClient() {
    override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
        val uri = Uri.parse(url)
        // Returning false lets the WebView load the URL itself; other schemes, such as tel:, go to
        // an outside activity.
        if (uri.scheme in MainActivity.allowedSchemes) return false
        view.context.startActivity(Intent(Intent.ACTION_VIEW, uri))
        return true
    }
}

class SystemUiListener(private val activity: MainActivity) : View.OnSystemUiVisibilityChangeListener {
    override fun onSystemUiVisibilityChange(visibility: Int) {
        activity.webView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
    }
}

class StartupCoroutine(private val activity: MainActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        Notifications.addPermissionObserver(MainActivityPermissionListener(activity))
        Notifications.requestPermission(true)
    }
}

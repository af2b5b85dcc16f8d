/*
 * Shows one full-screen WebView that loads a fixed page, with routing, chrome, system-UI and
 * file-result handling supplied by classes from the web package. Setup order in onCreate runs as
 * follows: inflate the binding, configure the WebView, install the back handler and cookie policy,
 * initialise OneSignal, then launch StartupCoroutine in lifecycleScope. The WebView's history is
 * written to the activity bundle and read back from it, so back navigation still works after the
 * activity is recreated.
 */
package dream.pm.app

import android.net.Uri
import android.os.Bundle
import android.util.Log
import android.view.View
import android.webkit.CookieManager
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import com.onesignal.OneSignal
import databinding.ActivityMainBinding
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.activity.result.contract.ActivityResultContracts.GetContent
import kotlinx.coroutines.launch
import web.ChromeClientImpl
import web.ResultCallback
import web.StartupCoroutine
import web.SystemUiListener
import web.UrlRouterClient

class MainActivity() : AppCompatActivity() {
    val url = "https://tracker.example/00000000-0000-0000-0000-000000000000"
    /**
     * AndroidX requires result launchers to be registered before the activity starts, so they are
     * created as property initialisers. Each launcher gets its own ResultCallback, built with 0 or
     * 1.
     */
    val pickerLauncher = registerForActivityResult(GetContent(), ResultCallback(this, 0))
    val chooserLauncher = registerForActivityResult(StartActivityForResult(), ResultCallback(this, 1))

    var filePathCallback: ValueCallback<*>? = null
    var cameraImageUri: Uri? = null
    lateinit var binding: ActivityMainBinding
    lateinit var webView: WebView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityMainBinding.inflate(layoutInflater)
        webView = binding.webView
        setContentView(binding.root)
        val ur = UrlRouterClient()
        val cli = ChromeClientImpl(this)
        Log.e("LINK:",url)
        binding.webView.apply {
            loadUrl(this@MainActivity.url)
            webChromeClient = cli
            webViewClient = ur
            settings.javaScriptEnabled = true
            settings.domStorageEnabled = true
            settings.loadWithOverviewMode = true
            settings.useWideViewPort = true
            settings.javaScriptCanOpenWindowsAutomatically = true
            settings.setSupportZoom(true)
        }
        // Low-profile mode dims the system bars, and SystemUiListener is notified whenever their
        // visibility changes.
        webView.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE
        webView.setOnSystemUiVisibilityChangeListener(SystemUiListener(this))
        actionBar?.hide()
        // With no page to go back to, back finishes the activity; otherwise it
        // only walks the WebView history.
        onBackPressedDispatcher.addCallback(this, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (!webView.canGoBack()) return finish()
                webView.goBack()
            }
        })
        var cookieManager = CookieManager.getInstance()
        // Third-party cookies are enabled for this WebView only, so embedded content from other
        // hosts can keep its sessions.
        cookieManager.setAcceptThirdPartyCookies(webView, true)
        OneSignal.initWithContext(this)
        OneSignal.initWithContext(this, "YOUR_ONESIGNAL_APP_ID")
        // Because the coroutine runs in lifecycleScope, it is cancelled when the activity is
        // destroyed.
        lifecycleScope.launch(block = StartupCoroutine(this))
        setContentView(binding.root)
    }

    override fun onRestoreInstanceState(savedInstanceState: Bundle) {
        super.onRestoreInstanceState(savedInstanceState)
        if (savedInstanceState != null) {
            webView.restoreState(savedInstanceState)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // saveState stores the WebView's back/forward list in outState, where
        // onRestoreInstanceState reads it.
        webView.saveState(outState)
    }
    companion object {
        val allowedSchemes = arrayOf("http", "https")
    }

}

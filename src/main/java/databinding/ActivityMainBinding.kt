/*
 * Wraps the inflated activity_main layout and looks up its WebView once, throwing if it is absent.
 */
package databinding

import android.view.*
import android.webkit.WebView
import dream.pm.app.R

class ActivityMainBinding(val root: View) {
    val webView = root.findViewById<WebView>(R.id.webView)!!

    companion object {
        fun inflate(inflater: LayoutInflater) = ActivityMainBinding(inflater.inflate(R.layout.activity_main, null))
    }
}

/*
 * Robolectric tests that start MainActivity and check its WebView behaviour: the starting URL,
 * link routing, back navigation through history, low-profile system UI, and history surviving
 * recreation.
 */
package dream.pm.app

import android.view.View
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.*
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {
    /**
     * Lazy, so each test builds and fully sets up a fresh activity only when first used.
     */
    private val controller by lazy { Robolectric.buildActivity(MainActivity::class.java).setup() }
    private val activity by lazy { controller.get() }
    private val web by lazy { activity.webView }

    @Test
    fun opens() = assertEquals(activity.url, web.url)

    @Test
    fun routesLinks() {
        assertFalse(web.webViewClient.shouldOverrideUrlLoading(web, activity.url))
        assertTrue(web.webViewClient.shouldOverrideUrlLoading(web, "tel:1"))
        assertEquals("tel:1", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun backWalksHistory() {
        listOf("a", "b").forEach(shadowOf(web)::pushEntryToHistory)
        // With history a then b, one back press should step back to a.
        activity.onBackPressedDispatcher.onBackPressed()
        assertEquals("a", web.url)
    }

    @Test
    fun keepsLowProfile() {
        web.systemUiVisibility = 0
        web.dispatchSystemUiVisibilityChanged(0)
        assertEquals(View.SYSTEM_UI_FLAG_LOW_PROFILE, web.systemUiVisibility)
    }

    @Test
    fun restoresHistory() {
        shadowOf(web).pushEntryToHistory("a")
        assertEquals("a", controller.recreate().get().webView.url)
    }
}

/*
 * Opens the About and Contact screens from the drawer and checks that tapping each screen's image
 * starts a view intent for a fixed web page. The About test also checks the version text. Each
 * test starts the app through AppHost, fires the menu item directly on the NavigationView's menu,
 * and waits for the screen to settle. It then reads back the activity the click started from
 * Robolectric's shadow of the main activity.
 */
package com.gartelor.anti.fragment

import android.content.Intent
import android.widget.ImageView
import android.widget.TextView
import com.gartelor.anti.R
import com.gartelor.anti.host.AppHost
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Jobs 13 and 14: About shows the app's version, and the images of About and Contact open their web pages. */
@RunWith(RobolectricTestRunner::class)
class AboutContactTest {

    @Test
    fun aboutShowsVersionAndImageOpensProductPage() {
        val main = AppHost.startApp()
        // Fires the drawer item as a tap on it would, without opening the drawer first.
        main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_about, 0)
        AppHost.waitFor(300)
        val version = main.requireViewById<TextView>(R.id.versionTv)
        assertTrue(version.isShown)
        // The label and the version run together with no space, and the whole string is compared,
        // so any spacing change in the format fails here.
        assertEquals("Current Version:1.0", version.text.toString())
        main.requireViewById<ImageView>(R.id.image2).performClick()
        // Robolectric records started activities instead of launching them, so the intent can be
        // read back. If the click started nothing, this is null and the next line fails.
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://product.example/manual", web.dataString)
    }

    @Test
    fun contactImageOpensContactPage() {
        val main = AppHost.startApp()
        main.requireViewById<NavigationView>(R.id.nav_view).menu.performIdentifierAction(R.id.nav_contact, 0)
        AppHost.waitFor(300)
        val image = main.requireViewById<ImageView>(R.id.image_2)
        assertTrue(image.isShown && image.drawable != null)
        image.performClick()
        val web = shadowOf(main).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, web.action)
        assertEquals("https://vendor.example/contact", web.dataString)
    }
}

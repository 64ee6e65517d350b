/*
 * Robolectric tests of the settings screen, which each test reaches by launching the app and
 * clicking the settings navigation item in openSettings. The tests check the storage readout and
 * the confirmed clear-all-data flow against the database and images folder. They check that both
 * switches write to the default shared preferences, with the location switch first going through a
 * runtime permission request. They also check that each link button starts an intent with the
 * expected action and URI.
 */
package com.pelsania.app

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.view.View
import android.widget.CompoundButton
import android.widget.TextView
import androidx.preference.PreferenceManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest : AppTestSupport() {

    /**
     * A getter, so the default preferences are looked up again on every access rather than held in
     * a field.
     */
    private val prefs get() = PreferenceManager.getDefaultSharedPreferences(context)

    private fun openSettings() {
        launch()
        view<View>(R.id.navigation_settings).performClick()
        idle()
    }

    @Test
    fun storageVersionAndClearAllData() {
        // The file is 3 × 1024 × 1024 bytes, and the readout must render it as 3.0 MB, so the
        // screen counts a megabyte as 1024 × 1024 bytes.
        val image = storedImage("Big", fileSize = 3L * 1024 * 1024)
        openSettings()
        val storage = view<TextView>(R.id.storageInfo)
        // This is polled with waitFor instead of asserted at once, since the readout may be filled
        // in after the screen opens.
        waitFor { storage.text.toString() == "Storage used: 3.0 MB" }
        assertEquals("Version 1.0", view<TextView>(R.id.appVersion).text.toString())

        view<View>(R.id.clearDataButton).performClick()
        idle()
        // The clear button only opens a confirmation dialog, and nothing is deleted until its
        // positive button is pressed.
        clickPositive()
        waitFor { io { database.baselineImageDao().getImageCount() } == 0 }
        // The empty case renders as 0 MB without a decimal, unlike the 3.0 MB above.
        waitFor { storage.text.toString() == "Storage used: 0 MB" }
        assertFalse(File(image.imagePath).exists())
        // The images folder must still exist but be empty, because listFiles gives null for a
        // missing folder and the !! turns that into a failure.
        assertEquals(0, File(context.getExternalFilesDir(null), "images").listFiles()!!.size)
    }

    @Test
    fun switchesKeepTheirStateInThePreferences() {
        openSettings()
        val highQuality = view<CompoundButton>(R.id.highQualitySwitch)
        // High quality starts on, while save_location starts off below.
        assertTrue(highQuality.isChecked)
        highQuality.performClick()
        // The default passed to getBoolean is the opposite of the expected value, so this fails if
        // the key was never written.
        assertFalse(prefs.getBoolean("high_quality_images", true))

        // Without a location permission the switch asks for it first.
        val location = view<CompoundButton>(R.id.locationSwitch)
        assertFalse(location.isChecked)
        location.performClick()
        idle()
        assertFalse(prefs.getBoolean("save_location", false))
        val request = shadowOf(activity).lastRequestedPermission
        assertTrue(Manifest.permission.ACCESS_FINE_LOCATION in request.requestedPermissions)
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The test grants the permission itself and then replays the result callback with the
        // request's own code and permissions, each marked granted.
        activity.onRequestPermissionsResult(
            request.requestCode, request.requestedPermissions,
            IntArray(request.requestedPermissions.size) { PackageManager.PERMISSION_GRANTED }
        )
        idle()
        assertTrue(prefs.getBoolean("save_location", false))
        assertTrue(location.isChecked)

        location.performClick()
        assertFalse(prefs.getBoolean("save_location", true))
    }

    @Test
    fun linkButtonsStartTheirIntents() {
        openSettings()
        val expected = mapOf(
            R.id.documentationButton to "https://example.com/documentation",
            R.id.privacyButton to "https://example.com/privacy",
            R.id.tosButton to "https://example.com/terms",
            R.id.supportEmailButton to "mailto:support@example.com"
        )
        for ((button, uri) in expected) {
            view<View>(button).performClick()
            // nextStartedActivity takes the intent off the queue, so each pass sees only the
            // intent started by its own click.
            val intent = shadowOf(activity).nextStartedActivity
            // Only the support email button uses ACTION_SENDTO, and the others use ACTION_VIEW.
            assertEquals(if (button == R.id.supportEmailButton) Intent.ACTION_SENDTO else Intent.ACTION_VIEW, intent.action)
            assertEquals(uri, intent.data.toString())
        }
    }
}

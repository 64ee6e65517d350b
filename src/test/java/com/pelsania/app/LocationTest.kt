/*
 * Robolectric tests of the location that is stored with a baseline and of
 * LocationUtils.getCurrentLocation, fed by the shadow LocationManager. fix builds a GPS Location
 * one simulated second after the previous one, with a chosen latitude and accuracy and a wall time
 * that can be shifted. Saving records a location only when the save_location setting is on and
 * fine location permission is granted. After a save, a later and more accurate fix replaces the
 * stored one. getCurrentLocation runs on Dispatchers.IO, so the test thread can keep the main
 * looper turning, which delivers the simulated fixes.
 */
package com.pelsania.app

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.EditText
import androidx.preference.PreferenceManager
import com.pelsania.app.utils.LocationUtils
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowSystemClock
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class LocationTest : AppTestSupport() {

    /**
     * Fetched anew on each access, so it always wraps the current test's LocationManager.
     */
    private val locationManager get() = shadowOf(context.getSystemService(LocationManager::class.java))

    /** Each fix comes a second after the last, as the requests' 1 s interval lets them through. */
    private fun fix(latitude: Double, accuracy: Float, ageMs: Long = 0) = Location(LocationManager.GPS_PROVIDER).apply {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1))
        this.latitude = latitude
        longitude = 2.0
        this.accuracy = accuracy
        time = System.currentTimeMillis() - ageMs
        elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
    }

    @Before
    fun enableGps() {
        // Runs before each test. With location and GPS on, only the setting and the permission
        // decide whether a location is stored.
        locationManager.setLocationEnabled(true)
        locationManager.setProviderEnabled(LocationManager.GPS_PROVIDER, true)
    }

    private fun saveFromDashboard(name: String) {
        launch()
        view<View>(R.id.add_baseline_button).performClick()
        idle()
        chooseItem(1)
        answerPicker(imageFile())
        // Only the name is set, so the description keeps whatever the form holds.
        latestDialog().findViewById<EditText>(R.id.name_edit_text)!!.setText(name)
        clickPositive()
    }

    @Test
    fun savedBaselineHoldsItsFixAndABetterLaterFixReplacesIt() {
        // commit rather than apply, so the setting is written before the save reads it.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("save_location", true).commit()
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)

        saveFromDashboard("Located")
        // The GPS keeps reporting a 20 m fix until the image is saved.
        waitFor(20000) {
            // The fix is simulated again on every poll, because the location request may start at
            // any point during the save.
            locationManager.simulateLocation(fix(48.0, 20f))
            io { database.baselineImageDao().getImageCount() } == 1
        }
        val saved = io { database.baselineImageDao().getAllImages() }.single()
        assertEquals(48.0, saved.latitude!!, 0.0)
        assertEquals(2.0, saved.longitude!!, 0.0)
        assertEquals(20f, saved.locationAccuracy)
        // The stored name is whatever LocationUtils.getLocationName gives for the stored
        // coordinates.
        assertEquals(LocationUtils.getLocationName(48.0, 2.0), saved.locationName)

        // A 3 m fix arrives while the repository keeps listening in the background.
        waitFor(20000) {
            locationManager.simulateLocation(fix(48.5, 3f))
            io { database.baselineImageDao().getImageById(saved.id) }?.locationAccuracy == 3f
        }
        assertEquals(48.5, io { database.baselineImageDao().getImageById(saved.id) }!!.latitude!!, 0.0)
        // The toast shows the new accuracy as the "Excellent" tier with its metre value.
        waitFor { ShadowToast.getTextOfLatestToast() == "Location accuracy improved: Excellent (±3m)" }
    }

    @Test
    fun withTheSettingOffOrNoPermissionTheImageSavesWithoutLocation() {
        // A fix is already available, so a missing latitude below can only come from the setting
        // or the permission.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(48.0, 20f))
        // permission granted, setting off
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        saveFromDashboard("No setting")
        waitFor { io { database.baselineImageDao().getImageCount() } == 1 }
        assertNull(io { database.baselineImageDao().getAllImages() }.single().latitude)

        // setting on, permission missing
        shadowOf(context).denyPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Only the preference changes here; the permission was denied just above.
        PreferenceManager.getDefaultSharedPreferences(context).edit().putBoolean("save_location", true).commit()
        saveFromDashboard("No permission")
        waitFor { io { database.baselineImageDao().getImageCount() } == 2 }
        assertNull(io { database.baselineImageDao().getAllImages() }.first { it.name == "No permission" }.latitude)
    }

    @Test
    fun accurateFixSkipsUpdatesThatAreNotBetterThanTheBestSoFar() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // The last known 3 m fix is the best so far; an equally fresh 4 m update does not beat it.
        locationManager.setLastKnownLocation(LocationManager.GPS_PROVIDER, fix(10.0, 3f))
        runBlocking {
            // Run on IO because it waits for fixes that the main looper delivers, and the test
            // thread must keep idling that looper.
            val result = async(Dispatchers.IO) { LocationUtils.getCurrentLocation(context) }
            // Waits until the GPS request is registered, so that the simulated fixes reach a
            // listener.
            waitFor { locationManager.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
            locationManager.simulateLocation(fix(11.0, 4f, ageMs = -1000))
            idle()
            // A 2 m fix that is newer still beats the 3 m best, so latitude 12.0 is the expected
            // result.
            locationManager.simulateLocation(fix(12.0, 2f, ageMs = -2000))
            // No deadline here: the loop idles until getCurrentLocation returns.
            while (!result.isCompleted) {
                idle()
                Thread.sleep(20)
            }
            assertEquals(12.0, result.await()!!.latitude, 0.0)
        }
    }

    @Test
    fun whenNoFixReachesFiveMetresTheBestOneCollectedIsKept() {
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        runBlocking {
            val result = async(Dispatchers.IO) { LocationUtils.getCurrentLocation(context) }
            waitFor { locationManager.getLocationRequests(LocationManager.GPS_PROVIDER).isNotEmpty() }
            // The 8 m fix is the best one collected, so latitude 11.0 must be the result even
            // though it never reaches 5 m.
            locationManager.simulateLocation(fix(11.0, 8f))
            // Only worse fixes follow, through the 5 s wait and after it.
            while (!result.isCompleted) {
                // Every later fix is at 30 m, which is worse, so none of them may replace the 8 m
                // fix.
                locationManager.simulateLocation(fix(13.0, 30f))
                idle()
                Thread.sleep(20)
            }
            assertEquals(11.0, result.await()!!.latitude, 0.0)
        }
    }
}

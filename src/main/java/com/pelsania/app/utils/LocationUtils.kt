/*
 * Gets one device location through the fused location provider. getCurrentLocation checks
 * permission, then runs getAccurateLocation under a 5000 ms timeout. That method seeds a best fix
 * from the cached last location and streams high-accuracy updates, keeping whichever fix
 * isBetterLocation prefers and reporting each new best through a callback. It resumes early once a
 * fix is within 5 m. If the timeout fires or an exception escapes, the caller returns the last
 * reported best, or else falls back to a single request from getSimpleLocation; the remaining
 * helpers label accuracy bands and format coordinates.
 */
package com.pelsania.app.utils

import android.Manifest
import android.annotation.SuppressLint
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import android.util.Log
import androidx.core.content.ContextCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.Priority
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.CancellationTokenSource
import com.google.android.gms.tasks.OnTokenCanceledListener
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withTimeout

object LocationUtils {

    // Location accuracy thresholds
    private const val EXCELLENT_ACCURACY = 5f  // meters
    private const val GOOD_ACCURACY = 10f      // meters
    private const val ACCEPTABLE_ACCURACY = 20f // meters

    private const val LOCATION_UPDATE_INTERVAL = 1000L // 1 second
    private const val MAX_WAIT_TIME = 5000L // 5 seconds

    /**
     * Either grant passes, so a coarse-only grant still lets getCurrentLocation proceed.
     */
    fun hasLocationPermission(context: Context): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_FINE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED ||
        ContextCompat.checkSelfPermission(
            context,
            Manifest.permission.ACCESS_COARSE_LOCATION
        ) == PackageManager.PERMISSION_GRANTED
    }

    /**
     * Checks only whether the providers are switched on, not whether the app holds permission.
     */
    fun isLocationEnabled(context: Context): Boolean {
        val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        return locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER) ||
               locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @SuppressLint("MissingPermission")
    suspend fun getCurrentLocation(context: Context): Location? {
        if (!hasLocationPermission(context)) return null

        // Lives outside withTimeout because the timeout throws instead of returning, so the lambda
        // copies each new best here for the catch block.
        var bestSoFar: Location? = null
        return try {
            // withTimeout cancels getAccurateLocation after 5000 ms, which runs its
            // invokeOnCancellation cleanup; the timeout exception is caught below, so a slow fix
            // gives the best fix collected, or without one a single getCurrentLocation request.
            withTimeout(MAX_WAIT_TIME) {
                getAccurateLocation(context) { bestSoFar = it }
            }
        } catch (e: Exception) {
            // Fallback to basic location if high accuracy fails
            Log.w("LocationUtils", "Location request timed out or failed", e)
            // For example, a timeout after a 12 m fix was reported returns that fix; with nothing
            // reported, the fallback request runs outside the 5000 ms limit.
            bestSoFar ?: getSimpleLocation(context)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getAccurateLocation(context: Context, onBest: (Location) -> Unit): Location? = suspendCancellableCoroutine { continuation ->
        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        // Shared by the last-location listener and the update callback; both run on the main
        // thread.
        var bestLocation: Location? = null
        var locationCallback: LocationCallback? = null

        // A better fix that is still above 5 m is recorded but does not resume, so updates keep
        // arriving until the timeout cancels the coroutine.
        locationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult) {
                val location = locationResult.lastLocation ?: return

                // Check if this location is better than our current best
                if (isBetterLocation(location, bestLocation)) {
                    bestLocation = location
                    onBest(location)

                    // If we have excellent accuracy, stop updates and return immediately
                    if (location.accuracy <= EXCELLENT_ACCURACY) {
                        // Unregistering before resuming stops later callbacks from resuming the
                        // continuation a second time, which would throw.
                        fusedLocationClient.removeLocationUpdates(this)
                        continuation.resume(location)
                        return
                    }
                }
            }
        }

        try {
            // First, try to get last known location for immediate response
            fusedLocationClient.lastLocation.addOnSuccessListener { lastLocation ->
                if (lastLocation != null && lastLocation.accuracy <= ACCEPTABLE_ACCURACY) {
                    bestLocation = lastLocation
                    onBest(lastLocation)
                }
            }

            // Request location updates with high accuracy
            val locationRequest = LocationRequest.Builder(Priority.PRIORITY_HIGH_ACCURACY, LOCATION_UPDATE_INTERVAL)
                .setMinUpdateDistanceMeters(1f) // Update if device moves 1 meter
                .build()

            fusedLocationClient.requestLocationUpdates(
                locationRequest,
                locationCallback,
                Looper.getMainLooper()
            ).addOnFailureListener { exception ->
                Log.e("LocationUtils", "Failed to request location updates", exception)
                // Resumes with whatever best exists, which may be the cached fix or null.
                fusedLocationClient.removeLocationUpdates(locationCallback!!)
                continuation.resume(bestLocation)
            }

            // Handle cancellation
            continuation.invokeOnCancellation {
                fusedLocationClient.removeLocationUpdates(locationCallback!!)
            }

        } catch (e: SecurityException) {
            Log.e("LocationUtils", "Security exception in location request", e)
            // Resuming normally with null means getCurrentLocation sees no exception, so it
            // returns null without trying getSimpleLocation.
            continuation.resume(null)
        } catch (e: Exception) {
            Log.e("LocationUtils", "Exception in location request", e)
            continuation.resume(null)
        }
    }

    @SuppressLint("MissingPermission")
    private suspend fun getSimpleLocation(context: Context): Location? = suspendCancellableCoroutine { continuation ->
        val fusedLocationClient: FusedLocationProviderClient = LocationServices.getFusedLocationProviderClient(context)

        try {
            // The token never reports cancellation, and onCanceledRequested hands back an
            // unrelated token without registering the listener, so cancelling the coroutine does
            // not cancel this request.
            fusedLocationClient.getCurrentLocation(
                Priority.PRIORITY_HIGH_ACCURACY,
                object : CancellationToken() {
                    override fun onCanceledRequested(listener: OnTokenCanceledListener): CancellationToken {
                        return CancellationTokenSource().token
                    }

                    override fun isCancellationRequested(): Boolean = false
                }
            ).addOnSuccessListener { location ->
                continuation.resume(location)
            }.addOnFailureListener {
                continuation.resume(null)
            }

        } catch (e: SecurityException) {
            continuation.resume(null)
        }
    }

    /**
     * Worked cases: against a 15 m best at t=0, a 12 m fix at t=30 s is newer and more accurate
     * and is accepted. A 30 m fix at t=150 s is accepted because it is over 2 minutes newer. A 3 m
     * fix 10 s older is accepted because 3 − 15 = −12 is below −10.
     */
    private fun isBetterLocation(newLocation: Location, currentBestLocation: Location?): Boolean {
        if (currentBestLocation == null) return true

        val timeDelta = newLocation.time - currentBestLocation.time
        val isSignificantlyNewer = timeDelta > 2 * 60 * 1000 // 2 minutes
        val isNewer = timeDelta > 0
        val accuracyDelta = newLocation.accuracy - currentBestLocation.accuracy
        val isMoreAccurate = accuracyDelta < 0
        val isSignificantlyMoreAccurate = accuracyDelta < -10
        // The provider preference only counts when the new fix is also newer.
        val isFromBetterProvider = isBetterProvider(newLocation.provider, currentBestLocation.provider)

        return when {
            isSignificantlyNewer -> true
            isNewer && isMoreAccurate -> true
            isNewer && isFromBetterProvider -> true
            isSignificantlyMoreAccurate -> true
            else -> false
        }
    }

    /**
     * A null new provider never wins, and any non-null provider beats a null current one.
     * Otherwise GPS wins only over network.
     */
    private fun isBetterProvider(newProvider: String?, currentProvider: String?): Boolean {
        // GPS is generally better than network for accuracy
        if (newProvider == null) return false
        if (currentProvider == null) return true

        return newProvider == LocationManager.GPS_PROVIDER && currentProvider == LocationManager.NETWORK_PROVIDER
    }

    /**
     * The bands are inclusive and the label truncates the value: 5.0 gives "Excellent (±5m)",
     * while 5.9 gives "Good (±5m)".
     */
    fun getAccuracyDescription(accuracy: Float): String {
        return when {
            accuracy <= EXCELLENT_ACCURACY -> "Excellent (±${accuracy.toInt()}m)"
            accuracy <= GOOD_ACCURACY -> "Good (±${accuracy.toInt()}m)"
            accuracy <= ACCEPTABLE_ACCURACY -> "Fair (±${accuracy.toInt()}m)"
            else -> "Poor (±${accuracy.toInt()}m)"
        }
    }

    /**
     * Uses six decimal places with the default locale, so the decimal mark follows the device's
     * locale settings.
     */
    fun getLocationName(latitude: Double, longitude: Double): String {
        // Return formatted coordinates
        return String.format("%.6f, %.6f", latitude, longitude)
    }
}

// Stand-in for the com.google.android.gms.location members that LocationUtils calls. The served
// play-services-location needs the Google Play services app on the device; this one fuses the
// GPS and network providers of android.location.LocationManager instead. Tasks are the real
// com.google.android.gms.tasks package.
package com.google.android.gms.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.CancellationSignal
import android.os.Looper
import androidx.core.content.ContextCompat
import androidx.core.location.LocationManagerCompat
import com.google.android.gms.tasks.CancellationToken
import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.TaskCompletionSource
import com.google.android.gms.tasks.Tasks

object Priority {
    const val PRIORITY_HIGH_ACCURACY = 100
}

class LocationRequest private constructor(
    val priority: Int,
    val intervalMillis: Long,
    val minUpdateDistanceMeters: Float
) {
    class Builder(private val priority: Int, private val intervalMillis: Long) {
        private var minUpdateDistanceMeters = 0f

        fun setMinUpdateDistanceMeters(meters: Float) = apply { minUpdateDistanceMeters = meters }

        fun build() = LocationRequest(priority, intervalMillis, minUpdateDistanceMeters)
    }
}

class LocationResult(val locations: List<Location>) {
    val lastLocation: Location? get() = locations.lastOrNull()
}

abstract class LocationCallback {
    open fun onLocationResult(locationResult: LocationResult) {}
}

object LocationServices {
    @JvmStatic
    fun getFusedLocationProviderClient(context: Context) = FusedLocationProviderClient(context)
}

@SuppressLint("MissingPermission")
class FusedLocationProviderClient(context: Context) {
    private val context = context.applicationContext
    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private val listeners = mutableMapOf<LocationCallback, List<LocationListener>>()

    private fun enabledProviders() = listOf(LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER)
        .filter { locationManager.isProviderEnabled(it) }

    /** The newest fix that any provider last gave, or null. */
    val lastLocation: Task<Location?>
        get() = Tasks.forResult(
            enabledProviders().mapNotNull { locationManager.getLastKnownLocation(it) }.maxByOrNull { it.time }
        )

    /**
     * The request's priority is ignored in this stub, unlike the Play services client, which picks
     * its sources by priority; every enabled provider gets the same interval and minimum distance.
     */
    fun requestLocationUpdates(request: LocationRequest, callback: LocationCallback, looper: Looper): Task<Void?> {
        removeLocationUpdates(callback)
        listeners[callback] = enabledProviders().map { provider ->
            LocationListener { callback.onLocationResult(LocationResult(listOf(it))) }.also {
                locationManager.requestLocationUpdates(
                    provider, request.intervalMillis, request.minUpdateDistanceMeters, it, looper
                )
            }
        }
        return Tasks.forResult(null)
    }

    fun removeLocationUpdates(callback: LocationCallback): Task<Void?> {
        listeners.remove(callback)?.forEach { locationManager.removeUpdates(it) }
        return Tasks.forResult(null)
    }

    /** One fresh fix from the best enabled provider; fails when none is enabled. */
    fun getCurrentLocation(priority: Int, cancellationToken: CancellationToken): Task<Location?> {
        val result = TaskCompletionSource<Location?>()
        // The priority argument is ignored in this stub, unlike the Play services client, which
        // uses it to choose accuracy; GPS is taken whenever it is enabled, otherwise the network
        // provider.
        val provider = enabledProviders().firstOrNull()
            ?: return result.task.also { result.setException(IllegalStateException("No location provider enabled")) }
        val signal = CancellationSignal()
        cancellationToken.onCanceledRequested { signal.cancel() }
        LocationManagerCompat.getCurrentLocation(
            locationManager, provider, signal, ContextCompat.getMainExecutor(context)
        ) { result.trySetResult(it) }
        return result.task
    }
}

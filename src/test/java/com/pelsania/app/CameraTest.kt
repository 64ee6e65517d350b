/*
 * Robolectric tests of the camera screen and of the compare screen's live camera mode, reached by
 * navigating from the dashboard. With no camera registered, CameraX finds none, and the screen
 * must say so on start and again when capture is pressed. addBackCamera shuts down the
 * process-wide CameraX provider and then registers a single back camera in the shadow
 * CameraManager, so the provider that the screen obtains enumerates it. CameraX starts on its own
 * threads, so the tests wait, with long timeouts, on toasts or on the camera's state.
 */
package com.pelsania.app

import android.Manifest
import android.content.pm.PackageManager
import android.os.Looper
import android.view.View
import android.widget.SeekBar
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.util.Size
import androidx.camera.core.CameraState
import androidx.camera.lifecycle.ProcessCameraProvider
import com.pelsania.app.ui.compare.GridDrawable
import com.pelsania.app.ui.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowCameraCharacteristics
import org.robolectric.shadows.ShadowToast
import org.robolectric.shadows.StreamConfigurationMapBuilder
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CameraTest : AppTestSupport() {

    /**
     * Shared by the camera tests: launch, then navigate to the camera destination through the
     * generated dashboard action.
     */
    private fun openCamera() {
        launch()
        navController.navigate(DashboardFragmentDirections.actionDashboardToCamera())
        idle()
    }

    @Test
    fun refusedPermissionGivesItsMessage() {
        openCamera()
        // The screen asks for the permission itself, and the shadow records that request, so the
        // test can check that only CAMERA was asked for.
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        // Feeds a denial back with the screen's own request code, as the system would after the
        // user refused.
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("Camera permission is required", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingCameraGivesItsMessageAndCaptureTellsSoToo() {
        // Permission is granted but no camera is registered, so CameraX enumerates no devices.
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openCamera()
        waitFor(30000) { ShadowToast.getTextOfLatestToast() == "No cameras available" }
        // Cleared so that the next assertion can only see a toast produced by the capture click.
        ShadowToast.reset()
        view<View>(R.id.captureButton).performClick()
        assertEquals("No cameras available", ShadowToast.getTextOfLatestToast())
        // With no camera the capture never starts, so the progress overlay stays hidden.
        assertEquals(View.GONE, view<View>(R.id.progressLayout).visibility)
    }

    /** CameraX keeps one provider per process; the next test starts from a new one. */
    @After
    fun shutDownCameraX() {
        // getInstance gives a future, and both get calls block, so shutdown has finished before
        // the next test builds a provider.
        ProcessCameraProvider.getInstance(context).get().shutdownAsync().get()
    }

    /** A back camera as Robolectric's CameraManager serves it, for a fresh CameraX. */
    private fun addBackCamera() {
        // Shutting down first ensures that the provider created when the screen opens enumerates
        // the camera added below.
        shutDownCameraX()
        // 0x21, 0x22 and 0x23 are the HAL formats of JPEG, PRIVATE and YUV_420_888.
        val characteristics = ShadowCameraCharacteristics.newCameraCharacteristics()
        shadowOf(characteristics).set(CameraCharacteristics.LENS_FACING, CameraCharacteristics.LENS_FACING_BACK)
        shadowOf(characteristics).set(CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL, CameraCharacteristics.INFO_SUPPORTED_HARDWARE_LEVEL_FULL)
        shadowOf(characteristics).set(CameraCharacteristics.SENSOR_ORIENTATION, 90)
        val sizes = StreamConfigurationMapBuilder.newBuilder()
        // Each of the three formats offers the same single 320 x 240 output size.
        for (format in listOf(0x21, 0x22, 0x23)) sizes.addOutputSize(format, Size(320, 240))
        shadowOf(characteristics).set(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP, sizes.build())
        // Registered under camera id "0". Permission is granted afterwards so the screen can open
        // it without a request.
        shadowOf(context.getSystemService(CameraManager::class.java)).addCamera("0", characteristics)
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
    }

    @Test
    fun captureWithABackCameraShowsItsProgress() {
        addBackCamera()
        openCamera()
        // Waits until the one available camera reports OPEN, so the capture click reaches an
        // opened camera.
        waitFor(30000) {
            ProcessCameraProvider.getInstance(context).get().availableCameraInfos.singleOrNull()
                ?.cameraState?.value?.type == CameraState.Type.OPEN
        }
        view<View>(R.id.captureButton).performClick()
        // Checked straight after the click, before any capture result can arrive, so this sees the
        // in-flight progress state.
        assertEquals(View.VISIBLE, view<View>(R.id.progressLayout).visibility)
        assertEquals("Capturing photo...", view<android.widget.TextView>(R.id.progressText).text.toString())
    }

    @Test
    fun overlaysToggleAndBackLeavesTheCamera() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openCamera()
        // Each container click toggles its overlay, so the second grid click below hides the grid
        // again.
        view<View>(R.id.gridButtonContainer).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.gridOverlay).visibility)
        assertTrue(view<View>(R.id.gridOverlay).background is GridDrawable)
        view<View>(R.id.guideButtonContainer).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.alignmentGuideHorizontal).visibility)
        view<View>(R.id.horizontalScaleButtonContainer).performClick()
        view<View>(R.id.verticalScaleButtonContainer).performClick()
        assertEquals(View.VISIBLE, view<View>(R.id.verticalScaleOverlay).visibility)
        view<View>(R.id.gridButtonContainer).performClick()
        assertEquals(View.GONE, view<View>(R.id.gridOverlay).visibility)

        // The toolbar's up button must pop the camera destination back to the dashboard.
        clickToolbarBack()
        assertEquals(R.id.navigation_dashboard, navController.currentDestination?.id)
    }

    @Test
    fun compareLiveCameraFadesTheBaselineOnlyWhileItRuns() {
        addBackCamera()
        launch()
        // storedImage runs after launch but before navigate, because the action's argument is
        // evaluated first.
        navController.navigate(DashboardFragmentDirections.actionDashboardToCompare(storedImage("Bridge").id))
        idle()
        // Reused twice below. Resetting toasts first means the wait only matches a setup toast
        // that this run produced.
        val startLive = {
            ShadowToast.reset()
            view<View>(R.id.fabAddComparison).performClick()
            idle()
            chooseItem(0) // Live Camera
            waitFor(30000) { ShadowToast.getTextOfLatestToast() == "Live camera setup completed" }
        }
        startLive()
        // Progress 40 gives a baseline alpha of 0.4, so the fade is progress / 100 while the live
        // preview runs.
        view<SeekBar>(R.id.opacitySeekBar).progress = 40
        assertEquals(0.4f, view<View>(R.id.baselineImage).alpha, 0.001f)
        // A second FAB click stops the live camera: the preview is hidden and the baseline goes
        // back to full opacity.
        view<View>(R.id.fabAddComparison).performClick() // stop
        assertEquals(View.GONE, view<View>(R.id.liveCameraPreview).visibility)
        assertEquals(1f, view<View>(R.id.baselineImage).alpha)

        // Leaving at once: the screen's delayed check comes after its view is gone.
        startLive()
        clickToolbarBack()
        // Advances the paused clock by 2 s so the screen's delayed check runs after its view has
        // been destroyed. The test passes if that does not crash and the dashboard stays current.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2))
        assertEquals(R.id.navigation_dashboard, navController.currentDestination?.id)
    }
}

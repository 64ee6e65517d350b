package com.pelsania.app

import android.Manifest
import android.content.pm.PackageManager
import android.view.View
import com.pelsania.app.ui.compare.GridDrawable
import com.pelsania.app.ui.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraTest : AppTestSupport() {

    private fun openCamera() {
        launch()
        navController.navigate(DashboardFragmentDirections.actionDashboardToCamera())
        idle()
    }

    @Test
    fun refusedPermissionGivesItsMessage() {
        openCamera()
        val request = shadowOf(activity).lastRequestedPermission
        assertEquals(Manifest.permission.CAMERA, request.requestedPermissions.single())
        activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, intArrayOf(PackageManager.PERMISSION_DENIED))
        idle()
        assertEquals("Camera permission is required", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun missingCameraGivesItsMessageAndCaptureTellsSoToo() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openCamera()
        waitFor(30000) { ShadowToast.getTextOfLatestToast() == "No cameras available" }
        ShadowToast.reset()
        view<View>(R.id.captureButton).performClick()
        assertEquals("No cameras available", ShadowToast.getTextOfLatestToast())
        assertEquals(View.GONE, view<View>(R.id.progressLayout).visibility)
    }

    @Test
    fun overlaysToggleAndBackLeavesTheCamera() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openCamera()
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

        clickToolbarBack()
        assertEquals(R.id.navigation_dashboard, navController.currentDestination?.id)
    }
}

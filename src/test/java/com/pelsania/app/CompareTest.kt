/*
 * Robolectric tests of the compare screen, using native graphics so that images decode and
 * drawables really paint into bitmaps. openCompare stores a baseline that has a real file and
 * navigates to compare with its id. The floating add button opens a chooser whose entries the
 * tests pick by index: 0 is Live Camera, 1 is Take Photo and 2 is Phone Gallery. The tests blend a
 * picked overlay through the opacity bar, toggle each layer, and return or go to the camera. They
 * also save a comparison session through CompareViewModel and read it back through
 * ImageRepository.
 */
package com.pelsania.app

import android.Manifest
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.View
import android.widget.ImageView
import android.widget.SeekBar
import com.pelsania.app.repository.ImageRepository
import com.pelsania.app.ui.compare.CompareViewModel
import com.pelsania.app.ui.compare.GridDrawable
import com.pelsania.app.ui.compare.HorizontalScaleDrawable
import com.pelsania.app.ui.compare.ScaleDrawable
import com.pelsania.app.ui.compare.VerticalScaleDrawable
import com.pelsania.app.ui.dashboard.DashboardFragmentDirections
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.util.concurrent.CountDownLatch
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class CompareTest : AppTestSupport() {

    /**
     * Returns the baseline id so that callers can compare it with navigation arguments.
     */
    private fun openCompare(): Long {
        val image = storedImage("Bridge")
        launch()
        navController.navigate(DashboardFragmentDirections.actionDashboardToCompare(image.id))
        idle()
        return image.id
    }

    @Test
    fun compareLoadsBaselineAndBlendsAPickedPhoneImage() {
        openCompare()
        val baseline = view<ImageView>(R.id.baselineImage)
        // The baseline loads off the main thread, so the test polls until the view has a drawable.
        waitFor { baseline.drawable != null }

        view<View>(R.id.fabAddComparison).performClick()
        idle()
        chooseItem(2) // Phone Gallery
        // The picker started by choosing Phone Gallery is answered with a fresh JPEG.
        answerPicker(imageFile("overlay.jpg"))
        val overlay = view<ImageView>(R.id.comparisonImage)
        assertEquals(View.VISIBLE, overlay.visibility)
        waitFor { overlay.drawable != null }
        // A newly picked overlay starts fully opaque.
        assertEquals(1.0f, overlay.alpha)

        // Progress 40 gives an overlay alpha of 0.4 and a label of "40%", so both follow progress
        // as a percentage.
        view<SeekBar>(R.id.opacitySeekBar).progress = 40
        assertEquals(0.4f, overlay.alpha, 0.001f)
        assertEquals("40%", view<android.widget.TextView>(R.id.opacityValue).text.toString())

        // The overlay button only hides and shows the overlay; after two clicks the same image is
        // visible again.
        view<View>(R.id.overlayButtonContainer).performClick()
        assertEquals(View.GONE, overlay.visibility)
        view<View>(R.id.overlayButtonContainer).performClick()
        assertEquals(View.VISIBLE, overlay.visibility)
    }

    @Test
    fun layersShowAndHide() {
        openCompare()
        // Each toggle button is mapped to the layer it shows. The guide is checked through its
        // vertical line.
        val layers = mapOf(
            R.id.gridButtonContainer to R.id.gridOverlay,
            R.id.horizontalScaleButtonContainer to R.id.horizontalScaleOverlay,
            R.id.verticalScaleButtonContainer to R.id.verticalScaleOverlay,
            R.id.guideButtonContainer to R.id.alignmentGuideVertical
        )
        // Every layer starts hidden: the first click shows it and the second hides it again, so
        // all of them are hidden when the loop ends.
        for ((button, layer) in layers) {
            view<View>(button).performClick()
            assertEquals(View.VISIBLE, view<View>(layer).visibility)
            view<View>(button).performClick()
            assertEquals(View.GONE, view<View>(layer).visibility)
        }
        // All layers are hidden after the loop, so one more click shows each of them and lets the
        // type of its background drawable be checked.
        view<View>(R.id.gridButtonContainer).performClick()
        assertTrue(view<View>(R.id.gridOverlay).background is GridDrawable)
        view<View>(R.id.horizontalScaleButtonContainer).performClick()
        assertTrue(view<View>(R.id.horizontalScaleOverlay).background is HorizontalScaleDrawable)
        view<View>(R.id.verticalScaleButtonContainer).performClick()
        assertTrue(view<View>(R.id.verticalScaleOverlay).background is VerticalScaleDrawable)
    }

    @Test
    fun backReturnsToDashboard() {
        openCompare()
        clickToolbarBack()
        assertEquals(R.id.navigation_dashboard, navController.currentDestination?.id)
    }

    @Test
    fun liveCameraWithoutACameraSaysSoAndKeepsTheComparisonImage() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        openCompare()
        view<View>(R.id.fabAddComparison).performClick()
        idle()
        chooseItem(2) // Phone Gallery
        answerPicker(imageFile("overlay.jpg"))
        view<View>(R.id.fabAddComparison).performClick()
        idle()
        chooseItem(0) // Live Camera
        waitFor(30000) { ShadowToast.getTextOfLatestToast() == "No cameras available" }
        assertEquals(View.VISIBLE, view<View>(R.id.comparisonImage).visibility)
        assertEquals(View.GONE, view<View>(R.id.liveCameraPreview).visibility)
    }

    @Test
    fun scaleNumbersAreDrawnInsideTheScale() {
        for (horizontal in listOf(true, false)) {
            // A new ARGB_8888 bitmap is fully transparent, so any pixel that is not 0 was painted
            // by the drawable.
            val bitmap = Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888)
            // The same class draws both scales; its flag chooses whether it runs along the
            // horizontal or the vertical edge.
            ScaleDrawable(context, horizontal).apply { setBounds(0, 0, 400, 400) }.draw(Canvas(bitmap))
            // The axis and its ticks take the last 30 px along the edge; the numbers stand before them.
            val numbers = (0 until 400).any { along -> (0 until 368).any { across ->
                bitmap.getPixel(if (horizontal) along else across, if (horizontal) across else along) != 0
            } }
            assertTrue("horizontal=$horizontal", numbers)
        }
    }

    @Test
    fun takePhotoOpensTheCameraForTheBaseline() {
        shadowOf(context).grantPermissions(Manifest.permission.CAMERA)
        val id = openCompare()
        view<View>(R.id.fabAddComparison).performClick()
        idle()
        // Take Photo navigates to the camera and passes this baseline's id as imageId.
        chooseItem(1) // Take Photo
        assertEquals(R.id.navigation_camera, navController.currentDestination?.id)
        assertEquals(id, navController.currentBackStackEntry?.arguments?.getLong("imageId"))
    }

    @Test
    fun savedComparisonSessionIsReadBack() {
        val image = storedImage("Bridge")
        val overlay = File(imageFile("session.jpg").path!!)
        // The callback arrives from background work. result is written before countDown, so it is
        // visible once await returns.
        val saved = CountDownLatch(1)
        var result = false
        // Saves opacity 0.4, with the grid shown and the alignment guide hidden.
        CompareViewModel(context).saveComparisonSession(image.id, overlay.absolutePath, 0.4f, true, false) {
            result = it
            saved.countDown()
        }
        // Fails if the callback has not come within 10 s.
        assertTrue(saved.await(10, TimeUnit.SECONDS))
        assertTrue(result)
        val session = runBlocking { ImageRepository(context).getComparisonSessions(image.id) }.single()
        assertEquals(0.4f, session.opacity)
        assertTrue(session.showGrid)
        assertEquals(false, session.showAlignmentGuide)
        // Comparing lengths rather than paths lets the test hold whether the session keeps the
        // given path or a copied file.
        assertEquals(overlay.length(), File(session.comparisonImagePath).length())
    }
}

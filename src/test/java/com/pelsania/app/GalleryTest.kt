/*
 * Robolectric tests of the gallery screen, which lists stored baselines newest first and shows a
 * details dialog with compare and map buttons when a row is tapped. Selection and deletion go
 * through a popup menu opened from the screen's title bar. menu invokes the popup's listener
 * directly with the wanted item. The last test enters the gallery from compare's chooser (entry 3,
 * App Gallery), where tapping a row returns to compare with that image as the overlay. Lists fill
 * from the database asynchronously, so rows waits for an exact item count before laying the list
 * out.
 */
package com.pelsania.app

import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.pelsania.app.ui.dashboard.DashboardFragmentDirections
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowPopupMenu
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class GalleryTest : AppTestSupport() {

    /**
     * Waiting for an exact count keeps the test from reading rows while the list is only partly
     * loaded.
     */
    private fun rows(count: Int): List<View> {
        val list = view<RecyclerView>(R.id.galleryRecyclerView)
        waitFor { list.adapter?.itemCount == count }
        return rows(list)
    }

    private fun openGallery() {
        launch()
        // Clicks the bottom navigation item that opens the gallery destination.
        view<View>(R.id.navigation_gallery).performClick()
        idle()
    }

    private fun menu(itemId: Int) {
        view<View>(R.id.screen_title_bar).performClick()
        val popup = ShadowPopupMenu.getLatestPopupMenu()
        // Calls the popup's item listener directly with the item found by id, as a tap on that
        // entry would.
        shadowOf(popup).onMenuItemClickListener.onMenuItemClick(popup.menu.findItem(itemId))
        idle()
    }

    @Test
    fun galleryListsEveryBaselineWithItsDateAndDetails() {
        // An accuracy of 8 m must be shown as "Good (±8m)" in the details dialog.
        val first = storedImage("North wall", locationAccuracy = 8f)
        storedImage("South wall")
        openGallery()
        val rows = rows(2)
        // The rows were stored today, so each must show today's date as yyyy-MM-dd in the default
        // locale.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(Date())
        rows.forEach { assertEquals(today, it.findViewById<TextView>(R.id.imageDate)!!.text.toString()) }

        rows[1].performClick() // newest first: North wall is second
        idle()
        val dialog = latestDialog()
        assertEquals(first.name, dialog.findViewById<TextView>(R.id.dialogImageName)!!.text.toString())
        assertEquals("Good (±8m)", dialog.findViewById<TextView>(R.id.dialogImageAccuracy)!!.text.toString())
        // This image has no coordinates, so the map button is hidden.
        assertEquals(View.GONE, dialog.findViewById<View>(R.id.dialogViewOnMapButton)!!.visibility)
        dialog.findViewById<View>(R.id.dialogCompareButton)!!.performClick()
        idle()
        assertEquals(R.id.navigation_compare, navController.currentDestination?.id)
        assertEquals(first.id, navController.currentBackStackEntry?.arguments?.getLong("baselineImageId"))
    }

    @Test
    fun itemCompareButtonOpensCompare() {
        val image = storedImage("Gate")
        openGallery()
        rows(1)[0].findViewById<View>(R.id.compareButton)!!.performClick()
        idle()
        assertEquals(R.id.navigation_compare, navController.currentDestination?.id)
        assertEquals(image.id, navController.currentBackStackEntry?.arguments?.getLong("baselineImageId"))
    }

    @Test
    fun viewOnMapOpensTheImagesCoordinates() {
        val image = storedImage("Tower")
        // Coordinates are written straight through the DAO before the gallery opens, so the map
        // button is offered.
        io { database.baselineImageDao().updateImage(image.copy(latitude = 48.5, longitude = 2.25, locationName = "48.500000, 2.250000")) }
        openGallery()
        rows(1)[0].performClick()
        idle()
        latestDialog().findViewById<View>(R.id.dialogViewOnMapButton)!!.performClick()
        val intent = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, intent.action)
        // Both the position and the query come from latitude and longitude, printed as Kotlin
        // Double values (48.5 and 2.25).
        assertEquals("geo:48.5,2.25?q=48.5,2.25", intent.data.toString())
    }

    @Test
    fun selectedImageIsDeletedAfterConfirmation() {
        storedImage("Keep")
        val doomed = storedImage("Delete me")
        openGallery()
        menu(R.id.action_select)
        val rows = rows(2)
        // Select mode shows a check mark on every row.
        assertEquals(View.VISIBLE, rows[0].findViewById<View>(R.id.selectionCheck)!!.visibility)
        rows[0].performClick() // newest first: "Delete me"
        idle()
        // The title changes to the number of selected items.
        assertEquals("1 selected", view<TextView>(R.id.screen_title).text.toString())
        menu(R.id.action_delete)
        // Confirms the deletion dialog opened by the Delete menu item.
        clickPositive()
        waitFor { io { database.baselineImageDao().getAllImages() }.map { it.name } == listOf("Keep") }
        // Deleting from the gallery also removes the image file.
        assertTrue(!java.io.File(doomed.imagePath).exists())
        waitFor { view<RecyclerView>(R.id.galleryRecyclerView).adapter?.itemCount == 1 }
    }

    @Test
    fun imagePickedFromCompareBecomesItsOverlay() {
        val baseline = storedImage("Baseline")
        storedImage("Later photo")
        launch()
        navController.navigate(DashboardFragmentDirections.actionDashboardToCompare(baseline.id))
        idle()
        view<View>(R.id.fabAddComparison).performClick()
        idle()
        // App Gallery navigates to the gallery so that an image can be picked for the running
        // comparison.
        chooseItem(3) // App Gallery
        assertEquals(R.id.navigation_gallery, navController.currentDestination?.id)
        // Row 0 is the newest, "Later photo". Tapping it pops back to compare with that image as
        // the overlay.
        rows(2)[0].performClick()
        idle()
        assertEquals(R.id.navigation_compare, navController.currentDestination?.id)
        val overlay = view<ImageView>(R.id.comparisonImage)
        assertEquals(View.VISIBLE, overlay.visibility)
        waitFor { overlay.drawable != null }
    }
}

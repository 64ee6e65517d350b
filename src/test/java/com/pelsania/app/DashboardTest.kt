/*
 * Robolectric tests of the dashboard's baseline list. Adding goes through the add button's chooser
 * (0 is camera, 1 is phone gallery), then the picker answered with a Uri, then the name and
 * description dialog confirmed with its positive button. The save finishes in the background, so
 * the tests poll the DAO with waitFor before checking the stored row, its files and the bound list
 * rows. The tests also cover a cancelled pick, tapping a row to open compare, editing and deleting
 * from the long-press menu, and the error toast when the picked file cannot be read.
 */
package com.pelsania.app

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class DashboardTest : AppTestSupport() {

    /**
     * Waits until the adapter has at least one item, then lays the list out so that row 0 is
     * bound.
     */
    private fun firstRow(): View {
        val list = view<RecyclerView>(R.id.images_recycler_view)
        waitFor { list.adapter!!.itemCount > 0 }
        return rows(list)[0]
    }

    private fun fillForm(name: String, description: String) {
        // Fills in the add or edit form in the latest dialog and confirms it; this only works
        // while that form is the latest dialog.
        val dialog = latestDialog()
        dialog.findViewById<EditText>(R.id.name_edit_text)!!.setText(name)
        dialog.findViewById<EditText>(R.id.description_edit_text)!!.setText(description)
        clickPositive(dialog)
    }

    @Test
    fun phoneGalleryPickIsSavedWithFileThumbnailSizeAndDimensions() {
        launch()
        view<View>(R.id.add_baseline_button).performClick()
        idle()
        chooseItem(1) // Phone Gallery
        // The 64 x 48 source must be stored as width 64 and height 48.
        answerPicker(imageFile(width = 64, height = 48))
        fillForm("Front door", "Morning light")

        waitFor { io { database.baselineImageDao().getImageCount() } == 1 }
        val saved = io { database.baselineImageDao().getAllImages() }.single()
        assertEquals("Front door", saved.name)
        assertEquals("Morning light", saved.description)
        assertEquals(64, saved.width)
        assertEquals(48, saved.height)
        assertEquals(File(saved.imagePath).length(), saved.fileSize)
        assertTrue(saved.fileSize > 0)
        assertTrue(File(saved.thumbnailPath!!).length() > 0)
        // No location is stored because this test neither turns on the save_location setting nor
        // grants the location permission.
        assertNull(saved.latitude)
        // The list refreshes on its own after the save, so the test waits for the new name to be
        // bound in the first row.
        waitFor { firstRow().findViewById<android.widget.TextView>(R.id.image_name)!!.text == "Front door" }
    }

    @Test
    fun cancelledPickSavesNothing() {
        launch()
        view<View>(R.id.add_baseline_button).performClick()
        idle()
        chooseItem(1)
        answerPicker(null)
        // A cancelled pick closes the chooser and shows no form, so nothing reaches the DAO.
        assertFalse(latestDialog().isShowing)
        assertEquals(0, io { database.baselineImageDao().getImageCount() })
    }

    @Test
    fun cameraChoiceOpensCameraForANewBaseline() {
        launch()
        view<View>(R.id.add_baseline_button).performClick()
        idle()
        chooseItem(0)
        assertEquals(R.id.navigation_camera, navController.currentDestination?.id)
        // An imageId of -1 tells the camera that it is taking a new baseline rather than one for
        // an existing image.
        assertEquals(-1L, navController.currentBackStackEntry?.arguments?.getLong("imageId"))
    }

    @Test
    fun tapOpensCompareForTheImage() {
        val image = storedImage("Garden")
        launch()
        firstRow().performClick()
        idle()
        assertEquals(R.id.navigation_compare, navController.currentDestination?.id)
        // Compare receives the tapped row's image id under baselineImageId.
        assertEquals(image.id, navController.currentBackStackEntry?.arguments?.getLong("baselineImageId"))
    }

    @Test
    fun longPressEditsNameAndDeleteRemovesRowAndFiles() {
        val image = storedImage("Garden")
        launch()
        firstRow().performLongClick()
        idle()
        // The long-press menu offers Edit at index 0 and Delete at index 1.
        chooseItem(0) // Edit
        fillForm("Garden in May", "edited")
        waitFor { io { database.baselineImageDao().getImageById(image.id) }?.name == "Garden in May" }

        firstRow().performLongClick()
        idle()
        chooseItem(1) // Delete
        // Delete asks for confirmation in a second dialog, which is now the latest one.
        clickPositive() // confirmation
        waitFor { io { database.baselineImageDao().getImageCount() } == 0 }
        // Deleting removes the stored image file as well as the row.
        assertFalse(File(image.imagePath).exists())
        waitFor { view<View>(R.id.empty_state).visibility == View.VISIBLE }
    }

    @Test
    fun failedSaveShowsTheViewModelsError() {
        launch()
        view<View>(R.id.add_baseline_button).performClick()
        idle()
        chooseItem(1)
        // This Uri names a file that was never written, so reading the picked image fails.
        answerPicker(android.net.Uri.fromFile(File(context.cacheDir, "missing.jpg")))
        fillForm("Missing", "")
        waitFor { org.robolectric.shadows.ShadowToast.getTextOfLatestToast() == "Failed to save image. Please try again." }
        assertEquals(0, io { database.baselineImageDao().getImageCount() })
    }
}

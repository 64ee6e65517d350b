/*
 * Robolectric tests that start the app through AppTestSupport's helpers and check the start
 * destination, switching screens with bottom navigation, and the dashboard's list, title count and
 * empty state. Baselines stored with storedImage before launch form each test's data, and the
 * helper waitFor covers data that loads asynchronously. NATIVE graphics mode renders views with
 * real graphics under Robolectric.
 */
package com.pelsania.app

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.pelsania.app.ui.dashboard.DashboardFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode

@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppStartTest : AppTestSupport() {

    @Test
    fun startOpensDashboardAndBottomNavigationSwitchesScreens() {
        launch()
        assertEquals(R.id.navigation_dashboard, navController.currentDestination?.id)
        assertTrue(currentFragment<androidx.fragment.app.Fragment>() is DashboardFragment)

        // The loop ends back on the dashboard, so returning to the start screen is checked as
        // well.
        for (id in listOf(R.id.navigation_gallery, R.id.navigation_settings, R.id.navigation_dashboard)) {
            view<View>(id).performClick()
            idle()
            assertEquals(id, navController.currentDestination?.id)
        }
    }

    @Test
    fun dashboardListsTheFiveNewestBaselinesAndTheTotal() {
        (1..6).forEach { storedImage("Scene $it") }
        // Six baselines are stored but only five rows are expected, because the list holds the
        // five newest while the title counts all six.
        launch()
        val list = view<RecyclerView>(R.id.images_recycler_view)
        waitFor { list.adapter?.itemCount == 5 }
        val names = rows(list).map { it.findViewById<android.widget.TextView>(R.id.image_name)!!.text.toString() }
        // Newest first: the baselines are stored in a quick loop, so this order also depends on
        // the id DESC tie-break for equal createdAt values.
        assertEquals(listOf("Scene 6", "Scene 5", "Scene 4", "Scene 3", "Scene 2"), names)
        // The total of 6 appears in the header title text.
        assertTrue(view<android.widget.TextView>(R.id.screen_title).text.contains("6"))
        assertEquals(View.GONE, view<View>(R.id.empty_state).visibility)
    }

    @Test
    fun dashboardShowsEmptyStateWithoutBaselines() {
        launch()
        // The empty state appears only after the load finishes, so the test waits for it rather
        // than checking at once.
        waitFor { view<View>(R.id.empty_state).visibility == View.VISIBLE }
        assertEquals(View.GONE, view<View>(R.id.images_recycler_view).visibility)
    }
}

/*
 * Shared base for Robolectric tests that start MainActivity through its whole lifecycle and then
 * drive it by steps of the main looper. A test calls launch first, because the view, navigation,
 * fragment and picker helpers all read the activity that launch stores. The dialog helpers act on
 * the most recently shown dialog, and answerPicker answers the most recently started
 * activity-for-result, so each must follow the click that opened it. DAO calls go through io to
 * reach Dispatchers.IO. After every test, closeDatabase stops Glide, closes the database and nulls
 * AppDatabase's static INSTANCE field by reflection.
 */
package com.pelsania.app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.net.Uri
import android.os.Looper
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import com.bumptech.glide.Glide
import com.pelsania.app.data.AppDatabase
import com.pelsania.app.data.BaselineImage
import org.junit.After
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

/**
 * Starts MainActivity as the launcher would and drives it. Each test gets a fresh database.
 */
abstract class AppTestSupport {
    /**
     * A getter rather than a stored value, so every access returns the Application that
     * Robolectric set up for the running test.
     */
    val context: android.app.Application get() = RuntimeEnvironment.getApplication()
    /**
     * getDatabase is called again on each access, so after closeDatabase has nulled INSTANCE the
     * next access does not receive the closed object.
     */
    val database: AppDatabase get() = AppDatabase.getDatabase(context)

    /**
     * Only launch assigns this field, so any helper that reads it before launch throws
     * UninitializedPropertyAccessException.
     */
    lateinit var activity: MainActivity

    fun launch(): MainActivity {
        // setup() takes the activity through create, start, post-create, resume and visible, and
        // idle then runs the work those steps posted, such as fragment transactions.
        activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        idle()
        return activity
    }

    /**
     * Finds the NavHostFragment by id on each read, so it stays correct after navigation has
     * replaced fragments.
     */
    val navController: NavController
        get() = (activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment).navController

    /**
     * The !! makes a wrong or absent id fail at this call instead of at a later use of the view.
     */
    fun <T : android.view.View> view(id: Int): T = activity.findViewById<T>(id)!!

    /**
     * primaryNavigationFragment is the destination fragment currently shown by the nav host. The
     * cast is unchecked, so a wrong T only fails at the point where the result is used as that
     * type.
     */
    @Suppress("UNCHECKED_CAST")
    fun <T : Fragment> currentFragment(): T =
        activity.supportFragmentManager.findFragmentById(R.id.nav_host_fragment)!!.childFragmentManager.primaryNavigationFragment as T

    /** Room refuses the main thread, which is the test's. */
    fun <T> io(block: () -> T): T = runBlocking(Dispatchers.IO) { block() }

    /**
     * Runs only the main-looper tasks that are due now; delayed tasks need idleFor, as CameraTest
     * uses.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** Runs the main looper until the condition holds; background work goes on meanwhile. */
    fun waitFor(timeoutMs: Long = 15000, condition: () -> Boolean) {
        // The deadline comes from wall-clock time because background threads run on real time, not
        // on Robolectric's paused clock.
        val end = System.currentTimeMillis() + timeoutMs
        while (true) {
            // Idling comes before each test of the condition, so results that background threads
            // posted to the main thread get delivered first.
            idle()
            if (condition()) return
            // The condition has already been tested once before this check, so a deadline that has
            // passed ends the loop with an IllegalStateException and not with an extra round.
            check(System.currentTimeMillis() < end) { "condition not met in $timeoutMs ms" }
            // A short sleep gives background threads time to work between polls.
            Thread.sleep(20)
        }
    }

    /** A JPEG file of the given size, as a picker would hand it over. */
    fun imageFile(name: String = "picked.jpg", width: Int = 64, height: Int = 48): Uri {
        // With the defaults this is a solid red 64 x 48 bitmap. DashboardTest checks that these
        // sizes are stored as the image's width and height.
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        val file = File(context.cacheDir, name)
        // JPEG at quality 90; use closes the stream, so the file is complete before its Uri is
        // returned.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, 90, it) }
        return Uri.fromFile(file)
    }

    /** A stored baseline with a real image file, as ImageRepository.saveImage leaves it. */
    fun storedImage(name: String, fileSize: Long = 0, locationAccuracy: Float? = null): BaselineImage {
        // Under the app's external files directory, in images/<name>.jpg.
        val file = File(context.getExternalFilesDir(null), "images/$name.jpg")
        file.parentFile!!.mkdirs()
        // The JPEG is first written to the cache dir as "<name>.jpg" and then copied here, with
        // overwrite so that reused names in one run do not fail.
        File(imageFile("$name.jpg").path!!).copyTo(file, overwrite = true)
        val image = BaselineImage(
            name = name, description = "$name description", imagePath = file.absolutePath,
            fileSize = fileSize, locationAccuracy = locationAccuracy
        )
        // insertImage returns the new row id, and copying it into the result lets tests compare
        // against navigation arguments and DAO lookups.
        return image.copy(id = io { database.baselineImageDao().insertImage(image) })
    }

    fun clickToolbarBack() {
        val toolbar = view<androidx.appcompat.widget.Toolbar>(R.id.toolbar)
        (0 until toolbar.childCount).map(toolbar::getChildAt).first { it is android.widget.ImageButton }.performClick()
        idle()
    }

    /** The rows of a list, laid out on a 1080 x 4000 screen so every one is bound. */
    fun rows(list: androidx.recyclerview.widget.RecyclerView): List<android.view.View> {
        // Unattached Robolectric views are never laid out, so the RecyclerView has no children
        // until it is measured and laid out on a screen tall enough to hold every row.
        list.measure(
            android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY),
            android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY)
        )
        list.layout(0, 0, 1080, 4000)
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    /**
     * Throws ClassCastException if the latest dialog is not an androidx AlertDialog.
     */
    fun latestDialog(): AlertDialog = ShadowDialog.getLatestDialog() as AlertDialog

    /** Picks an entry of the latest dialog's list. */
    fun chooseItem(index: Int) {
        val list: ListView = latestDialog().listView
        // Builds the row view from the adapter and passes it with the index and item id, as a real
        // tap on the list entry would.
        list.performItemClick(list.adapter.getView(index, null, list), index, list.adapter.getItemId(index))
        idle()
    }

    fun clickPositive(dialog: Dialog = latestDialog()) {
        (dialog as AlertDialog).getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        idle()
    }

    /** Answers the activity's last started activity-for-result (a picker) with the given Uri. */
    fun answerPicker(uri: Uri?) {
        val shadow = shadowOf(activity)
        val request = shadow.nextStartedActivityForResult
        // A null Uri answers RESULT_CANCELED, and anything else answers RESULT_OK. In both cases
        // an Intent whose data is that Uri is delivered to the request's original intent.
        shadow.receiveResult(request.intent, if (uri == null) Activity.RESULT_CANCELED else Activity.RESULT_OK, Intent().setData(uri))
        idle()
    }

    @After
    fun closeDatabase() {
        // Glide keeps a process-wide singleton, and tearing it down keeps one test's image loads
        // from reaching the next test.
        Glide.tearDown()
        database.close()
        // INSTANCE is static, so the receiver passed to set is null; setAccessible is needed
        // because the field is not public.
        AppDatabase::class.java.getDeclaredField("INSTANCE").apply { isAccessible = true }.set(null, null)
    }
}

/*
 * Hosts two supplies popups on a bare AppCompatActivity and checks what they hold. After each
 * show, the main looper is idled so the fragment transaction runs and the popup gets its view. One
 * case recreates the activity to check that the sheet rebuilds its content from its arguments; the
 * other checks that a tap sets the popup's view model.
 */
package com.elsavo.app.v2.popup

import android.os.Looper
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import com.application.services.partner.R
import com.elsavo.app.v2.beans.GSTConsentPopupData
import com.elsavo.app.v2.locationaccuracy.HPLocationAddressPopup
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The supplies module's consent sheet and address popup. */
@RunWith(RobolectricTestRunner::class)
class UniversalBottomSheetTest {
    @Test
    fun theSheetStillShowsItsDataAfterARotation() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        // The data travels only in the arguments bundle, which the fragment manager keeps across a
        // recreate; the sheet must read its title back from it.
        UniversalBottomSheet().apply { arguments = bundleOf("HP_UNIVERSAL_BS_DATA_KEY" to GSTConsentPopupData(title = "Add your GST number")) }
            .show(controller.get().supportFragmentManager, UniversalBottomSheet.TAG)
        shadowOf(Looper.getMainLooper()).idle()
        // recreate destroys the activity and builds a new one, so the sheet found by its tag
        // afterwards is a restored instance, not the one shown above.
        controller.recreate()
        shadowOf(Looper.getMainLooper()).idle()
        val sheet = controller.get().supportFragmentManager.findFragmentByTag(UniversalBottomSheet.TAG) as UniversalBottomSheet
        assertEquals("Add your GST number", sheet.requireView().findViewById<TextView>(R.id.title).text.toString())
        controller.destroy()
    }

    @Test
    fun tappingTheAccurateCardRecordsTheAnswer() {
        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val popup = HPLocationAddressPopup().also { it.show(controller.get().supportFragmentManager, "address") }
        shadowOf(Looper.getMainLooper()).idle()
        // The popup's binding exists only once the looper has been idled after show.
        popup.binding.yesMcv.performClick()
        // Checked without waiting, so the click must set isAccurate synchronously.
        assertEquals(true, popup.viewModel.isAccurate.value)
        controller.destroy()
    }
}

/*
 * Shows a BoxDialog under the app theme and checks its binding. The title is shown, a blank
 * subtitle and an unset negative button stay GONE, and a positive tap reports BUTTON_POSITIVE to
 * the listener and dismisses the dialog. The kit's context is set by hand before the dialog is
 * built.
 */
package com.application.services.uikit

import android.app.Application
import android.content.DialogInterface
import android.os.Looper
import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.test.core.app.ApplicationProvider
import com.application.services.partner.R
import com.application.services.uikit.customviews.BoxDialog
import com.application.services.uikit.utils.ResourceUtils2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * Runs with a plain Application, so nothing from the app's own start happens unless the test does
 * it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BoxDialogTest {
    private val app: Application = ApplicationProvider.getApplicationContext()

    @Test
    fun positiveButtonReportsItsIdThenDismissesAndMissingTextsStayHidden() {
        // What MerchantApp.onCreate does for the kit.
        ResourceUtils2.mContext = app
        val clicks = mutableListOf<Int>()
        // A subtitle of a single space counts as missing and must hide tvSubTitle.
        val dialog = BoxDialog(ContextThemeWrapper(app, R.style.AppTheme), title = "Close outlet?", subtitle = " ")
        // The listener receives the id of the button that was tapped.
        dialog.setPositiveButtonListener("Yes", null) { clicks += it }
        dialog.show()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals("Close outlet?", dialog.binding.tvTitle.text.toString())
        assertEquals(View.GONE, dialog.binding.tvSubTitle.visibility)
        assertEquals(View.GONE, dialog.binding.btnNegative.visibility)
        assertTrue(dialog.isShowing)

        dialog.binding.btnPositive.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Exactly one click is recorded, carrying the positive button's id.
        assertEquals(listOf(DialogInterface.BUTTON_POSITIVE), clicks)
        assertFalse(dialog.isShowing)
    }
}

/*
 * Drives the debug settings screen through its dialogs and checks what each one stores in
 * AppPreferences. open() hosts a DebugFragment and runs the main looper until it is shown. Each
 * test clicks a row and answers the AlertDialog that row opens: answerDialog fills that dialog's
 * SushiTextInputFields in order and presses its positive button. The tests then read the stored
 * preference or the latest toast.
 */
package com.application.services.partner.ui.fragments

import android.content.DialogInterface
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import com.application.services.partner.utils.AppPreferences
import com.zomato.sushilib.molecules.inputfields.SushiTextInputField
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.Duration

/** The debug settings screen: the server it points at is changed through its dialogs, and a ZDev url must be one of the allowed hosts. */
@RunWith(RobolectricTestRunner::class)
class DebugScreenTest {

    private fun open(): DebugFragment {
        val host = Robolectric.buildActivity(ScreenHost::class.java).setup().get()
        val screen = DebugFragment()
        host.openFragment(screen)
        // Runs the pending fragment transaction so the screen's binding is populated before a test
        // reads it.
        shadowOf(Looper.getMainLooper()).idle()
        return screen
    }

    /**
     * Finds the input fields depth first, which fixes the order in which answerDialog's values are
     * matched to them.
     */
    private fun fieldsIn(view: View): List<SushiTextInputField> = when (view) {
        is SushiTextInputField -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { fieldsIn(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** Fills the latest dialog's fields in order and presses its positive button. */
    private fun answerDialog(vararg values: String) {
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        // zip pairs fields and values by position and stops at the shorter list, so a surplus
        // field is left empty and a surplus value is ignored.
        fieldsIn(dialog.window!!.decorView).zip(values).forEach { (field, value) -> field.editText!!.setText(value) }
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        shadowOf(Looper.getMainLooper()).idle()
    }

    @Test
    fun stagingIsSetFromItsDialog() {
        val binding = open().binding
        assertEquals("Production", binding.tvStaging.text.toString())
        // The version text is passed as the assertion message, so a failure shows what was
        // actually displayed.
        assertTrue(binding.appVersion.text.toString(), binding.appVersion.text.endsWith("(542)"))

        binding.setStaging.performClick()
        answerDialog("Stage-1")

        assertTrue(AppPreferences.getPreferenceBoolean("staging_enabled"))
        // The name is typed as "Stage-1" and stored as "stage-1", so the stored base url is
        // lowercased.
        assertEquals("stage-1", AppPreferences.getPreferenceString("staging_base_url"))
    }

    @Test
    fun appVersionIsStoredFromItsDialog() {
        open().binding.appVersion.performClick()
        answerDialog("600")
        // 542 is only the fallback here, so the assertion proves that 600 was actually written.
        assertEquals(600, AppPreferences.getPreferenceInt("debug_app_version_code", 542))
    }

    @Test
    fun zdevUrlOutsideTheAllowedHostsIsRefused() {
        val binding = open().binding
        val defaultEndpoint = "https://api.partner.example/"

        binding.setZdev.performClick()
        answerDialog("https://api.elsewhere.com", "dev", "secret")
        assertEquals("Zdev Url is not in proper format", ShadowToast.getTextOfLatestToast())
        // The refused url leaves api_end_point unset, so the read falls back to defaultEndpoint.
        assertEquals(defaultEndpoint, AppPreferences.getPreferenceString("api_end_point", defaultEndpoint))

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        // Staging is switched on first so the test can show that accepting a ZDev url turns it
        // off.
        AppPreferences.storeBoolean("staging_enabled", true)
        binding.setZdev.performClick()
        answerDialog("https://api.service.example/V2/", "dev", "secret")
        // The path is stored lowercased, so "V2" becomes "v2".
        assertEquals("https://api.service.example/v2/", AppPreferences.getPreferenceString("api_end_point"))
        assertEquals("dev", AppPreferences.getPreferenceString("basic_auth_username"))
        assertFalse(AppPreferences.getPreferenceBoolean("staging_enabled"))
    }
}

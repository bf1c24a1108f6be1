package com.application.services.partner.ui.fragments

import android.os.Looper
import android.view.View
import android.widget.LinearLayout
import com.application.services.partner.R
import com.application.services.partner.utils.AppPreferences
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The NPS survey (deep link nps): a score must be picked before it can be sent; a sent score is remembered and the opener told. */
@RunWith(RobolectricTestRunner::class)
class NpsTest {

    class Host : ScreenHost(), NPSListener {
        var submitted = 0
        override fun onNpsSubmitted() {
            submitted++
        }
    }

    @Test
    fun aPickedScoreIsSentOnce() {
        val host = Robolectric.buildActivity(Host::class.java).setup().get()
        val survey = NPSFragment.newInstance("deeplink").also { it.listener = host }
        host.openFragment(survey)
        shadowOf(Looper.getMainLooper()).idle()
        val submit = survey.requireView().findViewById<View>(R.id.npsSubmit)
        assertFalse(submit.isEnabled)

        val before = System.currentTimeMillis()
        survey.requireView().findViewById<LinearLayout>(R.id.npsScale).getChildAt(7).performClick()
        assertTrue(submit.isEnabled)
        submit.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(7, survey.score)
        assertEquals(1, host.submitted)
        assertTrue(AppPreferences.getPreferenceLong("nps_submit_ts", 0L) >= before)
    }
}

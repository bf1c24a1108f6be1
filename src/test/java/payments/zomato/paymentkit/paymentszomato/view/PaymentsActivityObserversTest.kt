/*
 * Calls PaymentsActivityPackageObserver.onChanged by hand on a created PaymentsActivity. Built
 * with 1 and given a Bundle, the observer ends the activity with that bundle as an OK result.
 * Built with 0 and given PackageIntentData, it starts the named package with a VIEW intent for the
 * given URI. Robolectric's shadow records the result and the started activity, so nothing really
 * leaves the screen.
 */
package payments.zomato.paymentkit.paymentszomato.view

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import payments.zomato.paymentkit.models.PackageIntentData

@RunWith(RobolectricTestRunner::class)
class PaymentsActivityObserversTest {

    /**
     * Only create() runs, not start or resume; that is enough for the shadow to record finish, the
     * result and started activities.
     */
    private fun screen(): PaymentsActivity = Robolectric.buildActivity(PaymentsActivity::class.java).create().get()

    @Test
    fun aPaymentsResultGoesBackToTheOpenerAndTheScreenCloses() {
        val activity = screen()
        PaymentsActivityPackageObserver(activity, 1).onChanged(Bundle().apply { putString("status", "success") })
        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        assertEquals("success", shadowOf(activity).resultIntent.getStringExtra("status"))
    }

    @Test
    fun aPaymentAppsIntentOpensThatApp() {
        val activity = screen()
        PaymentsActivityPackageObserver(activity, 0).onChanged(PackageIntentData("com.example.upi", "upi://pay?pa=shop@bank&am=10"))
        // The shadow records the intent and request code without launching anything, so the
        // package need not be installed.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(PaymentsActivity.REQUEST_PAYMENT_APP, started.requestCode)
        assertEquals(Intent.ACTION_VIEW, started.intent.action)
        assertEquals(Uri.parse("upi://pay?pa=shop@bank&am=10"), started.intent.data)
        assertEquals("com.example.upi", started.intent.`package`)
    }
}

package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import com.application.services.partner.R
import com.elsavo.app.hpuikit.HPToastPOJO
import com.elsavo.app.hpuikit.models.CTAAction
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * Checks where the outlet is: the device's location (after the permission ask) or a place searched for; the point
 * found goes back to the caller (result 402, "intent_latitude"/"intent_longitude"). [ctaAction] (extra "cta_action")
 * is the server action that opened the page, whose tracking the search tap sends.
 */
class HpCurrentLocationCheckActivity : BaseHPActivity() {

    var ctaAction: CTAAction? = null

    /** The point waiting to be handed back. */
    var pendingLocation: Pair<Double, Double>? = null

    val locationUtility = LocationUtility(this) { lat, lng -> onLocationResult(lat, lng) }

    val searchLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != RESULT_LOCATION) return@registerForActivityResult
            onLocationResult(result.data?.getDoubleExtra("intent_latitude", 0.0), result.data?.getDoubleExtra("intent_longitude", 0.0))
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_current_location_check)
        @Suppress("DEPRECATION")
        ctaAction = intent.getParcelableExtra("cta_action")
    }

    /** Hands the point back and closes; without one the merchant is asked to try again. */
    fun onLocationResult(latitude: Double?, longitude: Double?) {
        if (latitude == null || longitude == null) {
            pendingLocation = null
            showToast(HPToastPOJO("Please retry"))
            return
        }
        pendingLocation = latitude to longitude
        setResult(RESULT_LOCATION, Intent().putExtra("intent_latitude", latitude).putExtra("intent_longitude", longitude))
        finish()
    }

    companion object {
        /** The result code the module's location pages answer a point with. */
        const val RESULT_LOCATION = 402
    }
}

/*
 * Joins the device location and the place search to HpMapLocationVM and turns the model's outcome
 * into the page result. A device fix calls updateLocation with isCurrent true, while a search pick
 * goes through onLocationPicked with false. Both launchers are created as properties, which
 * registerForActivityResult needs to happen before the activity starts.
 */
package com.elsavo.app.v2.locationaccuracy

import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.elsavo.app.v2.base.BaseHPActivity

/**
 * The outlet's point and address: from the device's location or a place searched for; the address confirmed goes
 * back to the caller (result 402, [HPLocationAddressPopup.createResult]'s extras) or, for a sign-up, is saved first.
 */
class HpMapLocationActivity : BaseHPActivity() {

    /**
     * Activity-scoped, so it survives rotation.
     */
    val viewModel: HpMapLocationVM by lazy { ViewModelProvider(this)[HpMapLocationVM::class.java] }

    /**
     * A fix with a null coordinate is dropped and no message is shown.
     */
    val locationUtility = LocationUtility(this) { lat, lng ->
        if (lat != null && lng != null) viewModel.updateLocation(lat, lng, true)
    }

    val searchLocationLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode != HpCurrentLocationCheckActivity.RESULT_LOCATION) return@registerForActivityResult
            // A null data Intent gives nulls, so nothing moves; a missing extra instead reads as
            // 0.0.
            viewModel.onLocationPicked(result.data?.getDoubleExtra("intent_latitude", 0.0), result.data?.getDoubleExtra("intent_longitude", 0.0), false)
        }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_hp_map_location)
        // Reads the arguments before any observer is attached.
        viewModel.onArguments(intent.extras)
        viewModel.toastData.observe(this) { showToast(it) }
        // LiveData hands its last value to new observers, so a re-created page with a result
        // already set finishes again straight away.
        viewModel.resultData.observe(this) { result ->
            setResult(HpCurrentLocationCheckActivity.RESULT_LOCATION, Intent().putExtras(result))
            finish()
        }
    }
}

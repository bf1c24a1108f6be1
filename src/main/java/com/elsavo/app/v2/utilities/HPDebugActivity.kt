/*
 * Lets the user view and switch the API base URL between a dev and a live address kept in
 * ApiConfig. onCreate makes sure a URL is set, touches the lazy binding to set the layout, checks
 * the matching option and wires the listeners. It then shows a pincode popup unless one is already
 * attached.
 */
package com.elsavo.app.v2.utilities

import android.os.Bundle
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.application.services.partner.ui.fragments.EnvironmentCheckListener
import com.elsavo.app.databinding.ActivityHpDebugBinding
import com.elsavo.app.hpuikit.organism.popups.HPPincodePopup
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.nps.ViewClickDispatcher
import com.elsavo.network.ApiConfig

class HPDebugActivity : BaseHPActivity() {

    /**
     * First access inflates the layout and sets it as the content view.
     */
    private val binding: ActivityHpDebugBinding by lazy {
        DataBindingUtil.inflate<ActivityHpDebugBinding>(
            layoutInflater,
            R.layout.activity_hp_debug,
            null,
            false
        ).apply {
            setContentView(root)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This reads and may write the shared ApiConfig, so just opening this screen sets the live
        // URL for every other reader of baseUrl.
        var environmentBaseUrl = ApiConfig.baseUrl

        // Fall back to the live environment when no base url has been set yet.
        if (environmentBaseUrl == null) {
            ApiConfig.baseUrl = "https://api.service.example/"
            environmentBaseUrl = ApiConfig.baseUrl

        }
        binding.apply {
            toolbar.setOnClickListener(ViewClickDispatcher(this@HPDebugActivity, 28))
            DEV_URL.apply {
                text = "https://devapi.service.example/"
                // This is an exact string match, so a base URL for the same host without the
                // trailing slash leaves both options unchecked.
                isChecked = "https://devapi.service.example/" == environmentBaseUrl
            }
            LIVE_URL.apply {
                text = "https://api.service.example/"
                isChecked = "https://api.service.example/" == environmentBaseUrl
            }
            disableGroup.apply {
                // A disabled view gets no clicks, so the listener set below fires only after the
                // group is enabled.
                isEnabled = false
            }
            environmentGroup.apply { setOnCheckedChangeListener(EnvironmentCheckListener(binding, 1)) }
            disableGroup.apply {
                setOnClickListener(
                    EnvironmentApplyListener(
                        binding,
                        "https://devapi.service.example/",
                        "https://api.service.example/",
                        this@HPDebugActivity,
                        2
                    )
                )
            }
        }

        // Shown on onCreate when not already restored, after all environment controls are wired.
        if (supportFragmentManager.findFragmentByTag(HPPincodePopup::class.java.name) == null) {
            val hPPinNoDialog = HPPincodePopup()
            // This tag must equal the one looked up above, or a restored popup would be shown a
            // second time.
            hPPinNoDialog.show(supportFragmentManager, HPPincodePopup::class.java.name)
        }
    }
}

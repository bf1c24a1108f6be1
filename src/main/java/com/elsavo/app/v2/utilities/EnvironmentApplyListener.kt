package com.elsavo.app.v2.utilities

import android.app.Activity
import android.view.View
import com.elsavo.app.databinding.ActivityHpDebugBinding
import com.elsavo.network.ApiConfig

/**
 * The supplies debug page's button under its server radios ([binding]; [type] 2): the checked radio's server
 * ([devUrl] or [liveUrl]) becomes the supplies server ([ApiConfig.baseUrl]) and the page ([activity]) closes.
 */
class EnvironmentApplyListener(
    private val binding: ActivityHpDebugBinding,
    private val devUrl: String,
    private val liveUrl: String,
    private val activity: Activity,
    private val type: Int
) : View.OnClickListener {
    override fun onClick(view: View?) {
        ApiConfig.baseUrl = if (binding.DEV_URL.isChecked) devUrl else liveUrl
        activity.finish()
    }
}

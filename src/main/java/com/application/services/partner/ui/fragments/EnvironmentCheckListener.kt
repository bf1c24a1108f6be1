package com.application.services.partner.ui.fragments

import android.widget.RadioGroup
import com.elsavo.app.databinding.ActivityHpDebugBinding
import com.elsavo.network.ApiConfig

/**
 * The debug pages' server pickers; [type] picks the page. 1: the supplies debug page's dev/live radios ([binding]),
 * whose checked one's address becomes the supplies server ([ApiConfig.baseUrl]).
 */
class EnvironmentCheckListener(private val binding: ActivityHpDebugBinding, private val type: Int) : RadioGroup.OnCheckedChangeListener {

    override fun onCheckedChanged(group: RadioGroup?, checkedId: Int) {
        when (type) {
            1 -> when (checkedId) {
                binding.DEV_URL.id -> ApiConfig.baseUrl = binding.DEV_URL.text.toString()
                binding.LIVE_URL.id -> ApiConfig.baseUrl = binding.LIVE_URL.text.toString()
            }
        }
    }
}

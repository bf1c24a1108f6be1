package com.application.services.partner.ads.view

import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import com.application.services.uikit.video.toro.PlayerSelector

/** Back from a full-screen video: the ads home's list videos play again. */
class IntentResultHandler(private val fragment: AdsHomeFragment) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        fragment.binding?.rvAds?.setPlayerSelector(PlayerSelector.DEFAULT)
    }
}

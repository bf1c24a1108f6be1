/*
 * Opens the full-screen video screen from the listing fragment, passing the video config as intent
 * extras.
 */
package com.elsavo.app.v2.listing

import android.content.Intent
import com.elsavo.app.video.HPFullScreenVideoActivity

internal class FullScreenVideoLauncher(private val fragment: HPListingFragment) :
    Function1<HPFullScreenVideoActivity.FullScreenVideoConfig?, Unit> {
    override fun invoke(config: HPFullScreenVideoActivity.FullScreenVideoConfig?) {
        // Without an activity nothing is launched; a null config still launches, with all extras
        // null.
        fragment.activity?.let {
            val intent = Intent(it, HPFullScreenVideoActivity::class.java)
            intent.putExtra("url", config?.video)
            intent.putExtra("current_duration", config?.duration)
            intent.putExtra("mute", config?.isMute)
            intent.putExtra("tracking", config?.videoTrackingParams)
            // The result returns to the fragment under request code 4200.
            fragment.startActivityForResult(intent, 4200)
        }
    }

}

package com.zomato.android.zcommons.referralScratchCard

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/** Hosts the scratch card page ([ReferralScratchCardFragment]); [PageType] names which page it shows. */
class ReferralScratchCardActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(android.R.id.content, ReferralScratchCardFragment().apply { arguments = intent.extras })
                .commit()
        }
    }

    /** The kind of scratch card page: the new-user rewards page lays its header out centred. */
    enum class PageType {
        NU_REWARDS,
    }
}

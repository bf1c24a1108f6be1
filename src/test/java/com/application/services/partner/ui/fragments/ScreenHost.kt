package com.application.services.partner.ui.fragments

import android.net.Uri
import android.os.Bundle
import android.widget.FrameLayout
import com.application.services.partner.R
import com.application.services.partner.ui.activities.BaseActivity

/** A host of the app's screens as the deep-link router opens them (BaseActivity's container); it keeps the links it is asked to open. */
open class ScreenHost : BaseActivity() {
    val links = mutableListOf<Uri?>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(FrameLayout(this).apply { id = R.id.container })
    }

    override fun routeDeepLink(uri: Uri?, bundle: Bundle?) {
        links += uri
    }
}

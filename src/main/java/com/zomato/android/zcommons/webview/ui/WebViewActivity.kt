package com.zomato.android.zcommons.webview.ui

import android.os.Bundle
import android.view.View
import com.application.services.partner.R
import com.elsavo.app.v2.widgets.hpcagetory.WidgetClickListener
import com.zomato.android.zcommons.baseinterface.BaseActivity

/** A screen that shows one web page in its fragment container, under a toolbar whose back icon leaves it. */
abstract class WebViewActivity : BaseActivity() {

    /** Whether the toolbar keeps its own background; a screen that draws the page under it clears it. */
    open val hasActionBarBackground: Boolean = true

    /** Adds the page's fragment; [bundle] is the saved state, null on a first start. */
    abstract fun openWebFragment(bundle: Bundle?)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_web_view)
        findViewById<View>(R.id.back_icon).setOnClickListener(WidgetClickListener(this, 27))
        openWebFragment(savedInstanceState)
    }
}

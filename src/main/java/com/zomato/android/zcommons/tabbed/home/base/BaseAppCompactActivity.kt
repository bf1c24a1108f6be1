package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import com.zomato.android.zcommons.baseinterface.BaseActivity

/**
 * A commons kit screen: it runs under the module tag its starter puts in the "KeyCommonsTag"
 * extra, which its fragments and click handlers are looked up by.
 */
abstract class BaseAppCompactActivity : BaseActivity() {

    /** The module tag from the starting intent; null when the starter gave none. */
    var currentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        currentTag = intent?.getStringExtra("KeyCommonsTag")
        super.onCreate(savedInstanceState)
    }
}

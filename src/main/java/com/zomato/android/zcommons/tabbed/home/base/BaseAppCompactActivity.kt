package com.zomato.android.zcommons.tabbed.home.base

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity

/**
 * A commons kit screen: it runs under the module tag its starter puts in the "KeyCommonsTag"
 * extra, which its fragments and click handlers are looked up by.
 */
abstract class BaseAppCompactActivity : AppCompatActivity() {

    /** The module tag from the starting intent; null when the starter gave none. */
    var currentTag: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        currentTag = intent?.getStringExtra("KeyCommonsTag")
        super.onCreate(savedInstanceState)
    }
}

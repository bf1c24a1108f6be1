package com.zomato.chatsdk.activities

import android.os.Bundle
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.appcompat.app.AppCompatActivity

/**
 * The chat's feedback page: a scrolling column of input rows ([inputsContainer]); only what the kit's click
 * handlers reach is here (its back arrow goes back).
 */
class FeedbackActivity : AppCompatActivity() {

    /** The page's input rows. */
    var inputsContainer: LinearLayout? = null
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val container = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        inputsContainer = container
        setContentView(ScrollView(this).apply { addView(container) })
    }

    companion object
}

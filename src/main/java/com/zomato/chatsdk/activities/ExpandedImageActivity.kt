package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.appcompat.app.AppCompatActivity
import com.application.services.partner.R
import com.bumptech.glide.Glide

/**
 * A chat image shown full screen: the image at the extra "image_path", entered through a shared-element transition
 * named by "transition_name"; the close icon goes back the same way.
 */
class ExpandedImageActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_chat_expanded_image)
        val imageView = findViewById<ImageView>(R.id.expanded_image)
        imageView.transitionName = intent.getStringExtra("transition_name")
        Glide.with(this).load(intent.getStringExtra("image_path")).into(imageView)
        findViewById<View>(R.id.expanded_image_close).setOnClickListener { handleCloseClick(this) }
    }

    companion object {
        @JvmStatic
        fun handleCloseClick(activity: ExpandedImageActivity) {
            activity.supportFinishAfterTransition()
        }
    }
}

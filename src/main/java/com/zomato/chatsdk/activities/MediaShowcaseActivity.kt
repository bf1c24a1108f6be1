/*
 * Builds a scrolling column from the launching intent's extras, all at once in onCreate: a
 * vertical LinearLayout inside a ScrollView gets a full-width image for each attachment, loaded
 * with Glide, and a name label under it when the file has a name.
 */
package com.zomato.chatsdk.activities

import android.os.Bundle
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.bumptech.glide.Glide
import com.zomato.chatsdk.chatuikit.molecules.data.ChatMoleculeData

/**
 * A message's attachments shown one under another, titled by the extra "HEADER_TEXT": each file's picture (its
 * placeholder, else the file itself) and name, from the list in "ATTACHMENT_DATA".
 */
class MediaShowcaseActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Without the extra, the activity keeps its default title.
        intent.getStringExtra("HEADER_TEXT")?.let { title = it }
        val list = LinearLayout(this).apply { orientation = LinearLayout.VERTICAL }
        setContentView(ScrollView(this).apply { addView(list) })
        // An extra that is not a List gives null, and nothing is shown; items that are not
        // ChatMoleculeData are dropped instead of failing the cast.
        @Suppress("DEPRECATION")
        val attachments = (intent.getSerializableExtra("ATTACHMENT_DATA") as? List<*>)?.filterIsInstance<ChatMoleculeData>()
        attachments?.forEach { attachment ->
            val image = ImageView(this).apply { adjustViewBounds = true }
            list.addView(image, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            // The placeholder image's url is used first, and the file path only when that url is
            // null.
            Glide.with(this).load(attachment.image?.url ?: attachment.filePath).into(image)
            attachment.fileName?.let { name -> list.addView(TextView(this).apply { text = name }) }
        }
    }
}

package com.zomato.chatsdk.activities.fragments

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.MediaController
import android.widget.VideoView
import androidx.fragment.app.Fragment

/** Full-screen preview of a chat video (its address in the "video_url" argument), played with the system controls. */
class VideoPreviewFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        VideoView(inflater.context).apply {
            setMediaController(MediaController(inflater.context).also { it.setAnchorView(this) })
            arguments?.getString(ARG_VIDEO_URL)?.let { setVideoURI(Uri.parse(it)) }
            setOnPreparedListener { start() }
        }

    companion object {
        const val ARG_VIDEO_URL = "video_url"
    }
}

package com.zomato.android.zmediakit.photos.photos.view

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.Fragment

/** The media picker's photo page: its image ([imageView]) is hidden once the page is laid out. */
class PhotosFragment : Fragment() {

    var imageView: ImageView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ImageView(inflater.context).also { imageView = it }
}

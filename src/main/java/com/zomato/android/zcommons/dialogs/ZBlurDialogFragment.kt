package com.zomato.android.zcommons.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView

/** A dialog over a blurred screen showing a list ([rv]), whose height is capped once laid out. */
open class ZBlurDialogFragment : DialogFragment() {

    lateinit var rv: RecyclerView

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        RecyclerView(inflater.context).also { rv = it }
}

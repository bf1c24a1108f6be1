package com.application.services.partner.zmfeaturetour.databinding

import android.view.View
import androidx.viewbinding.ViewBindings

/** The child of [root] with [id]; a missing one throws, naming the id, as generated bindings do. */
internal fun <T : View> requireChild(root: View, id: Int): T =
    ViewBindings.findChildViewById<T>(root, id)
        ?: throw NullPointerException("Missing required view with ID: " + root.resources.getResourceName(id))

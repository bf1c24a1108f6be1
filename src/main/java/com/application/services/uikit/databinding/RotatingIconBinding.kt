package com.application.services.uikit.databinding

import android.view.View
import androidx.viewbinding.ViewBinding

/** The row of an expandable title whose icon turns as it opens; the icon is handed to the holder. */
class RotatingIconBinding(val rootView: View) : ViewBinding {
    override fun getRoot(): View = rootView

    companion object {
        @JvmStatic
        fun bind(rootView: View): RotatingIconBinding = RotatingIconBinding(rootView)
    }
}

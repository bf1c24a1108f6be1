package com.application.services.partner.databinding

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewbinding.ViewBinding
import com.application.services.partner.R

/**
 * The binding that the pages made only of their root share: variant 0 is the empty page
 * (fragment_empty), 1 the bottom sheet's container (fragment_container).
 */
class FragmentContainerBinding(private val rootView: ConstraintLayout, val variant: Int) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): FragmentContainerBinding =
            FragmentContainerBinding(inflater.inflate(R.layout.fragment_container, parent, false) as ConstraintLayout, 1)
    }
}

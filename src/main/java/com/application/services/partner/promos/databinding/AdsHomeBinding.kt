package com.application.services.partner.promos.databinding

import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentContainerView
import androidx.viewbinding.ViewBinding
import com.application.services.partner.ui.customviews.ncv.NoContentView
import com.application.services.uikit.video.toro.widget.Container

/** The ads home's create tab (layout ads_info_fragment): the products' list, its loader and no-content state, a container for pages over it. */
class AdsHomeBinding(
    private val rootView: ConstraintLayout,
    val adsHomeContainer: FragmentContainerView,
    val noContent: NoContentView,
    val pbLoading: ProgressBar,
    val rvAds: Container,
) : ViewBinding {
    override fun getRoot(): ConstraintLayout = rootView
}

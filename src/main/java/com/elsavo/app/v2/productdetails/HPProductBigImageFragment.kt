package com.elsavo.app.v2.productdetails

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpProductBigImageBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter
import kotlinx.parcelize.Parcelize

/**
 * A product's pictures full size over the product page: the pager of big images ([imagesAdapter]) over the strip of
 * the product's images ([widgetAdapter]), opened at the picture its arguments ("PRODUCT_BIG_IMAGE_INFO") name.
 */
class HPProductBigImageFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpProductBigImageBinding

    val imagesAdapter = BigImagesAdapter()

    val widgetAdapter = HPWidgetAdapter()

    /** Scrolls the strip so the picked image is in its middle. */
    val smoothScrollerLazy = lazy { CenterSmoothScroller(requireContext()) }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(getThemedInflater(inflater), R.layout.fragment_hp_product_big_image, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.viewPager.adapter = imagesAdapter
        binding.recyclerView.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.recyclerView.adapter = widgetAdapter
        @Suppress("DEPRECATION")
        val info = arguments?.getParcelable<HPProductImageBigInfo>("PRODUCT_BIG_IMAGE_INFO")
        info?.let { binding.viewPager.post(PagerPostRunnable(binding.viewPager, it.position, 0)) }
    }

    /** The picture the page opens at. */
    @Parcelize
    class HPProductImageBigInfo(val position: Int) : Parcelable

    companion object {
        const val TAG = "HPProductBigImageFragment"
    }
}

/*
 * Sets up the v2 full-size image screen. The view is inflated with the themed inflater, then the
 * slider gets a BigImagesAdapter and the image strip gets a horizontal LinearLayoutManager with an
 * HPWidgetAdapter. Neither adapter is given data here.
 */
package com.elsavo.app.v2.productdetailsv2

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpProductBigImageV2Binding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.productdetails.BigImagesAdapter
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/**
 * The v2 product page's pictures full size: the slider of big images ([imagesAdapter]) over the strip of the
 * product's images ([widgetAdapter]).
 */
class HPProductBigImageV2Fragment : BaseHPFragment() {

    /**
     * Set in onCreateView; reading it earlier throws.
     */
    lateinit var binding: FragmentHpProductBigImageV2Binding

    /**
     * Created on first read, in onViewCreated, and then kept for the fragment's life, so a
     * recreated view reuses the same adapter.
     */
    val imagesAdapter = lazy { BigImagesAdapter() }

    val widgetAdapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpProductBigImageV2Binding.inflate(getThemedInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.vpImageSlider.adapter = imagesAdapter.value
        binding.imagesRv.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.HORIZONTAL, false)
        binding.imagesRv.adapter = widgetAdapter
    }
}

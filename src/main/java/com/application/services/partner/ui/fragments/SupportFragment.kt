package com.application.services.partner.ui.fragments

import android.os.Bundle
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.ViewModelProvider
import com.application.services.partner.R
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.utils.AppPreferences

/**
 * The help centre the "support" link opens while the support module is not installed: the root
 * of the help tree (the outlet's support config names it; the backend's own root otherwise) with
 * the options under it.
 */
class SupportFragment : BaseFragment(R.layout.fragment_support) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[SupportViewModel::class.java]
        val progressBar = view.findViewById<ProgressBar>(R.id.supportProgressBar)
        val options = view.findViewById<LinearLayout>(R.id.supportOptions)
        viewModel.optionDetailEvent.observe(viewLifecycleOwner) { option ->
            progressBar.isVisible = false
            option?.title?.text?.let { view.findViewById<TextView>(R.id.supportTitle).text = it }
            options.removeAllViews()
            option?.subOptions.orEmpty().forEach { subOption ->
                options.addView(TextView(view.context).apply {
                    text = subOption.title?.text
                    textSize = 16f
                    setPadding(0, 24, 0, 24)
                })
            }
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { message ->
            progressBar.isVisible = false
            if (!message.isNullOrBlank()) Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
        }
        if (savedInstanceState == null) viewModel.fetchOption(AppPreferences.getSupportData()?.rootOptionId)
    }
}

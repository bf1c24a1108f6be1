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
import com.application.services.partner.support.screens.raiseticketbs.RaiseTicketBottomSheet
import com.application.services.partner.support.ui.viewrenderers.SupportOptionData
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.support.utils.SupportActionUtils
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.partner.utils.AppPreferences

/**
 * The help centre the "support" link opens while the support module is not installed: the root
 * of the help tree (the outlet's support config names it; the backend's own root otherwise) with
 * the options under it. An option opens the options under it (a live order's, its option page on that order; one fetched by its page's
 * action, "api", that page); one that raises a ticket opens the raise-ticket sheet,
 * and the raised ticket is told.
 */
class SupportFragment : BaseFragment(R.layout.fragment_support), BottomSheetListener {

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
                    setOnClickListener {
                        if (subOption.orderId != null || subOption.action?.value == "api") SupportActionUtils().openOption(this@SupportFragment, SupportOptionData(subOption),
                            arrayListOf(subOption.title?.text?.toString().orEmpty()), null, null, option?.id, subOption.title?.text?.toString(), "support")
                        else if (subOption.type != "raise_ticket") viewModel.fetchOption(subOption.id)
                        else subOption.title?.text?.toString().let { title ->
                            RaiseTicketBottomSheet.newInstance(
                                title, option?.title?.text?.toString(), title, null, null, null, subOption.id, title
                            ).show(childFragmentManager, "RaiseTicketBottomSheet")
                        }
                    }
                })
            }
        }
        viewModel.toastEvent.observe(viewLifecycleOwner) { message ->
            progressBar.isVisible = false
            if (!message.isNullOrBlank()) Toast.makeText(view.context, message, Toast.LENGTH_SHORT).show()
        }
        if (savedInstanceState == null) viewModel.fetchOption(AppPreferences.getSupportData()?.rootOptionId)
    }

    override fun showTicketRaisedDialog(ticketId: String?) {
        Toast.makeText(requireContext(), getString(R.string.ticket_raised_successfully, ticketId), Toast.LENGTH_LONG).show()
    }
}

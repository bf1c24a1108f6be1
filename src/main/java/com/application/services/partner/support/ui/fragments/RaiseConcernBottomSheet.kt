/*
 * Shows a bottom sheet that loads concern options for a tab, lists them as selectable reasons and
 * submits a ticket with the chosen reason. On view creation it observes the view model's
 * ticket-params load, toggling a progress bar, showing errors, and on success storing the ticket
 * params on the view model and binding the reasons and primary button. The primary button's click
 * reads those stored params, the selected reason and the entered text, then hands the submission
 * result to TicketSubmitHandler. Until a load succeeds, the partner id, category and order id are
 * sent as null or empty.
 */
package com.application.services.partner.support.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.data.Resource.ResourceStatus
import com.application.services.partner.support.databinding.RaiseConcernBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.model.WinbackRaiseConcern
import com.application.services.partner.support.ui.viewmodels.RaiseConcernViewModel
import com.application.services.partner.ui.fragments.BaseBottomSheetFragment
import com.application.services.partner.utils.StringUtils
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.LayoutConfigData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

class RaiseConcernBottomSheet : BaseBottomSheetFragment() {

    companion object {

        /**
         * Bundle keys read by the lazy argument properties below, so whoever creates this sheet
         * must put its arguments under these same strings.
         */
        private const val TAB_ID = "tabId"
        private const val TYPE = "type"
        private const val POSITION = "position"
    }

    /**
     * Created on first use, which must happen after attachment because requireContext throws when
     * the fragment has no context.
     */
    private val viewModel: RaiseConcernViewModel by lazy {
        ViewModelProvider(this, ViewModelFactory(requireContext()))[RaiseConcernViewModel::class.java]
    }


    /**
     * Cleared in onDestroy; every use goes through safe calls, so late callbacks do nothing
     * instead of crashing.
     */
    var binding: RaiseConcernBinding? = null
    /**
     * Used only when rgReasons is null; it stays -1 here, and getOrNull(-1) returns null, so the
     * issue description becomes empty.
     */
    private var selectedIndex: Int = -1
    private val tabId: String? by lazy {
        arguments?.getString(TAB_ID)
    }
    private val type: String? by lazy {
        arguments?.getString(TYPE)
    }
    /**
     * getInt returns 0 for a missing key, so this is null only when the arguments bundle itself is
     * null.
     */
    private val position: Int? by lazy {
        arguments?.getInt(POSITION)
    }

    // Half of the screen height
    override fun getPeekHeight(rootView: View): Int {
        val displayMetrics = ResourceUtils2.mContext.resources.displayMetrics
        // A 1920 px tall screen gives a peek height of 960 px.
        return (displayMetrics.heightPixels * 0.5f).roundToInt()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = RaiseConcernBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroy() {
        super.onDestroy()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Without a tab id nothing is loaded, and only the close and submit buttons are wired.
        tabId?.let { id ->
            viewModel.loadTicketParamsSuspend(id, type).observe(viewLifecycleOwner) { resource ->
                when (resource.status) {
                    ResourceStatus.LOADING -> {
                        binding?.progressBar?.visibility = View.VISIBLE
                    }

                    ResourceStatus.ERROR -> {
                        binding?.progressBar?.visibility = View.GONE
                        context?.let { ctx ->
                            ViewUtils2.showError(ctx, resource.message)
                        }
                    }

                    ResourceStatus.SUCCESS -> {
                        binding?.progressBar?.visibility = View.GONE
                        // A null payload leaves the ticket params null and produces an empty
                        // reason list.
                        val winbackData = resource.data as WinbackRaiseConcern?
                        viewModel.ticketParams = winbackData?.ticketParams

                        viewLifecycleOwner.lifecycleScope.launch(Dispatchers.Main){
                            // Each option maps to one title, empty if missing, so list positions
                            // match the option indices used on submit.
                            binding?.rgReasons?.bindOptions(winbackData?.options.orEmpty().map { it.title?.getValue().orEmpty() }, true)
                        }

                        binding?.btnPrimary?.let { button ->
                            val model = winbackData?.primaryButton?.buildButtonData()?.apply {
                                layoutConfigData = LayoutConfigData().apply { }
                            }
                            ViewUtils2.bindButtonData(button, model)
                        }
                    }
                }
            }
        }

        binding?.btnPrimary?.let { button ->
            ViewUtils2.setOnClick(button) {
                // The description is the category name, " : " and the chosen option's issue text;
                // a null category is appended as the text "null".
                viewModel
                    .submitConcernSuspend(viewModel.ticketParams?.partnerId,
                        StringUtils.nullSafe(viewModel.ticketParams?.categoryName),
                        buildString {
                            append(viewModel.ticketParams?.categoryName)
                            append(" : ")
                            append(viewModel.winbackData?.options?.getOrNull(binding?.rgReasons?.selectedIndex ?: selectedIndex)?.issueDescription.orEmpty())
                        },
                        binding?.rgReasons?.selectedEditText?.text?.toString().orEmpty(),
                        tabId,
                        viewModel.ticketParams?.orderId
                    ).observe(viewLifecycleOwner, TicketSubmitHandler(this@RaiseConcernBottomSheet))
            }
        }

        binding?.ivClose?.let {
            ViewUtils2.setOnClick(it) {
                // Allowing state loss keeps the dismiss from throwing if the click arrives after
                // the fragment state was saved.
                dismissAllowingStateLoss()
            }
        }
    }
}

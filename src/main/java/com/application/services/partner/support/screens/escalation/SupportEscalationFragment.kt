/*
 * Shows the escalation contacts list and drives it from EscalationViewModel's LiveData: rows,
 * loader, empty state, card visibility, errors and the raised ticket id. An escalate action on a
 * row opens EscalateEmailBodyBottomSheet with that row's data. A non-empty ticket id opens a
 * confirmation dialog. Every observer is tied to viewLifecycleOwner, so updates stop when the view
 * is destroyed.
 */
package com.application.services.partner.support.screens.escalation

import android.os.Bundle
import android.os.Handler
import android.view.View
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.application.services.partner.R
import com.application.services.partner.analytics.AnalyticsEvent2
import com.application.services.partner.support.databinding.SupportEscalationBinding
import com.application.services.partner.support.factories.ViewModelFactory
import com.application.services.partner.support.ui.viewmodels.SupportViewModel
import com.application.services.partner.support.ui.viewrenderers.EscalationPocsItem
import com.application.services.partner.support.ui.viewrenderers.EscalationPocsRenderer
import com.application.services.partner.ui.listeners.BottomSheetListener
import com.application.services.partner.utils.AppPreferences
import com.application.services.uikit.utils.ResourceUtils2
import com.application.services.uikit.utils.ViewUtils2
import com.application.services.uikit.utils.recyclerview.adapter.list.ListAdapter
import com.application.services.uikit.utils.recyclerview.data.list.ListItem
import com.application.services.uikit.utils.recyclerview.helper.list.ListItemListener
import com.google.android.material.snackbar.Snackbar

class SupportEscalationFragment :
    Fragment(com.application.services.partner.zmfeaturesupport.R.layout.fragment_support_escalation),
    ListItemListener,
    BottomSheetListener {
    /**
     * Read once on first access. It is null when the fragment was created without arguments or
     * without this key.
     */
    private val source: String? by lazy {
        arguments?.getString(KEY_SOURCE)
    }

    companion object {
        private const val KEY_SOURCE = "source"

        /**
         * Stores src under KEY_SOURCE, which is the key the lazy source property reads back.
         */
        fun newInstance(src: String?) =
            SupportEscalationFragment().apply {
                arguments = Bundle().apply {
                    putString(KEY_SOURCE, src)
                }
            }
    }

    private var binding: SupportEscalationBinding? = null
    private var viewModel: EscalationViewModel? = null
    private var adapter: ListAdapter? = null

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive, since the fragment
        // can outlive its view.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned after a
        // configuration change.
        viewModel = ViewModelProvider(this, ViewModelFactory(requireContext()))[EscalationViewModel::class.java]
        ViewModelProvider(this, ViewModelFactory(requireContext()))[SupportViewModel::class.java]

        AnalyticsEvent2(
            "se_support_escalation_opened",
            arrayOf(source, AppPreferences.getResId())
        ).send()

        binding = SupportEscalationBinding.bind(view)

        // The fragment is passed to the renderer as its ListItemListener.
        adapter = ListAdapter(arrayListOf(EscalationPocsRenderer(this)))
        binding?.rvPoc?.let {
            it.layoutManager = LinearLayoutManager(requireContext())
            it.adapter = adapter
        }
        binding?.toolbar?.setNavigationOnClickListener {
            activity?.onBackPressed()
        }
        // Null or empty ids are ignored. A non-empty id shows the dialog, which first calls
        // onTicketRaised on the view model.
        viewModel?.ticketId?.observe(
            viewLifecycleOwner,
            ObserverAdapter { ticketId ->
                if (!ticketId.isNullOrEmpty()) showTicketRaisedDialog(ticketId)
            },
        )

        // The snackbar is anchored to this fragment's root view.
        viewModel?.error?.observe(
            viewLifecycleOwner,
            ObserverAdapter { message: String ->
                Snackbar.make(view, message, Snackbar.LENGTH_LONG).show()
            },
        )

        // GONE removes the card from layout rather than just hiding it.
        viewModel?.escalationCardVisible?.observe(
            viewLifecycleOwner,
            ObserverAdapter { visible: Boolean ->
                binding?.cardEscalatation?.visibility = if (visible) View.VISIBLE else View.GONE
            },
        )

        // Each emission replaces the whole list shown by the adapter.
        viewModel?.pocs?.observe(viewLifecycleOwner, ObserverAdapter { rows: List<ListItem> -> adapter?.submitList(rows) })

        viewModel?.showLoader?.observe(
            viewLifecycleOwner,
            ObserverAdapter { show: Boolean ->
                binding?.pbLoader?.visibility = if (show) View.VISIBLE else View.GONE
            },
        )

        viewModel?.showNoContent?.observe(
            viewLifecycleOwner,
            ObserverAdapter { show: Boolean ->
                binding?.ncv?.visibility = if (show) View.VISIBLE else View.GONE
            },
        )
    }

    /**
     * ticketId is inserted into the title; for example "T1" yields the formatted success string
     * with "T1" in it. A null id is passed through to the formatter as it is.
     */
    override fun showTicketRaisedDialog(ticketId: String?) {
        viewModel?.onTicketRaised()
        val title = ResourceUtils2.getFormattedString(
            R.string.ticket_raised_successfully,
            ticketId
        )
        val message = ResourceUtils2.getString2(
            R.string.check_status_all_tickets_support
        )
        val handler = Handler()
        val positiveLabel = ResourceUtils2.getString2(
            R.string.okay
        )

        ViewUtils2.showDialog(
            this,
            title,
            false,
            handler,
            message,
            null,
            0,
            0,
            false,
            {},
            positiveLabel,
            null,
            null,
            null
        )
    }

    /**
     * Anything other than an EscalationPocsItem with action "escalate" is ignored.
     */
    override fun onEscalationAction(item: ListItem?, position: Int, action: String?) {
        if (item is EscalationPocsItem && action == "escalate") {
            val nextLevel = item.pocsData
            nextLevel?.let {
                // Copies the lazily read source once for the bundle.
                val source = this.source

                val sheet = EscalateEmailBodyBottomSheet()
                // The row's poc data, the source and the row position (as "level") travel to the
                // sheet as arguments.
                sheet.arguments = Bundle().apply {
                    putParcelable("escalate", nextLevel)
                    putString("source", source)
                    putInt("level", position)
                }
                // Shown through childFragmentManager, so the sheet is a child of this fragment.
                sheet.show(
                    childFragmentManager,
                    "EscalateEmailBodyBottomSheet"
                )
            }
            // Sent for every escalate tap, even when pocsData is null and no sheet opens. Position
            // 2 is logged as "2".
            AnalyticsEvent2(
                "se_escalation_button_tapped",
                arrayOf(source, AppPreferences.getResId(), position.toString())
            ).send()
        }
    }

    /**
     * Intentionally does nothing; attaching a row needs no action here.
     */
    override fun onItemViewAttached(
        item: ListItem?,
        position: Int,
    ) {
    }
}

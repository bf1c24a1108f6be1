package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.FragmentHpDeleteAccountBindingImpl
import com.elsavo.app.hpuikit.ViewClickDispatcher
import com.elsavo.app.hpuikit.utilities.ClickDispatcher
import com.elsavo.app.profilev2.HPValidateOTPFragment
import com.elsavo.app.v2.adapter.OnItemClickListener
import com.elsavo.app.v2.adapter.WidgetAdapter
import com.elsavo.app.v2.adapter.WidgetType
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.beans.Reason
import com.elsavo.app.v2.viewholders.ReasonViewHolder
import com.google.gson.reflect.TypeToken

/**
 * The supplies profile's delete-account page (layout `fragment_hp_delete_account`): the [reasons] to pick from, handed
 * over as a JSON list under [ARG_REASONS]; its confirm click hands the picked one to the profile's [profileVM].
 */
class HPDeleteAccountFragment : BaseHPFragment() {

    /** The profile's model, shared with the page's activity. */
    val profileVM = activityViewModels<HPProfileVM>()

    /** The page's reason rows. */
    val reasons: MutableList<ReasonRow> = ArrayList()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val list: List<Reason>? = arguments?.getString(ARG_REASONS)?.let {
            GsonProvider.getGson().fromJson(it, object : TypeToken<List<Reason>?>() {}.type)
        }
        reasons.clear()
        list?.forEach { reasons.add(ReasonRow(it)) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpDeleteAccountBindingImpl>(inflater, R.layout.fragment_hp_delete_account, container, false).root

    /**
     * The reasons in a list (a tap picks one), confirm (the merged utilities ClickDispatcher case 7) keeps the picked
     * one in the profile's model, which then sends the OTP; once sent, the OTP page for the deletion opens.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.tv_delete_info).setText(R.string.hp_delete_account_reason)
        val adapter = WidgetAdapter(object : OnItemClickListener {
            override fun onItemClick(position: Int, action: String?, item: Any?) {
                if (action != "action_delete_account_reason") return
                reasons.forEach { it.item.isSelected = it.item === item }
                (view.findViewById<RecyclerView>(R.id.rv_reasons).adapter as WidgetAdapter).notifyDataSetChanged()
            }
        })
        view.findViewById<RecyclerView>(R.id.rv_reasons).apply {
            layoutManager = LinearLayoutManager(requireContext())
            this.adapter = adapter
        }
        adapter.setItems(reasons)
        view.findViewById<View>(R.id.iv_back).setOnClickListener(ViewClickDispatcher(this, ViewClickDispatcher.DELETE_ACCOUNT_DIALOG_CANCEL))
        view.findViewById<View>(R.id.btn_delete_continue).setOnClickListener(ClickDispatcher(this, 7))
        val viewModel = profileVM.value
        viewModel.selectedReason.observe(viewLifecycleOwner) { reason -> if (reason != null) viewModel.sendDeleteOtp(reason) }
        viewModel.isRefreshing.observe(viewLifecycleOwner) { if (it == true) getProgressDialog()?.show() else getProgressDialog()?.dismiss() }
        viewModel.errorEvent.observe(viewLifecycleOwner) { handleError(it) }
        viewModel.deleteOtpSent.observe(viewLifecycleOwner) { phone ->
            val page = HPValidateOTPFragment().apply {
                arguments = bundleOf("source" to "delete_account", "phone_number" to phone,
                    "reason" to GsonProvider.getGson().toJson(viewModel.selectedReason.value))
            }
            parentFragmentManager.beginTransaction().add(android.R.id.content, page).addToBackStack(null).commit()
        }
    }

    /** One reason row (layout `adapter_hp_item_delete_account`). */
    class ReasonRow(val item: Reason) : WidgetType {
        override val layoutId: Int
            get() = R.layout.adapter_hp_item_delete_account
        override val model: Any?
            get() = item
        override val viewHolderFactory: (ViewDataBinding, OnItemClickListener?) -> WidgetAdapter.BaseViewHolder?
            get() = { binding, listener -> ReasonViewHolder(binding, listener) }
    }

    companion object {
        /** The argument holding the reasons, a JSON list. */
        const val ARG_REASONS = "reasons"
    }
}

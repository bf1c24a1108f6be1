package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.activityViewModels
import com.application.services.partner.R
import com.application.services.partner.utils.GsonProvider
import com.elsavo.app.databinding.FragmentHpDeleteAccountBindingImpl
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

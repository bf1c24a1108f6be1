package com.elsavo.app.v2.credit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpCreditBindingImpl
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.creditmanagement.HPCreditManagementVM

/** The supplies module's credit page: its widget list. */
class HPCreditFragment : BaseHPFragment() {

    var binding: FragmentHpCreditBindingImpl? = null

    /** The credit rows' model, the credit management screen's (shared with the activity it is on). */
    val viewModel: HPCreditManagementVM by lazy { ViewModelProvider(requireActivity())[HPCreditManagementVM::class.java] }

    /** The list's adapter; the page's rows are submitted to it. One set once the view is made goes to the list too. */
    var adapter: ListAdapter<*, *>? = null
        set(value) { field = value; binding?.recyclerView?.adapter = value }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = DataBindingUtil.inflate<FragmentHpCreditBindingImpl>(inflater, R.layout.fragment_hp_credit, container, false)
        binding = b
        b.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        b.recyclerView.adapter = adapter
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

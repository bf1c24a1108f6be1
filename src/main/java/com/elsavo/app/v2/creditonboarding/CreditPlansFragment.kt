package com.elsavo.app.v2.creditonboarding

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.ListAdapter
import com.elsavo.app.databinding.FragmentCreditPlansBinding
import com.elsavo.app.v2.base.BaseHPFragment

/** The credit onboarding's plans page: the plans offered and the continue button, on once a plan is picked. */
class CreditPlansFragment : BaseHPFragment() {

    private var binding: FragmentCreditPlansBinding? = null

    /** The credit onboarding's model, shared by its pages (the plan picked, loading). */
    val viewModel: HPCreditOnboardVM by activityViewModels()

    /** The plans' adapter; the offered plans are submitted to it. One set once the view is made goes to the list too. */
    var plansAdapter: ListAdapter<*, *>? = null
        set(value) { field = value; binding?.recyclerView?.adapter = value }

    /** The page's binding; throws outside the view's life. */
    fun requireBinding(): FragmentCreditPlansBinding =
        binding ?: throw IllegalStateException("CreditPlansFragment's view is not created")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val b = FragmentCreditPlansBinding.inflate(inflater, container, false)
        binding = b
        b.recyclerView.layoutManager = LinearLayoutManager(inflater.context)
        b.recyclerView.adapter = plansAdapter
        return b.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

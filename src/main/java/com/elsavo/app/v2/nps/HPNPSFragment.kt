package com.elsavo.app.v2.nps

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.elsavo.app.databinding.FragmentHpNpsBinding
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.widgets.HPWidgetAdapter

/** The NPS page: the rating row and the rating's reasons its observers fill from what they are handed, over the survey's model. */
class HPNPSFragment : BaseHPFragment() {

    lateinit var binding: FragmentHpNpsBinding

    /** The survey's model, shared with the popup that opened the page (the activity's). */
    lateinit var viewModel: HPNPSViewModel

    /** The reasons the rating offers to pick. */
    val reasonsAdapter = HPWidgetAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHpNpsBinding.inflate(getThemedLayoutInflater(inflater), container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(requireActivity())[HPNPSViewModel::class.java]
        binding.reasonsRv.layoutManager = LinearLayoutManager(requireContext())
        binding.reasonsRv.adapter = reasonsAdapter
        binding.inputLayout.editText.addTextChangedListener(NpsCommentTextWatcher(this))
    }

    /** [inflater] in this page's context, so views it makes take the page's theme. */
    fun getThemedLayoutInflater(inflater: LayoutInflater): LayoutInflater = inflater.cloneInContext(requireContext())
}

package com.elsavo.app.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import com.application.services.partner.R
import com.elsavo.app.databinding.FragmentHpEditOutletBindingImpl
import com.elsavo.app.hpuikit.utilities.JsonUtils
import com.elsavo.app.v2.base.BaseHPFragment
import com.elsavo.app.v2.notification.utilities.RedirectionController

/**
 * The supplies profile's outlet page: the outlet's name, GST number, documents, address and contact numbers, and the
 * module's contact rows; its view model's details and contacts come through the merged observers.
 */
class HPEditOutletFragment : BaseHPFragment() {

    var binding: FragmentHpEditOutletBindingImpl? = null

    val viewModel: HPEditOutletVM by viewModels()

    fun requireViewModel(): HPEditOutletVM = viewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<FragmentHpEditOutletBindingImpl>(inflater, R.layout.fragment_hp_edit_outlet, container, false)
            .also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A row's call to action opens the screen its type names, as the module's models hand one on.
        viewModel.actionEvent.observe(viewLifecycleOwner) { action ->
            RedirectionController.redirect(
                this,
                RedirectionController.RedirectionRequest(
                    action.type, JsonUtils.toJson(action.data), arrayOf(), JsonUtils.toJson(action.trackingData)
                )
            )
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}

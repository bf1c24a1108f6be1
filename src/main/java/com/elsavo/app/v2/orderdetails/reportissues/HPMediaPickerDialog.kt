package com.elsavo.app.v2.orderdetails.reportissues

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.application.services.partner.R
import com.elsavo.app.databinding.DialogHpMediaPickerBinding
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.notification.NotificationActionListener
import com.elsavo.app.v2.nps.NpsClickDispatcher
import com.elsavo.app.v2.nps.ViewClickDispatcher as NpsViewClickDispatcher

/**
 * Offers to pick a photo: the option closes the dialog and tells [listener]; cancel closes it and tells [callback];
 * the close button only closes it.
 */
class HPMediaPickerDialog : BaseHPDialogFragment() {

    lateinit var binding: DialogHpMediaPickerBinding

    /** Told when the user picked the option. */
    var listener: OptionListener? = null

    /** Told when the user cancelled. */
    var callback: CancelCallback? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(cloneInflater(inflater), R.layout.dialog_hp_media_picker, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.closeButton.setOnClickListener(NpsClickDispatcher(this, 4))
        binding.optionButton.setOnClickListener(NotificationActionListener(this, 3))
        binding.cancelButton.setOnClickListener(NpsViewClickDispatcher(this, 3))
    }

    fun interface OptionListener {
        fun onOptionSelected()
    }

    fun interface CancelCallback {
        fun onCancel()
    }

    companion object {
        const val TAG = "HPMediaPickerDialog"
    }
}

package com.elsavo.app.v2.popup

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.MutableLiveData
import com.application.services.partner.R
import com.elsavo.app.databinding.PopUpHpConfirmationBinding
import com.elsavo.app.v2.base.BaseHPDialogFragment
import com.elsavo.app.v2.orderdetails.reportissues.DispatchingObserver
import java.io.Serializable

/**
 * Asks the user to confirm: a title and message over two buttons. The close button and the plain button cancel it;
 * the confirming (outlined) button closes it and tells [listener].
 */
class HPConfirmationPopup : BaseHPDialogFragment() {

    lateinit var binding: PopUpHpConfirmationBinding

    /** Told when the user confirms. */
    var listener: ConfirmationListener? = null

    /** The texts shown, from the arguments ([ARG_DATA]). */
    val confirmationData = MutableLiveData<HPConfirmationData>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(cloneInflater(inflater), R.layout.pop_up_hp_confirmation, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        confirmationData.observe(viewLifecycleOwner, DispatchingObserver(this, 1))
        (arguments?.getSerializable(ARG_DATA) as? HPConfirmationData)?.let { confirmationData.value = it }
    }

    /** The popup's texts: the confirming button's label is [secondaryButtonText], the cancelling one's [primaryButtonText]. */
    data class HPConfirmationData(
        val title: String?,
        val message: String?,
        val secondaryButtonText: String?,
        val primaryButtonText: String?,
    ) : Serializable

    fun interface ConfirmationListener {
        fun onConfirmClicked()
    }

    companion object {
        const val TAG = "HPConfirmationPopup"
        const val ARG_DATA = "confirmation_data"
    }
}

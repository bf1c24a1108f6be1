/*
 * Shows a read-only payment summary for one order, built from a PaymentDetailsPOJO passed in the
 * intent under "payment_details_data". onCreate wires the back button and gets the view model. It
 * then fills in the order number, a status chip and the amount break-up. The chip comes from the
 * delivery and payment status strings and is hidden when no status applies. All order data shown
 * comes from the parcel; nothing is fetched here.
 */
package com.elsavo.app.v2.paymentdetails

import android.os.Bundle
import android.os.Parcelable
import android.view.View

import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider

import com.application.services.partner.R
import com.elsavo.app.databinding.ActivityHpPaymentDetailsV2Binding
import com.elsavo.app.hpuikit.molecule.HPPaymentStatusView
import com.elsavo.app.v2.base.BaseHPActivity
import com.elsavo.app.v2.orderdetails.reportissues.ViewClickDispatcher
import com.elsavo.app.v2.utilities.formatAmount

import kotlinx.parcelize.Parcelize

/** This activity is currently used to show payment details for orders  **/
class HPPaymentDetailsActivityV2 : BaseHPActivity() {
    /**
     * Because this is lazy, setContentView runs on first access, which happens in onCreate after
     * super.onCreate.
     */
    private val binding by lazy {
        DataBindingUtil.setContentView(this, R.layout.activity_hp_payment_details_v2) as ActivityHpPaymentDetailsV2Binding
    }

    lateinit var viewModel: PaymentDetailsViewModel

    @Parcelize
    data class PaymentDetailsPOJO(
        val orderNo : String,
        val walletAmount : Double,
        val onlineAmount : Double,
        val offlineAmount : Double,
        val refundAmount : Double,
        val deliveryStatus : String,
        val paymentStatus : String
    ) : Parcelable

    companion object {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val clickListener = ViewClickDispatcher(this, 2)
        binding.backButton.setOnClickListener(clickListener)

        viewModel = ViewModelProvider(this).get(PaymentDetailsViewModel::class.java)

        // If the extra is missing, nothing below runs and the views keep their layout defaults.
        intent?.let { intent ->
            intent.getParcelableExtra<PaymentDetailsPOJO>("payment_details_data")?.let {
                binding.toolbarTitle.text = "Payment details"
                binding.orderNoText.text = it.orderNo
                val state = viewModel.interactor
                // Initialize the payment status
                val paymentStatus  = it.paymentStatus
                val deliveryStatus = it.deliveryStatus
                var hpPaymentStatus : HPPaymentStatusView.PaymentStatus? = null
                // A cancelled delivery suppresses any payment status, and a paymentStatus that
                // matches no case also leaves it null. For example, deliveryStatus "Cancelled"
                // with paymentStatus "Paid" hides the chip. Matching is exact and case-sensitive.
                if(deliveryStatus != "Cancelled"){
                    when(paymentStatus){
                        "PartialPaid" -> {
                            hpPaymentStatus = HPPaymentStatusView.PaymentStatus.PARTIAL_PAID()
                        }
                        "Paid" -> {
                            hpPaymentStatus = HPPaymentStatusView.PaymentStatus.PAID()
                        }
                        "Pending" -> {
                            hpPaymentStatus = HPPaymentStatusView.PaymentStatus.PENDING()
                        }
                        "Initiated" -> {
                            hpPaymentStatus = HPPaymentStatusView.PaymentStatus.INITIATED()
                        }
                    }
                }

                // The view is shown only when a status was chosen above; otherwise it is set to
                // GONE and takes no space in the layout.
                binding.paymentStatusView.apply {
                    hpPaymentStatus?.let { paymentStatus ->
                        visibility = View.VISIBLE
                        status = paymentStatus
                    } ?: run {
                        visibility = View.GONE
                    }
                }

                binding.breakupTitle.text = "Payments break-up"
                val rupee = getString(R.string.rupee_symbol)
                binding.walletAmountText.text = rupee + it.walletAmount.formatAmount()
                binding.onlineAmountText.text = rupee + it.onlineAmount.formatAmount()
                binding.offlineAmountText.text = rupee + it.offlineAmount.formatAmount()
                binding.refundAmountText.text = rupee + it.refundAmount.formatAmount()
                // The total adds the wallet, online and offline amounts and leaves out the refund.
                // For example, 100.0, 50.0 and 0.0 with a 20.0 refund shows the rupee symbol
                // before 150.0 as formatted by formatAmount.
                binding.totalAmountText.text = rupee + (it.walletAmount + it.onlineAmount + it.offlineAmount).formatAmount()

            }
        }

    }
}

/*
 * Shows an accept action that switches between a tick button and a progress bar according to a
 * Status set from outside. A tap on actionView only reports Status.Loading through onStatusUpdate;
 * the view itself changes only when the owner calls setStatus, which the init block first does
 * with Enabled.
 */
package com.elsavo.app.hpuikit.molecule

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import com.application.services.partner.R
import com.elsavo.app.hpuikit.databinding.ViewHpCartAcceptItemBinding

class HPCartAcceptItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = DEFAULT_INT
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ViewHpCartAcceptItemBinding by lazy {
        ViewHpCartAcceptItemBinding.inflate(LayoutInflater.from(context), this, true)
    }

    /**
     * Called with Loading on each tap of an enabled actionView; the owner must then call setStatus
     * to show it.
     */
    var onStatusUpdate: ((Status) -> Unit)? = null
    init {
        binding.apply {
            actionView.setOnClickListener {
                onStatusUpdate?.invoke(Status.Loading)
            }
            // Runs after the listener is attached, so a new view starts enabled with the tick
            // button showing.
            setStatus(Status.Enabled)
        }
    }

    /**
     * Colours the acceptBtn text white and puts the white tick icon on its left; every status
     * reapplies it.
     */
    fun applyTickStyle() {
        binding.acceptBtn.apply {
            setTextColor(ContextCompat.getColor(context, R.color.white))
            setCompoundDrawablesWithIntrinsicBounds(R.drawable.ic_single_tick_white, 0, 0, 0)
        }
    }

    fun setStatus(status: Status) {
        when {
            status is Status.Loading -> {
                binding.actionView.isEnabled = false
                applyTickStyle()
                // INVISIBLE keeps the button's space in the layout while the progress bar shows.
                binding.acceptBtn.visibility = View.INVISIBLE
                binding.viewProgressBar.visibility = View.VISIBLE
            }

            status is Status.Enabled -> {
                binding.actionView.isEnabled = true
                applyTickStyle()
                binding.acceptBtn.visibility = View.VISIBLE
                binding.viewProgressBar.visibility = View.GONE
            }

            status is Status.Disabled -> {
                // Differs from Enabled only in blocking taps.
                binding.actionView.isEnabled = false
                applyTickStyle()
                binding.acceptBtn.visibility = View.VISIBLE
                binding.viewProgressBar.visibility = View.GONE
            }
        }
    }

    companion object {
        const val DEFAULT_INT = 0
    }

    sealed class Status {
        object Disabled : Status()
        object Enabled : Status()
        object Loading : Status()
    }
}

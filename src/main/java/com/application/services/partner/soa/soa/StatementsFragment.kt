/*
 * Builds the statements page in code: a scrolling vertical list whose heading is added when the
 * view is made. Once the view exists, a coroutine fetches the settlements and appends one tappable
 * text row for each. The rows field is set in onCreateView and cleared in onDestroyView, and
 * addRow adds nothing while it is null.
 */
package com.application.services.partner.soa.soa

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import androidx.lifecycle.lifecycleScope
import com.application.services.partner.soa.SOANetworkSource
import com.application.services.partner.soa.SOARepository
import com.application.services.partner.soa.soa.data.Settlement
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeaturesoa.R
import com.application.services.uikit.utils.showError
import com.zomato.commons.network.retrofit.RetrofitHelper
import com.zomato.sushilib.atoms.textviews.SushiTextView
import kotlinx.coroutines.launch
import java.time.LocalDate

/**
 * The statements page (the statements link): the settlements of the last four weeks, a row each; a row's tap opens
 * the request-statement sheet with that settlement's statements.
 */
class StatementsFragment : BaseFragment() {

    private var rows: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        // Converts 16 dp to pixels; for example, a density of 2.0 gives 32 px of padding on every
        // side.
        val pad = (16 * context.resources.displayMetrics.density).toInt()
        val list = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setPadding(pad, pad, pad, pad)
            addView(SushiTextView(context).apply { text = context.getString(R.string.statements) })
        }
        // Kept so that addRow can append rows when the asynchronous load finishes.
        rows = list
        return ScrollView(context).apply { addView(list) }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A new repository is built each time the view is created; it is not kept on the fragment.
        val repository = SOARepository(RetrofitHelper.createService(SOANetworkSource::class.java, "Zomato-Android-Merchant"))
        val today = LocalDate.now()
        // The view lifecycle scope cancels this load when the view is destroyed, so a late answer
        // never adds rows to a dead layout.
        viewLifecycleOwner.lifecycleScope.launch {
            // The range runs from 28 days before today through yesterday, so today is left out;
            // both ends are sent as ISO yyyy-MM-dd text from LocalDate.toString.
            repository.getSettlements(today.minusDays(28).toString(), today.minusDays(1).toString())
                .onSuccess { response -> response.settlements.orEmpty().forEach(::addRow) }
                .onFailure { error -> context?.let { showError(it, error.message) } }
        }
    }

    private fun addRow(settlement: Settlement) {
        // The field is null after onDestroyView, and the row is then skipped.
        val list = rows ?: return
        list.addView(SushiTextView(list.context).apply {
            // Title and subtitle sit on separate lines, and a null one is left out; if both are
            // null the row's text is empty.
            text = listOfNotNull(settlement.title, settlement.subtitle).joinToString("\n")
            // These are raw pixels, not dp: 24 is added to the existing top padding and the bottom
            // is set to exactly 24.
            setPadding(0, paddingTop + 24, 0, 24)
            setOnClickListener {
                // The settlement's statements are passed as they are, even when null, together
                // with the fixed "statements" argument.
                RequestStatementBottomSheet.newInstance(settlement.statements, "statements")
                    .show(childFragmentManager, RequestStatementBottomSheet.TAG)
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Releases the detached layout, so any later addRow call returns early.
        rows = null
    }
}

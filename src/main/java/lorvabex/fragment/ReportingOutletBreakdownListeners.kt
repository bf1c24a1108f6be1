package lorvabex.fragment

import android.view.View
import androidx.lifecycle.Observer
import com.application.services.partner.ui.snippet.model.ClickActionData
import com.application.services.partner.ui.viewinteractions.ViewHost
import com.application.services.partner.utils.ClickActionHandler
import lorvabex.data.BreakdownBottomContainer
import lorvabex.data.BreakdownTopContainer

/** The outlet breakdown's toolbar back arrow: leaves the page. */
class NavigationClickListener(private val fragment: ReportingOutletBreakdownFragment) : View.OnClickListener {
    override fun onClick(view: View?) {
        fragment.activity?.onBackPressedDispatcher?.onBackPressed()
    }
}

/** The top line's button (what the page shows): its action, which opens the choice, goes to the page. */
class TopContainerClickAction(
    private val data: BreakdownTopContainer,
    private val fragment: ReportingOutletBreakdownFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.onClickAction(data.button?.clickAction)
    }
}

/** The total card: its action goes to the page. */
class BottomContainerClickAction(
    private val data: BreakdownBottomContainer,
    private val fragment: ReportingOutletBreakdownFragment,
) : (View) -> Unit {
    override fun invoke(view: View) {
        fragment.viewModel?.onClickAction(data.clickAction)
    }
}

/** Carries out the click actions the view model hands the page: a sheet over it, or a deep link. */
class LiveEventObserver(private val fragment: ReportingOutletBreakdownFragment) : Observer<ClickActionData> {
    override fun onChanged(value: ClickActionData) {
        ClickActionHandler(fragment.activity as? ViewHost, fragment, "reporting_outlet_breakdown").handleClickAction(value)
    }
}

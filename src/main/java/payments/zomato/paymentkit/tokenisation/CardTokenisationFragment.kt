/*
 * Builds the saved-card tokenisation page entirely in code. A vertical LinearLayout holds a title,
 * a subtitle, a hidden spinner, a list filling the leftover height and an action button, and the
 * fragment keeps nullable references to them. The companion handlers are the entry points for
 * observed data: each takes the fragment and pushes a header, loading flag, item list, enabled
 * flag or popup into those views. Row taps resolve their actions against the host activity, and
 * the action button finishes that activity with RESULT_OK.
 */
package payments.zomato.paymentkit.tokenisation

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import payments.zomato.paymentkit.clickActions.resolveActionItem
import payments.zomato.paymentkit.common.PaymentsRendererListHelper
import payments.zomato.paymentkit.models.Response
import payments.zomato.paymentkit.paymentspagev5.ui.ClickInteraction
import payments.zomato.paymentkit.ui.setTextDataOrVanish

/**
 * The payment kit's saved-card tokenisation page: a header, the page's rows, a loader and its action button (views
 * made in code). Its view model is absent from the tree; the page's observers set what it shows through the
 * handlers below, which take the page first.
 */
class CardTokenisationFragment : Fragment() {

    /**
     * These fields are null until onCreateView runs, and every handler reaches the views through
     * them, so an update sent earlier is silently skipped.
     */
    private var titleView: TextView? = null
    private var subtitleView: TextView? = null
    private var progressBar: ProgressBar? = null
    private var actionButton: ZButton? = null
    private var adapter: RendererAdapter<RecyclerItemData>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // The adapter is made before the views so that the RecyclerView below can be given it; its
        // renderers send row actions to the interaction here.
        adapter = RendererAdapter(
            PaymentsRendererListHelper.getCommonVerticalRendererList(object : ClickInteraction {
                override fun onActionItemClick(actionItemData: ActionItemData?) {
                    // A row tap is ignored when the fragment has no activity.
                    activity?.let { resolveActionItem(it, actionItemData) }
                }
            })
        )
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            titleView = TextView(context).also { addView(it) }
            subtitleView = TextView(context).also { addView(it) }
            // The spinner starts GONE, and only onLoadingChanged with true shows it.
            progressBar = ProgressBar(context).apply { visibility = View.GONE }.also { addView(it) }
            // Height 0 with weight 1 makes the list take all the height left after the header and
            // the button, keeping the button at the bottom.
            addView(RecyclerView(context).apply {
                layoutManager = LinearLayoutManager(context)
                // The qualifier is needed because, inside apply, a plain adapter would name the
                // RecyclerView's own property.
                adapter = this@CardTokenisationFragment.adapter
            }, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
            actionButton = ZButton(context).apply {
                setOnClickListener { onActionClick(this@CardTokenisationFragment, it) }
            }.also { addView(it) }
        }
    }

    companion object {
        /** The page's action button tapped: the page is done and hands that back to its opener (guessed). */
        /** The page's popup: its title, message and button, in a dialog. */
        @JvmStatic
        fun onPopupChanged(fragment: CardTokenisationFragment, popup: Response.Popup?) {
            val context = fragment.context ?: return
            // Returns before building a dialog when there is no popup or the fragment is no longer
            // added.
            if (popup == null || !fragment.isAdded) return
            // The positive button has no listener, so a tap on it only dismisses the dialog.
            android.app.AlertDialog.Builder(context)
                .setTitle(popup.title)
                .setMessage(popup.message)
                .setPositiveButton(popup.positiveButton, null)
                .show()
        }

        @JvmStatic
        fun onActionClick(fragment: CardTokenisationFragment, view: View?) {
            val activity = fragment.activity ?: return
            // Sets RESULT_OK with no data intent, then closes the whole host activity.
            activity.setResult(Activity.RESULT_OK)
            activity.finish()
        }

        @JvmStatic
        fun onHeaderDataChanged(fragment: CardTokenisationFragment, header: HeaderData?) {
            // A null or empty title or subtitle hides its view instead of leaving a blank line.
            fragment.titleView.setTextDataOrVanish(header?.title?.text)
            fragment.subtitleView.setTextDataOrVanish(header?.subtitle?.text)
        }

        @JvmStatic
        fun onLoadingChanged(fragment: CardTokenisationFragment, loading: Boolean?) {
            // Only an explicit true shows the spinner; null and false both hide it.
            fragment.progressBar?.visibility = if (loading == true) View.VISIBLE else View.GONE
        }

        @JvmStatic
        fun onItemsChanged(fragment: CardTokenisationFragment, items: List<*>?) {
            // Elements that are not RecyclerItemData are dropped; a null list reaches setData as
            // null.
            fragment.adapter?.setData(items?.filterIsInstance<RecyclerItemData>())
        }

        @JvmStatic
        fun onButtonEnabledChanged(fragment: CardTokenisationFragment, enabled: Boolean?) {
            // A null flag disables the button.
            fragment.actionButton?.isEnabled = enabled == true
        }
    }

    /** Shows [message] while the page has a context. */
    fun showToast(message: String?) {
        val context = context ?: return
        // Null or blank messages are skipped.
        if (!message.isNullOrBlank()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}

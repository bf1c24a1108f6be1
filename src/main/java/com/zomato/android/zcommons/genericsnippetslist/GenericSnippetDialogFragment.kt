package com.zomato.android.zcommons.genericsnippetslist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.uikit.decorator.DispatchRunnable
import com.elsavo.app.v2.wallet.WalletActionClickListener
import com.zomato.ui.atomiclib.atom.ZButton
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.lib.utils.getSnippetViewRenderers

/**
 * A dialog of server snippets ([dialogData]) with the pinned snippet's button under them in
 * [footerContainer]. The button's tap goes through the wallet click group (case 28: a "dismiss"
 * action closes the dialog, any other reaches [actionListener]); once laid out, content taller
 * than the dialog may be caps the list's height (the decorator group's case 24).
 */
class GenericSnippetDialogFragment : DialogFragment() {

    interface ActionListener {
        fun onBottomButtonClick()
    }

    var dialogData: GenericSnippetDialogData? = null
    var actionListener: ActionListener? = null

    lateinit var recyclerView: RecyclerView
    lateinit var footerContainer: FrameLayout

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply { layoutManager = LinearLayoutManager(context) }
        footerContainer = FrameLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
            addView(footerContainer, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val data = dialogData
        // Snippets whose type the parser did not know carry no data and are left out.
        recyclerView.adapter = RendererAdapter<RecyclerItemData>(getSnippetViewRenderers(null, emptyList())).apply {
            setData(data?.items.orEmpty().mapNotNull { it.snippetData as? RecyclerItemData })
        }
        data?.bottomStickySnippet?.button?.let { button ->
            footerContainer.addView(ZButton(view.context).apply {
                setButtonData(button)
                setOnClickListener(WalletActionClickListener(this@GenericSnippetDialogFragment, 28))
            })
        }
        view.post(DispatchRunnable(this, 24))
    }
}

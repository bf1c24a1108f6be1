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
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.UniversalRvData
import com.zomato.ui.lib.utils.getSnippetViewRenderers

/**
 * A dialog listing server snippets ([dialogData], from the "dialog_data" argument) above a footer
 * ([footerContainer]) that holds the bottom sticky snippet; the footer's button goes to [actionListener].
 */
class GenericSnippetDialogFragment : DialogFragment() {

    /** What the dialog's host hears: its bottom button was tapped. */
    interface DialogFragmentActionListener {
        fun onBottomButtonClick()
    }

    var actionListener: DialogFragmentActionListener? = null

    var dialogData: GenericSnippetDialogData? = null
        private set

    lateinit var recyclerView: RecyclerView
        private set

    lateinit var footerContainer: FrameLayout
        private set

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        dialogData = arguments?.getSerializable(KEY_DIALOG_DATA) as? GenericSnippetDialogData
        if (actionListener == null) {
            actionListener = (parentFragment as? DialogFragmentActionListener) ?: (activity as? DialogFragmentActionListener)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        recyclerView = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = RendererAdapter<UniversalRvData>(getSnippetViewRenderers(actionListener, emptyList())).also { adapter ->
                adapter.setData(dialogData?.snippets?.mapNotNull { it.snippetData as? UniversalRvData })
            }
        }
        footerContainer = FrameLayout(context)
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(recyclerView, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(footerContainer, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
        }
    }

    companion object {
        const val KEY_DIALOG_DATA = "dialog_data"
    }
}

package com.zomato.android.zcommons.genericForm

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.zomato.android.zcommons.init.AppCommunicator
import com.zomato.android.zcommons.overlay.NitroOverlayData
import com.zomato.ui.atomiclib.data.action.ActionItemData
import com.zomato.ui.atomiclib.utils.rv.adapter.RendererAdapter
import com.zomato.ui.atomiclib.utils.rv.data.RecyclerItemData
import com.zomato.ui.atomiclib.utils.rv.data.SpacingConfig2
import com.zomato.ui.atomiclib.utils.rv.data.SpacingProvider
import com.zomato.ui.atomiclib.utils.rv.helper.SpacingDecoration
import com.zomato.ui.atomiclib.utils.rv.helper.SpanLayoutConfigGridLayoutManager
import com.zomato.ui.lib.data.formfieldtype2.FormFieldDataType2
import com.zomato.ui.lib.organisms.snippets.formfieldtype2.FormFieldSnippetType2
import com.zomato.ui.lib.organisms.snippets.helper.SnippetItemDecoration

/** The form page's back arrow: leaves the page as the back key does. */
class ToolbarBackClickListener(private val activity: BaseGenericFormActivity) : View.OnClickListener {
    override fun onClick(view: View?) {
        activity.onBackPressed()
    }
}

/** The form's snippets' taps: each action goes through the page's action handling. */
class GenericFormSnippetHandler(
    private val activity: BaseGenericFormActivity,
    private val tag: String
) : FormFieldSnippetType2.FormFieldSnippetInteraction {
    override fun onFormFieldType2SnippetInteracted(
        formFieldDataType2: FormFieldDataType2?,
        data: ActionItemData?,
        items: List<ActionItemData>?
    ) {
        activity.handleAction(data)
    }
}

/** The grid's item at a position, from which it reads the item's span. */
class GenericFormSpanLookup(private val activity: BaseGenericFormActivity) : SpanLayoutConfigGridLayoutManager.ItemProvider {
    override fun getItemAt(position: Int): Any? = activity.adapter?.getItem(position)
}

/** The spacing an item of the form gives itself; null for an item that gives none. */
class GenericFormItemDecoration(private val adapter: RendererAdapter<RecyclerItemData>) : SpacingDecoration.SpacingConfigProvider {
    override fun getSpacingConfiguration(position: Int, view: View, parent: RecyclerView): SpacingConfig2? =
        (adapter.getItem(position) as? SpacingProvider)?.spacingConfiguration
}

/** Shows the load's state over the form: the loader, the failure with its retry, or nothing once loaded. */
class GenericFormStateObserver(private val activity: BaseGenericFormActivity) : (NitroOverlayData) -> Unit {
    override fun invoke(data: NitroOverlayData) {
        activity.nitroOverlay?.setItem(data)
        activity.nitroOverlay?.visibility =
            if (data.overlayType == NitroOverlayData.OVERLAY_NONE) View.GONE else View.VISIBLE
    }
}

/** Tells the user why the form didn't load; a failure without a message says nothing more than the overlay. */
class GenericFormErrorObserver(private val activity: BaseGenericFormActivity) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null && !activity.isFinishing) {
            AppCommunicator.communicator.showErrorToast(message)
        }
    }
}

/** The form's items as the snippet frame decoration reads them; [snippetClick] is the page the snippets belong to. */
class GenericFormSnippetCallback(
    private val adapter: RendererAdapter<RecyclerItemData>?,
    val snippetClick: GenericFormCallback
) : SnippetItemDecoration.ItemLookup {
    override fun getItemAt(position: Int): Any? = adapter?.getItem(position)
}

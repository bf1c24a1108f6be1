package com.elsavo.app.v2.widgets

import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elsavo.app.v2.beans.AppModeInfo

/**
 * The supplies screens' widget list: each config is drawn by the view its type's [WidgetFactory] makes
 * ([BindableWidget]); a type with no factory in the app gets an empty row. A list inside a widget keeps its scroll
 * position, under the widget's [BindableWidget.getScrollStateKey], while its row is off screen.
 */
class HPWidgetAdapter : ListAdapter<HPWidgetConfig, HPWidgetAdapter.WidgetHolder>(DiffCallback()) {

    class WidgetHolder(view: View) : RecyclerView.ViewHolder(view)

    private val scrollStates = HashMap<String, Parcelable?>()

    /** Whether the list shows a query's suggestions (else the page's own widgets). */
    var showsSuggestions = false
        private set

    /** The app mode's look the widgets are drawn in. */
    var appModeInfo: AppModeInfo? = null
        private set

    /** Empties the list for the other kind of content ([showsSuggestions]), which [addItems] then fills. */
    fun setFlagAndNotify(showsSuggestions: Boolean) {
        this.showsSuggestions = showsSuggestions
        submitList(null)
    }

    /** The list last submitted: [currentList] takes it only once its diff is done. */
    private var submitted: List<HPWidgetConfig?> = emptyList()

    override fun submitList(list: List<HPWidgetConfig?>?) {
        submitted = list.orEmpty()
        super.submitList(list)
    }

    /** Adds [items] after the list's widgets. */
    fun addItems(items: List<HPWidgetConfig>) = submitList(submitted + items)

    /** Shows [items] in place of the list's widgets. */
    fun replaceAll(items: List<HPWidgetConfig>) = submitList(items.toList())

    /** Draws the widgets again in the app mode's look. */
    fun setAppModeInfo(appModeInfo: AppModeInfo?) {
        this.appModeInfo = appModeInfo
        notifyItemRangeChanged(0, itemCount)
    }

    /** Draws the widgets [recyclerView] shows again (their data changed in place). */
    fun onDataChanged(recyclerView: RecyclerView) {
        if (recyclerView.adapter === this) notifyItemRangeChanged(0, itemCount)
    }

    override fun getItemViewType(position: Int): Int = getItem(position).typeInt

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): WidgetHolder {
        val view = factoryFor(viewType, parent)?.createView(parent.context) ?: View(parent.context)
        if (view.layoutParams == null) {
            view.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        return WidgetHolder(view)
    }

    override fun onBindViewHolder(holder: WidgetHolder, position: Int) {
        val widget = holder.itemView as? BindableWidget ?: return
        widget.bind(getItem(position))
        val key = widget.getScrollStateKey() ?: return
        innerList(holder.itemView)?.layoutManager?.onRestoreInstanceState(scrollStates[key] ?: return)
    }

    override fun onViewRecycled(holder: WidgetHolder) {
        val key = (holder.itemView as? BindableWidget)?.getScrollStateKey() ?: return
        innerList(holder.itemView)?.layoutManager?.let { scrollStates[key] = it.onSaveInstanceState() }
    }

    private fun innerList(view: View): RecyclerView? {
        if (view is RecyclerView) return view
        if (view !is ViewGroup) return null
        for (i in 0 until view.childCount) innerList(view.getChildAt(i))?.let { return it }
        return null
    }

    private fun factoryFor(typeInt: Int, parent: ViewGroup): WidgetFactory? {
        val name = FACTORIES[typeInt] ?: return null
        return try {
            Class.forName(name).getConstructor(android.content.Context::class.java).newInstance(parent.context) as WidgetFactory
        } catch (e: ReflectiveOperationException) {
            null
        }
    }

    companion object {
        /** Each widget type's factory, by class name: several of the widgets join the build later. */
        private val FACTORIES = mapOf(
            11 to "com.elsavo.app.v2.widgets.hpcartv2product.HPCartV2ItemWidgetFactory",
            12 to "com.elsavo.app.v2.widgets.hphorizontalproduct.HPHorizontalProductWidgetFactory",
            13 to "com.elsavo.app.v2.widgets.hphorizontalproducts.HPHorizontalProductsFactory",
            62 to "com.elsavo.app.v2.widgets.hpdrawerheader.DrawerHeaderFactory",
            86 to "com.elsavo.app.v2.widgets.hpreportissuesitem.HPReportIssuesItemWidgetFactory",
            113 to "com.elsavo.app.v2.widgets.hpcheckoutdeliverypackage.HPCheckoutDeliveryPackageWidget",
            142 to "com.elsavo.app.v2.widgets.hpdismissbanner.DismissBannerFactory",
            154 to "com.elsavo.app.v2.widgets.hptextimagetype1.HpTextImageType1ViewFactory",
            158 to "com.elsavo.app.v2.widgets.hptextimagetype2.HpTextImageType2Factory",
            212 to "com.elsavo.app.v2.widgets.hplistingproduct.HPListingProductWidgetFactory",
            302 to "com.elsavo.app.v2.widgets.hpcategories.HPCategoriesWidgetFactory",
            432 to "com.elsavo.app.v2.widgets.hporderhistoryitem.OrderHistoryItemFactory",
            468 to "com.elsavo.app.v2.widgets.hpsectionheader.HPSectionHeaderItemWidgetFactory",
            310 to "com.elsavo.app.v2.widgets.hpcreditmanagementitem.HPCreditManagementWidgetFactory",
            418 to "com.elsavo.app.v2.widgets.hpwallettransactions.HPWalletTransactionsWidgetFactory",
            423 to "com.elsavo.app.v2.widgets.hpcartv2tab.HPCartV2TabWidgetFactory",
            425 to "com.elsavo.app.v2.widgets.hpnotificationitem.HPNotificationItemWidgetFactory",
            424 to "com.elsavo.app.v2.widgets.hpcheckoutitem.CheckoutItemWidgetFactory",
        )
    }
}

package com.application.services.partner.order.ui.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.application.services.partner.data.model.order.OrderItem
import com.application.services.partner.order.databinding.NewOrdersListBinding
import com.application.services.partner.order.ui.fragments.customerissues.RealtimeComplaintRefundBottomSheet
import com.application.services.partner.order.viewmodels.OrdersVM
import com.application.services.partner.ui.fragments.BaseFragment
import com.application.services.partner.zmfeatureorder.R
import com.google.android.material.bottomsheet.BottomSheetBehavior

/**
 * The outlet's new orders (not yet accepted), from the orders the activity's [OrdersVM] holds, in a sheet over the
 * screen. Collapsing the sheet fetches the orders again, unless its close button collapsed it.
 */
class NewOrdersListFragment : BaseFragment(R.layout.fragment_new_orders_list) {
    var binding: NewOrdersListBinding? = null
    var bottomSheetBehavior: BottomSheetBehavior<View>? = null
    val ordersVM: OrdersVM? by lazy { activity?.let { OrdersVM.getInstance(it) } }
    private val rows = NewOrderRows()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = NewOrdersListBinding.bind(view).also { binding = it }
        binding.toolbar.inflateMenu(R.menu.new_orders_list_menu)
        binding.recyclerView.layoutManager = LinearLayoutManager(view.context)
        binding.recyclerView.adapter = rows
        bottomSheetBehavior = BottomSheetBehavior.from<View>(binding.sheet).apply {
            addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(sheet: View, newState: Int) {
                    if (newState != BottomSheetBehavior.STATE_COLLAPSED) return
                    if (ordersVM?.shouldRefresh == true) ordersVM?.refreshOrderList()
                    ordersVM?.shouldRefresh = true
                }

                override fun onSlide(sheet: View, slideOffset: Float) {}
            })
        }
        ordersVM?.orderListItems?.observe(viewLifecycleOwner) { items ->
            rows.orders = items.filterIsInstance<OrderItem>().filter { it.status == OrderItem.NEW }
        }
        // opened on its own (the order-list link), the orders are fetched unless the orders tab already has them
        ordersVM?.onTabOpened()
    }

    override fun onDestroyView() {
        binding = null
        bottomSheetBehavior = null
        super.onDestroyView()
    }

    /** A line per new order: its id, customer and total. */
    private class NewOrderRows : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        var orders: List<OrderItem> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun getItemCount(): Int = orders.size

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_new_order, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val order = orders[position]
            (holder.itemView as TextView).text = holder.itemView.context.getString(
                R.string.new_order_line, order.id, order.creator?.name.orEmpty(), order.cart?.total?.details?.amount.orEmpty(),
            )
        }
    }

    companion object {
        fun newInstance() = NewOrdersListFragment()
    }

    /** The host of a complaint's live refund sheet opened from the list. */
    interface RealtimeRefundSheetCallback : RealtimeComplaintRefundBottomSheet.SheetCallback
}

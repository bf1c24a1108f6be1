package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.molecule.HPOrdersPayNowView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.elsavo.app.utility.HPToolbarView;
import com.elsavo.app.v2.orderlising.HPPayNowEpoxyView;
import com.elsavo.app.v2.orderlising.OrderListingInteractor;

/**
 * The views of layout/fragment_hp_order_listing as the orders page binds them: its toolbar and header, the filter rail,
 * the credit nudge, the orders under a pull to refresh and the pay-now bars. [setData] shows the page's toolbar info.
 */
public class OrderListingBinding {
    private final View root;
    public final HPToolbarView headerLayout;
    public final LayoutHpOrderListingHeaderBinding tabsLayout;
    public final LinearLayout contentLayout;
    public final RecyclerView rvTop;
    public final HPMediaView creditNudgerHmv;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rv;
    public final HPPayNowEpoxyView llOrder;
    public final HPOrdersPayNowView hpPayNow;

    private OrderListingBinding(View root) {
        this.root = root;
        headerLayout = root.findViewById(R.id.headerLayout);
        tabsLayout = LayoutHpOrderListingHeaderBinding.bind(root.findViewById(R.id.tabsLayout));
        contentLayout = root.findViewById(R.id.contentLayout);
        rvTop = root.findViewById(R.id.rvTop);
        creditNudgerHmv = root.findViewById(R.id.creditNudgerHmv);
        swipeLayout = root.findViewById(R.id.swipeLayout);
        rv = root.findViewById(R.id.rv);
        llOrder = root.findViewById(R.id.llOrder);
        hpPayNow = root.findViewById(R.id.hpPayNow);
    }

    public View getRoot() {
        return root;
    }

    /** The page's toolbar info: its title in the header, the toolbar shown only with a back button. */
    public void setData(OrderListingInteractor.ToolbarInfo data) {
        if (data == null) return;
        tabsLayout.tvTitle.setText(data.getTitle());
        headerLayout.setVisibility(Boolean.TRUE.equals(data.getShowBackButton()) ? View.VISIBLE : View.GONE);
    }

    public static OrderListingBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new OrderListingBinding(inflater.inflate(R.layout.fragment_hp_order_listing, parent, attachToParent));
    }
}

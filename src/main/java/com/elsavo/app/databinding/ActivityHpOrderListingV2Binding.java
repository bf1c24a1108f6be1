package com.elsavo.app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.services.partner.R;
import com.elsavo.app.v2.orderlising.HPPayNowEpoxyView;
import com.elsavo.app.v2.orderlising.OrderListingInteractor;

/**
 * Binding of layout/activity_hp_order_listing_v2, as its mapper constructs it: the orders page's header, its
 * notifications button, the filter rail, the orders under a pull to refresh and the pay-now bar; [setData] shows the
 * page's toolbar info.
 */
public class ActivityHpOrderListingV2Binding extends EmptyBindingBase {
    public final LayoutHpOrderListingHeaderBinding headerLayout;
    public final TextView tvNotification;
    public final LinearLayout contentLayout;
    public final RecyclerView rvTop;
    public final SwipeRefreshLayout swipeLayout;
    public final RecyclerView rv;
    public final HPPayNowEpoxyView llOrder;

    public ActivityHpOrderListingV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        headerLayout = LayoutHpOrderListingHeaderBinding.bind(root.findViewById(R.id.headerLayout));
        tvNotification = root.findViewById(R.id.tvNotification);
        contentLayout = root.findViewById(R.id.contentLayout);
        rvTop = root.findViewById(R.id.rvTop);
        swipeLayout = root.findViewById(R.id.swipeLayout);
        rv = root.findViewById(R.id.rv);
        llOrder = root.findViewById(R.id.llOrder);
        setRootTag(root);
    }

    /** The page's toolbar info: its title in the header. */
    public void setData(OrderListingInteractor.ToolbarInfo data) {
        if (data == null) return;
        headerLayout.tvTitle.setText(data.getTitle());
    }
}

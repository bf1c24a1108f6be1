package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/fragment_hp_serviceable (the supplies home's serviceable page), as the page reads it: the app
 * bar with the header and the search bar, the pull-to-refresh list of widgets, the floating banner, the categories button and the
 * cart button; no variables, nothing bound.
 */
public abstract class FragmentServiceableBinding extends EmptyBindingBase {
    public final AppBarLayout appBar;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final RecyclerView recyclerView;
    public final ImageView floatingBanner;
    public final ImageView fabImage;
    public final ServiceableHeaderBinding headerLayout;
    public final SearchLayout searchLayout;
    public final CartLayout cartLayout;

    protected FragmentServiceableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        appBar = root.findViewById(R.id.app_bar);
        swipeRefreshLayout = root.findViewById(R.id.swipe_refresh_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        floatingBanner = root.findViewById(R.id.floating_banner);
        fabImage = root.findViewById(R.id.fab_image);
        headerLayout = new ServiceableHeaderBinding(root.findViewById(R.id.header_layout));
        searchLayout = new SearchLayout(root.findViewById(R.id.search_layout));
        cartLayout = new CartLayout(root.findViewById(R.id.cart_layout));
    }

    public static FragmentServiceableBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_serviceable, parent, attachToParent);
    }

    /** The search bar: its card, icon (an icon-font glyph) and the action beside it. */
    public static final class SearchLayout {
        public final View root;
        public final MaterialCardView searchCard;
        public final TextView searchIcon;
        public final View searchActionView;

        SearchLayout(View root) {
            this.root = root;
            searchCard = root.findViewById(R.id.search_card);
            searchIcon = root.findViewById(R.id.search_icon);
            searchActionView = root.findViewById(R.id.search_action_view);
        }
    }

    /** The cart button: its card and icon, and the count badge on its own card. */
    public static final class CartLayout {
        public final View root;
        public final MaterialCardView cartCard;
        public final ImageView cartIcon;
        public final MaterialCardView cartCountCard;
        public final HPIconTextView cartCount;

        CartLayout(View root) {
            this.root = root;
            cartCard = root.findViewById(R.id.cart_card);
            cartIcon = root.findViewById(R.id.cart_icon);
            cartCountCard = root.findViewById(R.id.cart_count_card);
            cartCount = root.findViewById(R.id.cart_count);
        }
    }
}

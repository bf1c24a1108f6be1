/*
 * Looks up the views of the tabbed product rail layout by id and holds them in final fields. It
 * does not extend the data-binding classes, so nothing is tagged on the root and no runtime
 * mapping is involved.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * The views of layout/layout_hp_tabbed_horizontal_products as the tabbed product rail binds them: its title, its tabs,
 * its products and its footer button (text and icon).
 */
public class TabbedHorizontalProductsBinding {
    private final View root;
    public final HPIconTextView headerHitv;
    public final RecyclerView rvTabs;
    public final RecyclerView productsRv;
    public final View llCta;
    public final HPIconTextView primaryCtaHitv;
    public final TextView primaryCtaIconTv;

    /**
     * Each findViewById searches the given view and its descendants. An id that is not there
     * leaves its field null, with no error.
     */
    private TabbedHorizontalProductsBinding(View root) {
        this.root = root;
        headerHitv = root.findViewById(R.id.headerHitv);
        rvTabs = root.findViewById(R.id.rvTabs);
        productsRv = root.findViewById(R.id.productsRv);
        llCta = root.findViewById(R.id.llCta);
        primaryCtaHitv = root.findViewById(R.id.primaryCtaHitv);
        primaryCtaIconTv = root.findViewById(R.id.primaryCtaIconTv);
    }

    public View getRoot() {
        return root;
    }

    /**
     * Inflates the layout and wraps whatever view inflate returns, so the lookups and getRoot work
     * on that view.
     */
    public static TabbedHorizontalProductsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new TabbedHorizontalProductsBinding(
                inflater.inflate(R.layout.layout_hp_tabbed_horizontal_products, parent, attachToParent));
    }
}

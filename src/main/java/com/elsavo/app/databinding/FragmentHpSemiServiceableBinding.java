/*
 * Types the semi-serviceable page's views. The constructor finds the refresh view and the widgets
 * list by id. It wraps the included empty-state layout in its own binding,
 * LayoutHpEmptyStateBinding, so callers reach those views through emptyStateLayout.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.organism.HPRefreshView;

/**
 * Binding of layout/fragment_hp_semi_serviceable: the pull-to-refresh, the widgets list and the empty state
 * (layout_hp_empty_state, included); no variables, nothing bound.
 */
public abstract class FragmentHpSemiServiceableBinding extends EmptyBindingBase {
    public final HPRefreshView refreshView;
    public final RecyclerView widgetsRv;
    public final LayoutHpEmptyStateBinding emptyStateLayout;

    protected FragmentHpSemiServiceableBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        refreshView = root.findViewById(R.id.refreshView);
        widgetsRv = root.findViewById(R.id.widgetsRv);
        // The include is found by its id, then bound as a separate layout rather than searched
        // view by view from this root.
        emptyStateLayout = LayoutHpEmptyStateBinding.bind(root.findViewById(R.id.emptyStateLayout));
    }
}

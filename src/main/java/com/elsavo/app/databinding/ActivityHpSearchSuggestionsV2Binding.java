/*
 * Builds the search suggestions screen's binding by collecting the layout's views into an array
 * slotted by the id table. It then passes the list, the refresh layout and a SearchHeader of six
 * header views to SuggestionsListBinding. The public constructor builds the array, and the private
 * one casts each slot.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/activity_hp_search_suggestions_v2, as its mapper constructs it: the views of
 * SuggestionsListBinding by id (slot 0 is the root); no variables, nothing bound.
 */
public class ActivityHpSearchSuggestionsV2Binding extends SuggestionsListBinding {
    /**
     * Maps each id to a slot index from 1 to 8; for example search_edit_text lands in slot 3,
     * which becomes SearchHeader's first argument.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.swipe_refresh_layout, 2);
        sViewsWithIds.put(R.id.search_edit_text, 3);
        sViewsWithIds.put(R.id.clear_search, 4);
        sViewsWithIds.put(R.id.cart_container, 5);
        sViewsWithIds.put(R.id.cart_icon, 6);
        sViewsWithIds.put(R.id.cart_count_container, 7);
        sViewsWithIds.put(R.id.cart_count, 8);
    }

    public ActivityHpSearchSuggestionsV2Binding(DataBindingComponent bindingComponent, View root) {
        // The array is built inside the this(...) argument because Java allows no statement before
        // it, and 9 covers slots 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private ActivityHpSearchSuggestionsV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (RecyclerView) bindings[1], (SwipeRefreshLayout) bindings[2],
            new SearchHeader((EditText) bindings[3], (View) bindings[4], (MaterialCardView) bindings[5],
                (ImageView) bindings[6], (MaterialCardView) bindings[7], (HPIconTextView) bindings[8]));
        setRootTag(root);
    }
}

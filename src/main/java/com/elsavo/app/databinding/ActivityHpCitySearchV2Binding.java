/*
 * Maps the inflated layout's views into slots by id once, then passes slots 1 to 4 to the parent
 * constructor, which keeps them as public fields.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_city_search_v2, as its mapper constructs it: the views of
 * ActivityHpCitySearchV2Binding2 by id (slot 0 is the root); no variables, nothing bound.
 */
public class ActivityHpCitySearchV2Binding extends ActivityHpCitySearchV2Binding2 {
    /**
     * The slot numbers here must match the indexes the private constructor reads from the array.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.action_button, 1);
        sViewsWithIds.put(R.id.search_input, 2);
        sViewsWithIds.put(R.id.city_recycler_view, 3);
        sViewsWithIds.put(R.id.empty_view, 4);
    }

    public ActivityHpCitySearchV2Binding(DataBindingComponent bindingComponent, View root) {
        // Size 5 covers slot 0 and the four id slots; Java needs this(...) to come first, so the
        // array is built inside the argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ActivityHpCitySearchV2Binding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (View) bindings[1], (EditText) bindings[2], (RecyclerView) bindings[3],
                (View) bindings[4]);
        setRootTag(root);
    }
}

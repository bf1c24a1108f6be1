package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Binding of layout/activity_hp_city_search_v2 (the sign-up city picker), as the screen reads it: the search
 * field, the city list, the view shown when there are no cities and the back button.
 */
public abstract class ActivityHpCitySearchV2Binding2 extends EmptyBindingBase {
    public final View actionButton;
    public final EditText searchInput;
    public final RecyclerView cityRecyclerView;
    public final View emptyView;

    protected ActivityHpCitySearchV2Binding2(Object bindingComponent, View root, View actionButton,
            EditText searchInput, RecyclerView cityRecyclerView, View emptyView) {
        super(bindingComponent, root, VERSION);
        this.actionButton = actionButton;
        this.searchInput = searchInput;
        this.cityRecyclerView = cityRecyclerView;
        this.emptyView = emptyView;
    }
}

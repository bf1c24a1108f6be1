/*
 * Binds one city to a row's name text. setCity, or setVariable with id 6, stores the city, marks
 * the row dirty and asks for a rebind; executeBindings later writes the name and clears the flag.
 * The row's view comes from mapBindings, which fills a two-slot array where slot 0 is the root and
 * slot 1 is the name text found through sViewsWithIds.
 */
package com.elsavo.app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import com.application.services.partner.R;
import com.elsavo.app.v2.beans.City;

/**
 * Binding of layout/item_city_v2, as its mapper constructs it: variable 6 ({@code city}) sets the row's name
 * when the bindings run.
 */
public class ItemCityV2BindingImpl extends ItemCityV2Binding {
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.city_name, 1);
    }
    /**
     * Starts true so the first executeBindings pass runs even before any city is set, which writes
     * null text.
     */
    private boolean dirty = true;

    public ItemCityV2BindingImpl(DataBindingComponent bindingComponent, View root) {
        // The size 2 covers the root's slot 0 and the name's slot 1; adding a view means growing
        // it.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private ItemCityV2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, (TextView) bindings[1]);
        setRootTag(root);
    }

    @Override
    public void setCity(City city) {
        mCity = city;
        dirty = true;
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any other id returns false so the caller can tell the variable does not belong to this
        // layout.
        if (variableId != 6) return false;
        setCity((City) variable);
        return true;
    }

    @Override
    public boolean hasPendingBindings() {
        return dirty;
    }

    @Override
    public void invalidateAll() {
        dirty = true;
    }

    @Override
    protected void executeBindings() {
        dirty = false;
        // A null city clears the text instead of throwing.
        cityName.setText(mCity == null ? null : mCity.getName());
    }
}

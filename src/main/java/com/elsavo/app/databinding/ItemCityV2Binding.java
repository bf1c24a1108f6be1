package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import com.elsavo.app.v2.beans.City;

/**
 * Binding of layout/item_city_v2, a row of the city picker: variable {@code city} (BR id 6) shows its name.
 */
public abstract class ItemCityV2Binding extends EmptyBindingBase {
    public final TextView cityName;
    protected City mCity;

    protected ItemCityV2Binding(Object bindingComponent, View root, TextView cityName) {
        super(bindingComponent, root, VERSION);
        this.cityName = cityName;
    }

    public abstract void setCity(City city);
}

package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.application.services.partner.R;

/**
 * Binding of the location search page (layout/activity_hp_search_location), as the page and its click cases read it:
 * the search field with its text box, and the line that says what was found.
 */
public abstract class ActivitySearchLocationBinding extends EmptyBindingBase {
    public final View searchField;
    public final EditText searchEditText;
    public final TextView resultText;

    protected ActivitySearchLocationBinding(Object bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        searchField = root.findViewById(R.id.search_field);
        searchEditText = root.findViewById(R.id.search_edit_text);
        resultText = root.findViewById(R.id.result_text);
    }
}

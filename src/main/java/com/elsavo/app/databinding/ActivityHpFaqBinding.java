/*
 * Looks up the FAQ page's title and question list by id once at construction; the two inflate
 * shortcuts let DataBindingUtil build this binding for the layout.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_faq, as its mapper constructs it: the page's title and its list of questions; no variables, nothing bound.
 */
public class ActivityHpFaqBinding extends EmptyBindingBase {
    public final TextView toolbarTitle;
    public final RecyclerView recyclerView;

    public ActivityHpFaqBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // findViewById gives null for an id the layout lacks, and the final field keeps that null.
        toolbarTitle = root.findViewById(R.id.toolbar_title);
        recyclerView = root.findViewById(R.id.recycler_view);
        setRootTag(root);
    }

    public static ActivityHpFaqBinding inflate(LayoutInflater inflater) {
        // No parent, so the root comes back unattached.
        return DataBindingUtil.inflate(inflater, R.layout.activity_hp_faq, null, false);
    }

    public static ActivityHpFaqBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With attachToParent false the parent only supplies layout params; true also adds the
        // root to it.
        return DataBindingUtil.inflate(inflater, R.layout.activity_hp_faq, parent, attachToParent);
    }
}

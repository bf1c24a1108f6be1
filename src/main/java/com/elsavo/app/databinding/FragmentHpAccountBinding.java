/*
 * Resolves the account screen's main layout, menu list and version text by id when constructed,
 * and tags the root afterwards. inflate delegates to DataBindingUtil with the layout id.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;

/**
 * Binding of layout/fragment_hp_account, as its mapper constructs it: the account menu's list and the app version
 * under it; no variables, nothing bound.
 */
public class FragmentHpAccountBinding extends EmptyBindingBase {
    /**
     * findViewById is cast to each field's type on assignment, so a main_layout view that is not a
     * LinearLayout throws ClassCastException here.
     */
    public final LinearLayout mainLayout;
    public final RecyclerView recyclerView;
    public final TextView versionText;

    /**
     * Each lookup searches the whole inflated tree. An id the layout lacks leaves that field null,
     * and callers see this only when they dereference it.
     */
    public FragmentHpAccountBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        mainLayout = root.findViewById(R.id.main_layout);
        recyclerView = root.findViewById(R.id.recycler_view);
        versionText = root.findViewById(R.id.version_text);
        setRootTag(root);
    }

    public static FragmentHpAccountBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_account, parent, attachToParent);
    }
}

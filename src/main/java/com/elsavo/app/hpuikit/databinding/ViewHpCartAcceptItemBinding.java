/*
 * Keeps the accept row's frame, button and progress bar as three separate final fields, found by
 * id at construction. Because they are separate views, each can be shown, hidden or given
 * listeners on its own. The static inflate is the entry point that builds the row through
 * DataBindingUtil.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;

/**
 * Binding of layout/view_hp_cart_accept_item, as its mapper constructs it: the accept row: the clickable action frame, its accept button and progress bar; no variables, nothing bound.
 */
public class ViewHpCartAcceptItemBinding extends EmptyBindingBase {
    public final FrameLayout actionView;
    public final TextView acceptBtn;
    public final ProgressBar viewProgressBar;

    public ViewHpCartAcceptItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each view is searched from root, so it may sit at any depth. An absent id gives a null
        // field, and a view of another type under that id throws ClassCastException at this
        // assignment.
        actionView = root.findViewById(R.id.action_view);
        acceptBtn = root.findViewById(R.id.accept_btn);
        viewProgressBar = root.findViewById(R.id.view_progress_bar);
        setRootTag(root);
    }

    public static ViewHpCartAcceptItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // With true, the row is added to parent immediately. With false, it is returned detached,
        // with layout params taken from parent when parent is non-null.
        return DataBindingUtil.inflate(inflater, R.layout.view_hp_cart_accept_item, parent, attachToParent);
    }
}

/*
 * Holds the views of one item layout as final fields: a ConstraintLayout container, an icon-text
 * title with an image to its right, a separator and a nested RecyclerView.
 */
package com.elsavo.app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.atom.HPImageView;

public abstract class BaseItemBinding extends ViewDataBinding {
    public static final int DEFAULT_VALUE;
    public final ConstraintLayout itemView;
    public final View subTitleSeparator;
    public final RecyclerView subTitleSubItemRecyclerView;
    public final HPIconTextView title;
    public final HPImageView titleRightImageView;

    static {
        DEFAULT_VALUE = 0;
    }

    /**
     * Arguments arrive in a different order from the fields, so a subclass must pass them by
     * position in this list.
     */
    public BaseItemBinding(View _root
        , View subTitleSeparator
        , ConstraintLayout itemView
        , RecyclerView subTitleSubItemRecyclerView
        , HPIconTextView title
        , HPImageView titleRightImageView
        , Object _bindingComponent
    ) {
        // The zero tells the superclass that this binding tracks no observable local fields.
        super(_bindingComponent, _root, 0);
        this.itemView = itemView;
        this.title = title;
        this.titleRightImageView = titleRightImageView;
        this.subTitleSubItemRecyclerView = subTitleSubItemRecyclerView;
        this.subTitleSeparator = subTitleSeparator;
    }
}

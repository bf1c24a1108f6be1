/*
 * Finds the toast layout's four child views once, at construction, and keeps them in final fields
 * for callers to style and fill. The lookups use plain findViewById, so an id absent from the
 * layout leaves its field null instead of failing construction.
 */
package com.elsavo.app.hpuikit.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.databinding.EmptyBindingBase;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding of layout/hp_toast, as its mapper constructs it: the toast's container, left image, text and status mark;
 * no variables, nothing bound.
 */
public class HpToastBinding extends EmptyBindingBase {
    public final RelativeLayout containerRl;
    public final HPMediaView leftImageHpmv;
    public final HPIconTextView textHitv;
    public final View statusView;

    public HpToastBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup searches root and all of its descendants. Assigning the generic result to a
        // typed field inserts a cast, so a view of another type under that id throws
        // ClassCastException here.
        containerRl = root.findViewById(R.id.container_rl);
        leftImageHpmv = root.findViewById(R.id.left_image_hpmv);
        textHitv = root.findViewById(R.id.text_hitv);
        statusView = root.findViewById(R.id.status_view);
        setRootTag(root);
    }

    public static HpToastBinding inflate(LayoutInflater inflater) {
        // No parent is passed, so layout_ attributes on the toast root create no LayoutParams. The
        // view only gets them when it is later added to a container.
        return DataBindingUtil.inflate(inflater, R.layout.hp_toast, null, false);
    }
}

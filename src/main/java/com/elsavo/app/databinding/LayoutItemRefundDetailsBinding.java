/*
 * Exposes a refund mode row's views so a caller can fill them: the refund's title, the mode's
 * container, image, tag, title and date, a divider and a bottom separator. Every view is found by
 * id once in the constructor and the root is tagged afterwards; inflate goes through
 * DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;

/**
 * Binding of layout/layout_item_refund_details, as its mapper constructs it: a refund mode row (the refund's title over its first mode, the mode's image, tag, title and date, a separator under it); no variables, nothing bound.
 */
public class LayoutItemRefundDetailsBinding extends EmptyBindingBase {
    /**
     * Nothing in this class writes these views; the caller sets text, images and visibility after
     * inflating.
     */
    public final TextView instanceTitle;
    public final View divider;
    public final LinearLayout modeContainer;
    public final ImageView modeImage;
    public final TextView modeTag;
    public final HPIconTextView modeTitleHitv;
    public final HPIconTextView dateHitv;
    public final View bottomSeparator;

    public LayoutItemRefundDetailsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup yields null if the layout lacks its id, since findViewById returns null
        // instead of failing.
        instanceTitle = root.findViewById(R.id.instanceTitle);
        divider = root.findViewById(R.id.divider);
        modeContainer = root.findViewById(R.id.modeContainer);
        modeImage = root.findViewById(R.id.modeImage);
        modeTag = root.findViewById(R.id.modeTag);
        modeTitleHitv = root.findViewById(R.id.modeTitleHitv);
        dateHitv = root.findViewById(R.id.dateHitv);
        bottomSeparator = root.findViewById(R.id.bottomSeparator);
        // The root is tagged only after every field is filled.
        setRootTag(root);
    }

    /**
     * With attachToParent false the row returns detached and the caller adds it; parent still
     * provides layout params.
     */
    public static LayoutItemRefundDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.layout_item_refund_details, parent, attachToParent);
    }
}

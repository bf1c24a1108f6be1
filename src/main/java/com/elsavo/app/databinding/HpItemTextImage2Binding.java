/*
 * Binding for layout adapter_hp_item_text_image_2, exposing ten of its views as final fields. The
 * public constructor finds each view by id under the root, then tags the root with this binding.
 * inflate goes through DataBindingUtil and returns whatever the mapper builds for the layout.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/adapter_hp_item_text_image_2, as its mapper constructs it: the card's frame, its image, its texts
 * with the left and right image buttons, and its primary button under a divider; no variables, nothing bound.
 */
public class HpItemTextImage2Binding extends EmptyBindingBase {
    public final LinearLayout containerLayout;
    public final ImageView imageIv;
    public final LinearLayout contentLayout;
    public final TextView titleTv;
    public final TextView subtitleTv;
    public final ImageView leftCtaIv;
    public final ImageView rightCtaIv;
    public final View primaryCtaDivider;
    public final LinearLayout primaryCtaLayout;
    public final HPIconTextView primaryCtaTv;

    public HpItemTextImage2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // Each lookup searches the root's subtree and returns null for an absent id. The field
        // types force an implicit cast, so a mismatched view type throws ClassCastException.
        containerLayout = root.findViewById(R.id.container_layout);
        imageIv = root.findViewById(R.id.image_iv);
        contentLayout = root.findViewById(R.id.content_layout);
        titleTv = root.findViewById(R.id.title_tv);
        subtitleTv = root.findViewById(R.id.subtitle_tv);
        leftCtaIv = root.findViewById(R.id.left_cta_iv);
        rightCtaIv = root.findViewById(R.id.right_cta_iv);
        primaryCtaDivider = root.findViewById(R.id.primary_cta_divider);
        primaryCtaLayout = root.findViewById(R.id.primary_cta_layout);
        primaryCtaTv = root.findViewById(R.id.primary_cta_tv);
        // Runs after every lookup, so the binding is complete by the time
        // DataBindingUtil.getBinding can retrieve it from the root.
        setRootTag(root);
    }

    public static HpItemTextImage2Binding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.adapter_hp_item_text_image_2, parent, attachToParent);
    }
}

/*
 * Maps the supplies list popup's views from an inflated root into final fields, each found once by
 * id in the constructor. The class is abstract: inflate asks DataBindingUtil for the binding built
 * for this layout id, which is BottomSheetUniversalListPopupBinding2. That subclass tags the root
 * only after this constructor has filled every field.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;

/**
 * Binding of layout/bottom_sheet_universal_list_popup (the supplies list popup), as the sheet reads it: the dimmed
 * area over the page, the card with its background image, foreground media, heading, subheading, list of rows, call
 * to action and close icon; no variables, nothing bound.
 */
public abstract class BottomSheetUniversalListPopupBinding extends EmptyBindingBase {
    public final View overlayView;
    public final View container;
    public final View backgroundImageContainer;
    public final ImageView backgroundImage;
    public final HPMediaView foregroundMediaHpmv;
    public final HPIconTextView heading;
    public final HPIconTextView subHeading;
    public final View itemsLayout;
    public final RecyclerView itemsRv;
    public final Button ctaButton;
    public final ImageView closeIcon;

    /**
     * findViewById searches root and all its descendants. An id the inflated layout lacks leaves
     * its field null. The fields are final, so later changes to the view tree are not reflected in
     * them.
     */
    protected BottomSheetUniversalListPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        overlayView = root.findViewById(R.id.overlay_view);
        container = root.findViewById(R.id.container);
        backgroundImageContainer = root.findViewById(R.id.background_image_container);
        backgroundImage = root.findViewById(R.id.background_image);
        foregroundMediaHpmv = root.findViewById(R.id.foreground_media_hpmv);
        heading = root.findViewById(R.id.heading);
        subHeading = root.findViewById(R.id.sub_heading);
        itemsLayout = root.findViewById(R.id.items_layout);
        itemsRv = root.findViewById(R.id.items_rv);
        ctaButton = root.findViewById(R.id.cta_button);
        closeIcon = root.findViewById(R.id.close_icon);
    }

    /**
     * Passing a parent with attachToParent false lets the inflater build the root's layout params
     * from parent without adding the root to it.
     */
    public static BottomSheetUniversalListPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_universal_list_popup, parent, attachToParent);
    }
}

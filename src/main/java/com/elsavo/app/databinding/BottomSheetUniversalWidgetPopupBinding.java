/*
 * Gives the widget popup's code typed handles to seventeen views of the inflated layout. Each view
 * is looked up by id once in the constructor and kept in a final field. Unlike the list popup
 * binding, this class is concrete and tags the root itself, after every lookup. inflate goes
 * through DataBindingUtil, which returns the binding built for the layout id.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.constraintlayout.widget.Group;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.elsavo.app.hpuikit.organism.HPMediaView;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.zomato.ui.atomiclib.atom.ZRoundedImageView;
import com.zomato.ui.atomiclib.atom.ZTextView;

/**
 * Binding of layout/bottom_sheet_universal_widget_popup, as its mapper constructs it: the area above the sheet that
 * closes it, the card with its content (background image, foreground media, title, subtitle, the widgets, the two
 * buttons, the close button) and the nudge at its foot; no variables, nothing bound.
 */
public class BottomSheetUniversalWidgetPopupBinding extends EmptyBindingBase {
    public final View dismissView;
    public final MaterialCardView cardView;
    public final View contentContainer;
    public final View backgroundImageContainer;
    public final ImageView backgroundImageIv;
    public final HPMediaView foregroundMediaHpmv;
    public final ImageView closeButton;
    public final HPIconTextView titleTv;
    public final HPIconTextView subtitleTv;
    public final View widgetsContainer;
    public final RecyclerView widgetsRv;
    public final MaterialButton primaryCtaButton;
    public final MaterialButton secondaryCtaButton;
    /**
     * A ConstraintLayout Group sets the visibility of every view its layout entry references, so
     * changing the Group's visibility changes all of them at once.
     */
    public final Group bottomNudgeGroup;
    public final View bottomNudgeContainer;
    public final ZRoundedImageView bottomNudgeImage;
    public final ZTextView bottomNudgeText;

    /**
     * Lookups use the layout's camelCase ids. A missing id leaves that field null instead of
     * failing here.
     */
    public BottomSheetUniversalWidgetPopupBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        dismissView = root.findViewById(R.id.dismissView);
        cardView = root.findViewById(R.id.cardView);
        contentContainer = root.findViewById(R.id.contentContainer);
        backgroundImageContainer = root.findViewById(R.id.backgroundImageContainer);
        backgroundImageIv = root.findViewById(R.id.backgroundImageIv);
        foregroundMediaHpmv = root.findViewById(R.id.foregroundMediaHpmv);
        closeButton = root.findViewById(R.id.closeButton);
        titleTv = root.findViewById(R.id.titleTv);
        subtitleTv = root.findViewById(R.id.subtitleTv);
        widgetsContainer = root.findViewById(R.id.widgetsContainer);
        widgetsRv = root.findViewById(R.id.widgetsRv);
        primaryCtaButton = root.findViewById(R.id.primaryCtaButton);
        secondaryCtaButton = root.findViewById(R.id.secondaryCtaButton);
        bottomNudgeGroup = root.findViewById(R.id.bottomNudgeGroup);
        bottomNudgeContainer = root.findViewById(R.id.bottomNudgeContainer);
        bottomNudgeImage = root.findViewById(R.id.bottomNudgeImage);
        bottomNudgeText = root.findViewById(R.id.bottomNudgeText);
        // Runs last, once every field already holds its view.
        setRootTag(root);
    }

    /**
     * DataBindingUtil.inflate is generic, so the binding it returns is cast to this type at the
     * call site. attachToParent true adds the inflated root to parent.
     */
    public static BottomSheetUniversalWidgetPopupBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.bottom_sheet_universal_widget_popup, parent, attachToParent);
    }
}

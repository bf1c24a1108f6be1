package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/popup_hp_nps (the NPS survey's popup), as its mapper constructs it: the dimmed background, the
 * content card, its rating row (layout_hp_nps, included) and the send-feedback button; no variables, nothing bound.
 */
public class PopupHpNpsBinding extends EmptyBindingBase {
    public final View backgroundView;
    public final View contentView;
    public final LayoutHpNpsBinding npsRatingLayout;
    public final HPIconTextView sendFeedbackHitv;

    public PopupHpNpsBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backgroundView = root.findViewById(R.id.background_view);
        contentView = root.findViewById(R.id.content_view);
        npsRatingLayout = DataBindingUtil.bind(root.findViewById(R.id.nps_rating_layout));
        sendFeedbackHitv = root.findViewById(R.id.send_feedback_hitv);
        setRootTag(root);
    }

    public static PopupHpNpsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_hp_nps, parent, attachToParent);
    }
}

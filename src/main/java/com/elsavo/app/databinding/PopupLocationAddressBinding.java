/*
 * Looks up four views from the root by id when constructed, then calls setRootTag last, after
 * every lookup. inflate goes through DataBindingUtil, so the mapper registered for
 * popup_location_address builds the instance.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;
import com.google.android.material.card.MaterialCardView;

/**
 * Binding of layout/popup_location_address, as its mapper constructs it: the yes and no cards of the address
 * question with their labels; no variables, nothing bound.
 */
public class PopupLocationAddressBinding extends EmptyBindingBase {
    public final MaterialCardView yesMcv;
    public final MaterialCardView noMcv;
    public final HPIconTextView yesHitv;
    public final HPIconTextView noHitv;

    public PopupLocationAddressBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        // findViewById returns null for an id the layout lacks, so a renamed id in the XML leaves
        // the matching field null rather than failing here.
        yesMcv = root.findViewById(R.id.yes_mcv);
        noMcv = root.findViewById(R.id.no_mcv);
        yesHitv = root.findViewById(R.id.yes_hitv);
        noHitv = root.findViewById(R.id.no_hitv);
        setRootTag(root);
    }

    public static PopupLocationAddressBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.popup_location_address, parent, attachToParent);
    }
}

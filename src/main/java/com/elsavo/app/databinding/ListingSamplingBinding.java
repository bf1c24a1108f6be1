package com.elsavo.app.databinding;

import android.view.View;
import com.application.services.partner.R;

/** The listing's sampling block (layout/layout_listing_sampling, included as sampling_layout): its container (the included root) and button. */
public class ListingSamplingBinding {
    public final View root;
    public final View samplingContainer;
    public final View samplingButton;

    public ListingSamplingBinding(View root) {
        this.root = root;
        samplingContainer = root;
        samplingButton = root.findViewById(R.id.sampling_button);
    }
}

package com.elsavo.app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;

/**
 * Binding of layout/activity_hp_payment_status_v2 (a payment's status), as the page reads it: the header button, the
 * status widgets, the message under them with its divider, the call to action and the loader; no variables, nothing
 * bound.
 */
public abstract class ActivityHpPaymentStatusV2Binding extends EmptyBindingBase {
    public final View headerButton;
    public final RecyclerView recyclerView;
    public final TextView messageText;
    public final View messageDivider;
    public final View ctaContainer;
    public final TextView ctaText;
    public final View loader;

    protected ActivityHpPaymentStatusV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        headerButton = root.findViewById(R.id.header_button);
        recyclerView = root.findViewById(R.id.recycler_view);
        messageText = root.findViewById(R.id.message_text);
        messageDivider = root.findViewById(R.id.message_divider);
        ctaContainer = root.findViewById(R.id.cta_container);
        ctaText = root.findViewById(R.id.cta_text);
        loader = root.findViewById(R.id.loader);
    }
}

/*
 * Gives the report-issues summary page typed handles to its views, each looked up once by id in
 * the constructor. Pages use this abstract class as their type.
 * FragmentHpReportIssuesSummaryBindingImpl builds it and then tags the root. No field is bound to
 * a variable, so texts and lists are filled from outside.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;

import com.application.services.partner.R;
import com.elsavo.app.hpuikit.atom.HPIconTextView;

/**
 * Binding of layout/fragment_hp_report_issues_summary: the summary's back and close buttons, header, sub-header,
 * items count, the items and widgets lists (the widgets in their container), the total and the dismiss and next
 * buttons; no variables, nothing bound.
 */
public abstract class FragmentHpReportIssuesSummaryBinding extends EmptyBindingBase {
    public final ImageView backHiv;
    public final ImageView closeButton;
    public final HPIconTextView headerTextHitv;
    public final HPIconTextView subHeaderTextHitv;
    public final HPIconTextView itemsCountHitv;
    /**
     * The two lists differ in placement: itemsRv stands on its own, while widgetsRv sits inside
     * widgetsContainer, so hiding the container also hides the widgets list.
     */
    public final RecyclerView itemsRv;
    public final View widgetsContainer;
    public final RecyclerView widgetsRv;
    public final HPIconTextView totalPriceValueHitv;
    public final HPIconTextView dismissHitv;
    public final HPIconTextView nextHitv;

    /**
     * Does not tag the root. The subclass calls setRootTag after this constructor returns, when
     * every field is already set.
     */
    protected FragmentHpReportIssuesSummaryBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        backHiv = root.findViewById(R.id.backHiv);
        closeButton = root.findViewById(R.id.closeButton);
        headerTextHitv = root.findViewById(R.id.headerTextHitv);
        subHeaderTextHitv = root.findViewById(R.id.subHeaderTextHitv);
        itemsCountHitv = root.findViewById(R.id.itemsCountHitv);
        itemsRv = root.findViewById(R.id.itemsRv);
        widgetsContainer = root.findViewById(R.id.widgetsContainer);
        widgetsRv = root.findViewById(R.id.widgetsRv);
        totalPriceValueHitv = root.findViewById(R.id.totalPriceValueHitv);
        dismissHitv = root.findViewById(R.id.dismissHitv);
        nextHitv = root.findViewById(R.id.nextHitv);
    }
}

/*
 * Looks up the wallet page's views by id once in the constructor and keeps them in public final
 * fields. It also holds a Wallet and a Refund that callers set. The setters only store the value
 * in a protected field for subclasses to read. No view in this class changes when either value is
 * set.
 */
package com.elsavo.app.databinding;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;
import com.elsavo.app.v2.beans.Refund;
import com.elsavo.app.v2.beans.Wallet;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/activity_wallet_v2: the wallet page's header, widget lists, transactions, amount entry and
 * buttons; variables `wallet` and `refund` are held (nothing bound from them).
 */
public abstract class ActivityWalletV2Binding extends EmptyBindingBase {
    /**
     * Each lookup searches the inflated tree for that id, and an id absent from the layout leaves
     * its field null for the life of the binding.
     */
    public final AppBarLayout appBar;
    public final View backButton;
    public final TextView headerTitle;
    public final RecyclerView topRecyclerView;
    public final RecyclerView bottomRecyclerView;
    public final RecyclerView listRecyclerView;
    public final RecyclerView transactionsRecycler;
    public final TextView infoText;
    public final View refundLayout;
    public final EditText amountEditText;
    public final TextView amountErrorText;
    public final View addMoneyButton;
    public final View actionButton;
    public final View submitButton;
    public final View loader;
    /**
     * Both start null and stay null until the matching setter is called.
     */
    protected Wallet mWallet;
    protected Refund mRefund;

    protected ActivityWalletV2Binding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        appBar = root.findViewById(R.id.appBar);
        backButton = root.findViewById(R.id.backButton);
        headerTitle = root.findViewById(R.id.headerTitle);
        topRecyclerView = root.findViewById(R.id.topRecyclerView);
        bottomRecyclerView = root.findViewById(R.id.bottomRecyclerView);
        listRecyclerView = root.findViewById(R.id.listRecyclerView);
        transactionsRecycler = root.findViewById(R.id.transactionsRecycler);
        infoText = root.findViewById(R.id.infoText);
        refundLayout = root.findViewById(R.id.refundLayout);
        amountEditText = root.findViewById(R.id.amountEditText);
        amountErrorText = root.findViewById(R.id.amountErrorText);
        addMoneyButton = root.findViewById(R.id.addMoneyButton);
        actionButton = root.findViewById(R.id.actionButton);
        submitButton = root.findViewById(R.id.submitButton);
        loader = root.findViewById(R.id.loader);
    }

    /**
     * Stores the value as given, null included; no listener is told and no rebinding is asked for.
     */
    public void setWallet(Wallet wallet) {
        mWallet = wallet;
    }

    public void setRefund(Refund refund) {
        mRefund = refund;
    }
}

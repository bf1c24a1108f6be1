/*
 * Types the wallet page's views and holds three values the page sets. The constructor finds every
 * view by id, and setFragment, setWallet and setRefund store their arguments in the protected
 * fields. Only setWallet acts on its value, writing the rounded balance into the title; the other
 * two only store theirs. FragmentHpWalletBindingImpl builds this class and tags the root, and
 * inflate reaches it through DataBindingUtil.
 */
package com.elsavo.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import com.application.services.partner.R;
import com.elsavo.app.v2.beans.Refund;
import com.elsavo.app.v2.beans.Wallet;
import com.google.android.material.appbar.AppBarLayout;

/**
 * Binding of layout/fragment_hp_wallet: the wallet page's header, shortcut and transaction lists, amount entry and
 * buttons, the note, refunds and empty list; variables `fragment`, `wallet` and `refund` are held (nothing bound from them).
 */
public abstract class FragmentHpWalletBinding extends EmptyBindingBase {
    public final AppBarLayout headerLayout;
    public final View backHiv;
    public final View backButton;
    public final TextView titleTv;
    public final RecyclerView headerRv;
    public final RecyclerView shortcutRv;
    public final RecyclerView listRv;
    public final EditText amountEditText;
    public final TextView amountError;
    public final View addMoneyButton;
    public final View submitButton;
    public final View primaryCta;
    public final View secondaryCta;
    public final TextView infoText;
    public final View refundLayout;
    public final View emptyView;
    /**
     * These are protected with no getters in this class, so only subclasses can read the stored
     * values back.
     */
    protected Fragment mFragment;
    protected Wallet mWallet;
    protected Refund mRefund;

    protected FragmentHpWalletBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, VERSION);
        headerLayout = root.findViewById(R.id.headerLayout);
        backHiv = root.findViewById(R.id.backHiv);
        backButton = root.findViewById(R.id.backButton);
        titleTv = root.findViewById(R.id.titleTv);
        headerRv = root.findViewById(R.id.headerRv);
        shortcutRv = root.findViewById(R.id.shortcutRv);
        listRv = root.findViewById(R.id.listRv);
        amountEditText = root.findViewById(R.id.amountEditText);
        amountError = root.findViewById(R.id.amountError);
        addMoneyButton = root.findViewById(R.id.addMoneyButton);
        submitButton = root.findViewById(R.id.submitButton);
        primaryCta = root.findViewById(R.id.primaryCta);
        secondaryCta = root.findViewById(R.id.secondaryCta);
        infoText = root.findViewById(R.id.infoText);
        refundLayout = root.findViewById(R.id.refundLayout);
        emptyView = root.findViewById(R.id.emptyView);
    }

    /**
     * Stored only; nothing in this class reads the fragment.
     */
    public void setFragment(Fragment fragment) {
        mFragment = fragment;
    }

    /** The wallet: its balance shows in the title. */
    public void setWallet(Wallet wallet) {
        mWallet = wallet;
        // The title changes only when both the wallet and its balance are non-null; otherwise it
        // keeps its earlier text, so passing null does not clear it. Math.round turns the balance
        // into a whole number after the rupee sign, for example 1249.5 shows as 1250 and 1249.4 as
        // 1249.
        if (wallet != null && wallet.getBalance() != null) titleTv.setText("Wallet balance \u20b9" + Math.round(wallet.getBalance()));
    }

    /**
     * Stored only, like the fragment; no view shows the refund.
     */
    public void setRefund(Refund refund) {
        mRefund = refund;
    }

    /**
     * DataBindingUtil asks the mapper for this layout's binding, so the result is whatever class
     * the mapper constructs, here FragmentHpWalletBindingImpl.
     */
    public static FragmentHpWalletBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return DataBindingUtil.inflate(inflater, R.layout.fragment_hp_wallet, parent, attachToParent);
    }
}

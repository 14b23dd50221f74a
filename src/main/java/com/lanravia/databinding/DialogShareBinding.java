/*
 * Declares typed view fields and factory methods for the share dialog layout; a concrete subclass
 * supplies setPage and passes the located views in. Callers get an instance through inflate or
 * bind. Each overload ends in ViewDataBinding with R.layout.dialog_share and either the default
 * component from DataBindingUtil or a given one.
 */
package com.lanravia.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.lanravia.R;

/**
 * Holds the views of dialog_share that have ids; llView is the card saved as the shared picture.
 */
public abstract class DialogShareBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final android.widget.ImageView ivPet;
    @NonNull
    public final android.widget.LinearLayout llView;
    @NonNull
    public final android.widget.TextView tvAnimalNum;
    @NonNull
    public final android.widget.TextView tvVote;
    /**
     * Kept here so getPage works; only a subclass's setPage writes it.
     */
    @Bindable
    protected com.talrator.maoyu.dialog.ShareDialog mPage;

    /**
     * The views arrive already located by the subclass; this constructor only stores them.
     */
    protected DialogShareBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView confirm
        , android.widget.ImageView ivPet
        , android.widget.LinearLayout llView
        , android.widget.TextView tvAnimalNum
        , android.widget.TextView tvVote
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.confirm = confirm;
        this.ivPet = ivPet;
        this.llView = llView;
        this.tvAnimalNum = tvAnimalNum;
        this.tvVote = tvVote;
    }

    public abstract void setPage(@Nullable com.talrator.maoyu.dialog.ShareDialog page);

    @Nullable
    public com.talrator.maoyu.dialog.ShareDialog getPage() {
        return mPage;
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates dialog_share and returns its binding; attachToRoot decides
        // whether the new view is added to root.
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, root, attachToRoot, component);
    }

    @NonNull
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogShareBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<DialogShareBinding>inflateInternal(inflater, R.layout.dialog_share, null, false, component);
    }

    /**
     * For a view already inflated from dialog_share.
     */
    public static DialogShareBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogShareBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class can be picked for this view.
        return (DialogShareBinding)bind(component, view, R.layout.dialog_share);
    }
}

/*
 * Binding base for dialog_reward that holds only a RewardDialog page variable and no view fields.
 * Its static inflate overloads inflate dialog_reward and bind it in one step, and bind wraps a
 * view tree that already exists. The overloads without a component argument pass
 * DataBindingUtil.getDefaultComponent(). The concrete subclass implements setPage.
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
 * Binding base for dialog_reward; its texts and buttons are bound to the RewardDialog page.
 */
public abstract class DialogRewardBinding extends ViewDataBinding {
    /**
     * Null until setPage is called; getPage returns the last value set, which may be null.
     */
    @Bindable
    protected com.talrator.maoyu.dialog.RewardDialog mPage;

    /**
     * Takes no views, since no field is kept for any view of dialog_reward; only the observed-slot
     * count goes on to the base class.
     */
    protected DialogRewardBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPage(@Nullable com.talrator.maoyu.dialog.RewardDialog page);

    @Nullable
    public com.talrator.maoyu.dialog.RewardDialog getPage() {
        return mPage;
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call; when attachToRoot is false, root only supplies layout
        // parameters.
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRewardBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and leaves the result unattached, so the caller places the
        // returned root, for example in a dialog window.
        return ViewDataBinding.<DialogRewardBinding>inflateInternal(inflater, R.layout.dialog_reward, null, false, component);
    }

    public static DialogRewardBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRewardBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing dialog_reward root rather than inflating a new one.
        return (DialogRewardBinding)bind(component, view, R.layout.dialog_reward);
    }
}

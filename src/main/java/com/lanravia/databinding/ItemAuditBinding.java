/*
 * Typed base for an audit row: it holds the status image and the bound AnimalMatch, while a
 * concrete subclass writes the row in setItem. Every inflate and bind overload ends in
 * ViewDataBinding with R.layout.item_audit. Each uses the default component unless the caller
 * passes one.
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
 * Binding base for item_audit. The status icon is set by the adapter, the rest from the item.
 */
public abstract class ItemAuditBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView ivStatus;
    /**
     * Read through getItem; only a subclass's setItem assigns it.
     */
    @Bindable
    protected com.talrator.maoyu.model.AnimalMatch mItem;

    /**
     * ivStatus arrives already located; this constructor only stores it.
     */
    protected ItemAuditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView ivStatus
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivStatus = ivStatus;
    }

    public abstract void setItem(@Nullable com.talrator.maoyu.model.AnimalMatch item);

    @Nullable
    public com.talrator.maoyu.model.AnimalMatch getItem() {
        return mItem;
    }

    @NonNull
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root.
        return ViewDataBinding.<ItemAuditBinding>inflateInternal(inflater, R.layout.item_audit, root, attachToRoot, component);
    }

    @NonNull
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the row is returned unattached.
        return ViewDataBinding.<ItemAuditBinding>inflateInternal(inflater, R.layout.item_audit, null, false, component);
    }

    public static ItemAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemAuditBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class can be picked for this view.
        return (ItemAuditBinding)bind(component, view, R.layout.item_audit);
    }
}

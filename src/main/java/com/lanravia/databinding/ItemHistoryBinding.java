/*
 * Typed base for a history row: it holds the period text view and the bound AnimalMatch, while a
 * concrete subclass writes the row in setItem. The inflate and bind overloads all end in
 * ViewDataBinding with R.layout.item_history. Each uses the default component unless the caller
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
 * Binding base for item_history. The period text is set by the adapter, the rest from the item.
 */
public abstract class ItemHistoryBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView tvQi;
    /**
     * Read through getItem; only a subclass's setItem assigns it.
     */
    @Bindable
    protected com.talrator.maoyu.model.AnimalMatch mItem;

    /**
     * tvQi arrives already located; this constructor only stores it.
     */
    protected ItemHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView tvQi
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvQi = tvQi;
    }

    public abstract void setItem(@Nullable com.talrator.maoyu.model.AnimalMatch item);

    @Nullable
    public com.talrator.maoyu.model.AnimalMatch getItem() {
        return mItem;
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot decides whether the inflated row is added to root.
        return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, root, attachToRoot, component);
    }

    @NonNull
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ItemHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent, so the row is returned unattached.
        return ViewDataBinding.<ItemHistoryBinding>inflateInternal(inflater, R.layout.item_history, null, false, component);
    }

    public static ItemHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ItemHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class can be picked for this view.
        return (ItemHistoryBinding)bind(component, view, R.layout.item_history);
    }
}

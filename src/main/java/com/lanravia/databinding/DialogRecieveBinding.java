/*
 * Binding base for dialog_recieve. It holds only the RecieveDialog page variable and declares no
 * view fields. The inflate overloads create the tree and its binding together, and bind wraps a
 * tree that is already inflated. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to their deprecated twins. The subclass supplies setPage.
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
 * Binding base for dialog_recieve; the layout has no views with ids.
 */
public abstract class DialogRecieveBinding extends ViewDataBinding {
    /**
     * Null until setPage is called; getPage returns the last value set, which may be null.
     */
    @Bindable
    protected com.talrator.maoyu.dialog.RecieveDialog mPage;

    /**
     * Takes no view arguments; only the count of observed slots goes on to the base class.
     */
    protected DialogRecieveBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setPage(@Nullable com.talrator.maoyu.dialog.RecieveDialog page);

    @Nullable
    public com.talrator.maoyu.dialog.RecieveDialog getPage() {
        return mPage;
    }

    @NonNull
    public static DialogRecieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call; when attachToRoot is false, root only lends its layout
        // parameters.
        return ViewDataBinding.<DialogRecieveBinding>inflateInternal(inflater, R.layout.dialog_recieve, root, attachToRoot, component);
    }

    @NonNull
    public static DialogRecieveBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogRecieveBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Creates the tree without a parent and unattached; the caller must place the root, for
        // example in a dialog window.
        return ViewDataBinding.<DialogRecieveBinding>inflateInternal(inflater, R.layout.dialog_recieve, null, false, component);
    }

    public static DialogRecieveBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogRecieveBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps an existing dialog_recieve root view instead of inflating one.
        return (DialogRecieveBinding)bind(component, view, R.layout.dialog_recieve);
    }
}

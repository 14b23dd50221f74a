/*
 * Gives typed access to the toolbar and RecyclerView of the activity_audit layout, and carries an
 * AuditActivity page variable. The static inflate overloads create the view tree and its binding
 * in one step. The bind methods attach a binding to a tree that is already inflated. Each overload
 * without a component argument forwards to its deprecated twin, passing
 * DataBindingUtil.getDefaultComponent(). A concrete subclass fills the view fields once in its
 * constructor and implements setPage.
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
 * Holds the title bar and the list of activity_audit, plus the AuditActivity as its bindable
 * page.
 */
public abstract class ActivityAuditBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar mainToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Null until setPage is called; getPage returns whatever was last set, including null.
     */
    @Bindable
    protected com.talrator.maoyu.activity.AuditActivity mPage;

    /**
     * The subclass finds and casts both views before calling this constructor; _localFieldCount
     * tells the base class how many observable slots to reserve.
     */
    protected ActivityAuditBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar mainToolbar
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainToolbar = mainToolbar;
        this.rv = rv;
    }

    public abstract void setPage(@Nullable com.talrator.maoyu.activity.AuditActivity page);

    @Nullable
    public com.talrator.maoyu.activity.AuditActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates and binds in one call; when attachToRoot is false, the given root only supplies
        // layout parameters.
        return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityAuditBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent is passed, so the returned root carries no parent layout parameters, and the
        // caller must place it, for example with setContentView.
        return ViewDataBinding.<ActivityAuditBinding>inflateInternal(inflater, R.layout.activity_audit, null, false, component);
    }

    public static ActivityAuditBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityAuditBinding bind(@NonNull View view, @Nullable Object component) {
        // Binds a view that is already the root of activity_audit rather than inflating a new one.
        return (ActivityAuditBinding)bind(component, view, R.layout.activity_audit);
    }
}

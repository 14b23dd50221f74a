/*
 * Exposes the toolbar and RecyclerView of activity_history as public fields and keeps a
 * HistoryActivity as the bindable page. A layout is created through inflate, or an existing tree
 * is wrapped through bind. The overloads that take no component delegate to the deprecated ones,
 * passing DataBindingUtil.getDefaultComponent(). The abstract setPage is supplied by the concrete
 * subclass, which also locates the two views and hands them to the constructor.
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
 * Holds the title bar and the list of activity_history, plus the HistoryActivity as its bindable
 * page.
 */
public abstract class ActivityHistoryBinding extends ViewDataBinding {
    @NonNull
    public final androidx.appcompat.widget.Toolbar mainToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Stays null until setPage runs; getPage hands back the last value set, null included.
     */
    @Bindable
    protected com.talrator.maoyu.activity.HistoryActivity mPage;

    /**
     * The views come in already looked up and cast; _localFieldCount is the number of observable
     * slots the base class reserves.
     */
    protected ActivityHistoryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.appcompat.widget.Toolbar mainToolbar
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mainToolbar = mainToolbar;
        this.rv = rv;
    }

    public abstract void setPage(@Nullable com.talrator.maoyu.activity.HistoryActivity page);

    @Nullable
    public com.talrator.maoyu.activity.HistoryActivity getPage() {
        return mPage;
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates activity_history and binds it; when attachToRoot is false, root is used only
        // for layout parameters.
        return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, root, attachToRoot, component);
    }

    @NonNull
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityHistoryBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // The tree is inflated with no parent and left detached, so the caller must attach the
        // returned root itself.
        return ViewDataBinding.<ActivityHistoryBinding>inflateInternal(inflater, R.layout.activity_history, null, false, component);
    }

    public static ActivityHistoryBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityHistoryBinding bind(@NonNull View view, @Nullable Object component) {
        // Wraps a view that is already the root of activity_history instead of inflating a new
        // tree.
        return (ActivityHistoryBinding)bind(component, view, R.layout.activity_history);
    }
}

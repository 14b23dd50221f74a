/*
 * Exposes typed references to the debut fragment's views and stores a DebutVM for a concrete
 * subclass to bind through setVm. The static inflate and bind overloads all end in ViewDataBinding
 * with R.layout.fragment_debut. They use either the default component from DataBindingUtil or one
 * the caller passes.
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
 * Holds the views of fragment_debut that have ids, plus a bindable DebutVM. A concrete subclass
 * supplies setVm.
 */
public abstract class FragmentDebutBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.EditText editTextSearch;
    @NonNull
    public final com.talrator.maoyu.view.jslivelike.FavorLayout favorLayout;
    @NonNull
    public final android.widget.LinearLayout mainToolbar;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rv;
    /**
     * Read through getVm; written only by a subclass's setVm.
     */
    @Bindable
    protected com.talrator.maoyu.vm.DebutVM mVm;

    /**
     * Views come in already found; the field count is handed to ViewDataBinding to size the
     * observables the subclass tracks.
     */
    protected FragmentDebutBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText editTextSearch
        , com.talrator.maoyu.view.jslivelike.FavorLayout favorLayout
        , android.widget.LinearLayout mainToolbar
        , androidx.recyclerview.widget.RecyclerView rv
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.editTextSearch = editTextSearch;
        this.favorLayout = favorLayout;
        this.mainToolbar = mainToolbar;
        this.rv = rv;
    }

    public abstract void setVm(@Nullable com.talrator.maoyu.vm.DebutVM vm);

    @Nullable
    public com.talrator.maoyu.vm.DebutVM getVm() {
        return mVm;
    }

    @NonNull
    public static FragmentDebutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebutBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates fragment_debut with root as parent and adds it there only if
        // attachToRoot is true.
        return ViewDataBinding.<FragmentDebutBinding>inflateInternal(inflater, R.layout.fragment_debut, root, attachToRoot, component);
    }

    @NonNull
    public static FragmentDebutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static FragmentDebutBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // root is null and attachToRoot is false, so the view stays detached for the caller to
        // place.
        return ViewDataBinding.<FragmentDebutBinding>inflateInternal(inflater, R.layout.fragment_debut, null, false, component);
    }

    /**
     * For a view already inflated from fragment_debut.
     */
    public static FragmentDebutBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static FragmentDebutBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the matching binding class can be picked for this view.
        return (FragmentDebutBinding)bind(component, view, R.layout.fragment_debut);
    }
}

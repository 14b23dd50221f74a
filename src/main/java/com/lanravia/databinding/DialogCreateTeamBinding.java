/*
 * Gives typed access to the photo row, photo ImageView and cancel and confirm texts of
 * dialog_create_team. It also holds the CreateTeamDialog page whose name and slogan LiveData the
 * layout reads. The two EditTexts have no fields here; the subclass keeps them privately and
 * implements setPage and the two-way text binding. Inflating through the static overloads, or
 * binding an inflated tree, returns that subclass with every view field filled.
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
 * Holds the views of dialog_create_team that have ids, plus the CreateTeamDialog whose name and
 * slogan the two text fields edit.
 */
public abstract class DialogCreateTeamBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView avatar;
    @NonNull
    public final android.widget.TextView cancel;
    @NonNull
    public final android.widget.TextView confirm;
    @NonNull
    public final android.widget.LinearLayout llAvatar;
    /**
     * Null until setPage runs; while it is null, the two text fields show no value and edits are
     * stored nowhere.
     */
    @Bindable
    protected com.talrator.maoyu.dialog.CreateTeamDialog mPage;

    /**
     * The subclass finds and casts the four views; _localFieldCount is the number of LiveData
     * slots it will observe.
     */
    protected DialogCreateTeamBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView avatar
        , android.widget.TextView cancel
        , android.widget.TextView confirm
        , android.widget.LinearLayout llAvatar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.avatar = avatar;
        this.cancel = cancel;
        this.confirm = confirm;
        this.llAvatar = llAvatar;
    }

    public abstract void setPage(@Nullable com.talrator.maoyu.dialog.CreateTeamDialog page);

    @Nullable
    public com.talrator.maoyu.dialog.CreateTeamDialog getPage() {
        return mPage;
    }

    @NonNull
    public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates dialog_create_team and binds it in one call, using the given component to look
        // up any binding adapters that need one.
        return ViewDataBinding.<DialogCreateTeamBinding>inflateInternal(inflater, R.layout.dialog_create_team, root, attachToRoot, component);
    }

    @NonNull
    public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static DialogCreateTeamBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Without a parent, the dialog's root is created detached, ready to be handed to a dialog
        // as its content view.
        return ViewDataBinding.<DialogCreateTeamBinding>inflateInternal(inflater, R.layout.dialog_create_team, null, false, component);
    }

    public static DialogCreateTeamBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static DialogCreateTeamBinding bind(@NonNull View view, @Nullable Object component) {
        // Expects the root view of an already inflated dialog_create_team rather than inflating
        // one.
        return (DialogCreateTeamBinding)bind(component, view, R.layout.dialog_create_team);
    }
}

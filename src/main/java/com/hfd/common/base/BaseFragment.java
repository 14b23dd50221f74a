/*
 * Gives fragments the same setup order as BaseActivity: the layout is inflated in onCreateView,
 * and the init methods run from onViewCreated, once rootView exists. The Context kept from
 * onAttach serves navigation and the single waiting dialog.
 */
package com.hfd.common.base;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

/**
 * The app's fragments: the layout, then initView, initData and initClick; a waiting dialog.
 */
public abstract class BaseFragment extends Fragment {
    protected Context mContext;
    protected View rootView;
    private ProgressDialog progressDialog;

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // mContext is null until attach, so toClass and showDialog need an attached fragment.
        mContext = context;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container.
        rootView = inflater.inflate(setLayout(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        initData();
        initClick();
    }

    protected abstract int setLayout();

    protected abstract void initView();

    protected abstract void initData();

    protected abstract void initClick();

    protected <T extends View> T fvbi(int id) {
        // Searches only this fragment's own view; rootView is null before onCreateView.
        return rootView.findViewById(id);
    }

    protected void toClass(Class<?> cls) {
        startActivity(new Intent(mContext, cls));
    }

    public void showDialog(String title, String message) {
        // Closes any earlier dialog first, so the field never loses track of one still showing.
        dissmiss();
        progressDialog = ProgressDialog.show(mContext, title, message);
    }

    public void dissmiss() {
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        progressDialog = null;
    }
}

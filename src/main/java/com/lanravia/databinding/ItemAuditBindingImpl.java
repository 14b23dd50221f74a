/*
 * Fills an audit row from an AnimalMatch: its picture, name and info. setItem sets flag 0x1 and
 * asks for a rebind. executeBindings takes and clears the flags under the lock, reads the three
 * values from the item and writes them. The status image is found through the id table and handed
 * to the base class without any binding.
 */
package com.lanravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravia.R;

/**
 * Binds one audit record to an AnimalMatch: picture, name and slogan. The status icon is set by the
 * adapter.
 */
public class ItemAuditBindingImpl extends ItemAuditBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slot 4 follows the root at 0 and the three bound views at 1 to 3.
        sViewsWithIds.put(R.id.iv_status, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemAuditBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Five slots: 0 root, 1 image, 2 name text, 3 info text, 4 status image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemAuditBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only slot 4 goes to the base; slots 0 to 3 stay private to this class.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 has no variable behind it, but the 0x3 test in executeBindings still treats
                // it as dirty.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 1 is accepted; anything else returns false and leaves the row alone.
        if (1 == variableId) {
            setItem((com.talrator.maoyu.model.AnimalMatch) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.talrator.maoyu.model.AnimalMatch Item) {
        // The item bit is set even when the same object is set again, so updated values are read
        // again.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    /**
     * Always false, because nothing is observed.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemAnimalName = null;
        java.lang.String itemAnimalInfo = null;
        java.lang.String itemAnimalPicture = null;
        com.talrator.maoyu.model.AnimalMatch item = mItem;

        // Either flag bit makes all three views be written again.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null item leaves all three values null, so both texts are set to null and the
                // picture call gets null.
                if (item != null) {
                    // read item.animalName
                    itemAnimalName = item.getAnimalName();
                    // read item.animalInfo
                    itemAnimalInfo = item.getAnimalInfo();
                    // read item.animalPicture
                    itemAnimalPicture = item.getAnimalPicture();
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // 10 is passed on unchanged as loadRoundImg's third argument.
            com.talrator.maoyu.BindAdapterKt.loadRoundImg(this.mboundView1, itemAnimalPicture, 10);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, itemAnimalName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, itemAnimalInfo);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): null
    flag mapping end*/
}

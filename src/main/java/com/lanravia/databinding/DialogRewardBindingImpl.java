/*
 * Keeps a reward dialog's three views in step with a RewardDialog page object. setPage or
 * invalidateAll set bits in mDirtyFlags and request a rebind. executeBindings later takes and
 * clears those bits under the object's lock. It then reads the vote and the two click targets from
 * the page and writes the message text and both button listeners. The two listener objects are
 * kept in fields and pointed at the current page on each pass instead of being created again.
 */
package com.lanravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binds dialog_reward to its RewardDialog: the vote figure in the message, and the two buttons to
 * page::clickBack and page::clickConfirm.
 */
public class DialogRewardBindingImpl extends DialogRewardBinding {

    /**
     * No included layouts, so mapBindings has nothing to expand.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Null because no view here is looked up by id alone; every bound view is found through its
     * binding tag.
     */
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Receives the message text built in executeBindings.
     */
    @NonNull
    private final android.widget.TextView mboundView1;
    /**
     * Its clicks go to the page's clickBack.
     */
    @NonNull
    private final android.widget.TextView mboundView2;
    /**
     * Its clicks go to the page's clickConfirm.
     */
    @NonNull
    private final android.widget.TextView mboundView3;
    // listeners
    private OnClickListenerImpl mPageClickBackAndroidViewViewOnClickListener;
    /**
     * Both listener fields start null and are created on the first rebind that has a page, then
     * reused; only the RewardDialog they forward to changes.
     */
    private OnClickListenerImpl1 mPageClickConfirmAndroidViewViewOnClickListener;

    /**
     * Asks mapBindings for a 4-slot array: slot 0 is the root layout and slots 1 to 3 are the
     * three text views, matching the casts in the private constructor.
     */
    public DialogRewardBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DialogRewardBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes 0 local fields, since nothing in this layout is an observable that onFieldChange
        // would have to track.
        super(bindingComponent, root, 0
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding tag once the view has been found and stored.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Stores this binding on the root so it can later be looked up from that view.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all flags with 0x2, the bit with no variable behind it; executeBindings tests 0x3,
     * so this alone forces a full redraw from whatever page is held.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True while any flag is still set, that is between a setter or invalidateAll and the next
     * executeBindings.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only variable id 2 is accepted; any other id leaves the binding untouched and returns false
     * so the caller knows this layout has no such variable.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (2 == variableId) {
            setPage((com.talrator.maoyu.dialog.RewardDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Records the page, sets flag 0x1, notifies observers of property 2 and schedules a rebind;
     * the views change only when executeBindings runs, not inside this call.
     */
    @Override
    public void setPage(@Nullable com.talrator.maoyu.dialog.RewardDialog Page) {
        this.mPage = Page;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    /**
     * No fields are observed, so every change report is declined and never triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    /**
     * Copying and zeroing the flags inside the lock means a setter that runs during this pass sets
     * bits for the next pass instead of losing them.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int pageVote = 0;
        java.lang.String javaLangStringPageVote = null;
        java.lang.String javaLangStringPageVoteJavaLangString = null;
        android.view.View.OnClickListener pageClickBackAndroidViewViewOnClickListener = null;
        android.view.View.OnClickListener pageClickConfirmAndroidViewViewOnClickListener = null;
        com.talrator.maoyu.dialog.RewardDialog page = mPage;

        // The 0x3 mask covers both the page bit and the invalidateAll bit: flags are 0x2 after
        // construction and 0x1 after setPage, and either passes.
        if ((dirtyFlags & 0x3L) != 0) {



                // With no page the listeners stay null and the figure reads 0.
                if (page != null) {
                    // read page::clickBack
                    pageClickBackAndroidViewViewOnClickListener = (((mPageClickBackAndroidViewViewOnClickListener == null) ? (mPageClickBackAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPageClickBackAndroidViewViewOnClickListener).setValue(page));
                    // read page.vote
                    pageVote = page.getVote();
                    // read page::clickConfirm
                    pageClickConfirmAndroidViewViewOnClickListener = (((mPageClickConfirmAndroidViewViewOnClickListener == null) ? (mPageClickConfirmAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPageClickConfirmAndroidViewViewOnClickListener).setValue(page));
                }


                // read ("观看一段视频即可获得") + (page.vote)
                javaLangStringPageVote = ("观看一段视频即可获得") + (pageVote);


                // read (("观看一段视频即可获得") + (page.vote)) + ("票")
                javaLangStringPageVoteJavaLangString = (javaLangStringPageVote) + ("票");
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With getVote returning 5, the text is the fixed prefix, then 5, then the fixed
            // suffix; all three views are written whenever either flag was set.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, javaLangStringPageVoteJavaLangString);
            // A null listener leaves the button with no click handler.
            this.mboundView2.setOnClickListener(pageClickBackAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(pageClickConfirmAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.talrator.maoyu.dialog.RewardDialog value;
        /**
         * Points the reused listener at the page and returns it, or returns null for a null page
         * so the caller installs no listener at all.
         */
        public OnClickListenerImpl setValue(com.talrator.maoyu.dialog.RewardDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the page set by the last setValue.
            this.value.clickBack(arg0);
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, but forwards to clickConfirm.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.talrator.maoyu.dialog.RewardDialog value;
        public OnClickListenerImpl1 setValue(com.talrator.maoyu.dialog.RewardDialog value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.clickConfirm(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Keeps the name and slogan EditTexts of dialog_create_team in step with the page's name and
 * slogan MutableLiveData, in both directions. Setting the page, or a change in either LiveData,
 * sets a bit in mDirtyFlags and requests a rebind. executeBindings then rereads only the parts
 * whose bits are set, re-registers the LiveData it watches and writes their values into the
 * fields. In the other direction, a text watcher installed on the first full pass calls an
 * InverseBindingListener that pushes each edit into the matching LiveData. The photo row and the
 * buttons are only exposed as fields.
 */
package com.lanravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravia.R;

/**
 * Binds dialog_create_team to its CreateTeamDialog. The name and slogan fields are two-way bound
 * to page.name and page.slogan; the photo row and the two buttons are handled by the dialog.
 */
public class DialogCreateTeamBindingImpl extends DialogCreateTeamBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Index 0 is the root, and 1 and 2 are the two EditTexts bound by expression, so the
        // id-only views take 3 to 6 and mapBindings needs 7 slots.
        sViewsWithIds.put(R.id.ll_avatar, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.cancel, 5);
        sViewsWithIds.put(R.id.confirm, 6);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.EditText mboundView1;
    @NonNull
    private final android.widget.EditText mboundView2;
    // Inverse Binding Event Handlers
    /**
     * Writes each edit of the name field into page.name. With no page or no LiveData the edit
     * stays in the field only.
     */
    private androidx.databinding.InverseBindingListener mboundView1androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of page.name.getValue()
            //         is pageName.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView1);
            // localize variables for thread safety
            // page
            com.talrator.maoyu.dialog.CreateTeamDialog page = mPage;
            // page != null
            boolean pageJavaLangObjectNull = false;
            // page.name
            androidx.lifecycle.MutableLiveData<java.lang.String> pageName = null;
            // page.name != null
            boolean pageNameJavaLangObjectNull = false;


            // A null page or a null LiveData simply drops the edit; nothing is thrown.
            pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {


                pageName = page.getName();

                pageNameJavaLangObjectNull = (pageName) != (null);
                if (pageNameJavaLangObjectNull) {




                    // If the binding observes this LiveData, storing the value triggers
                    // onChangePageName and a pass that calls setText with the same text.
                    // TextViewBindingAdapter.setText leaves an unchanged field alone, so the
                    // cursor stays put and no loop starts.
                    pageName.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same as above for the slogan field and page.slogan.
     */
    private androidx.databinding.InverseBindingListener mboundView2androidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of page.slogan.getValue()
            //         is pageSlogan.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(mboundView2);
            // localize variables for thread safety
            // page
            com.talrator.maoyu.dialog.CreateTeamDialog page = mPage;
            // page != null
            boolean pageJavaLangObjectNull = false;
            // page.slogan
            androidx.lifecycle.MutableLiveData<java.lang.String> pageSlogan = null;
            // page.slogan != null
            boolean pageSloganJavaLangObjectNull = false;


            pageJavaLangObjectNull = (page) != (null);
            if (pageJavaLangObjectNull) {


                pageSlogan = page.getSlogan();

                pageSloganJavaLangObjectNull = (pageSlogan) != (null);
                if (pageSloganJavaLangObjectNull) {




                    pageSlogan.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public DialogCreateTeamBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 7 is the array size derived from the id table: the root, the two EditTexts and the four
        // views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds));
    }
    private DialogCreateTeamBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observed LiveData slots: 0 is page.name, 1 is page.slogan.
        super(bindingComponent, root, 2
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.LinearLayout) bindings[3]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.EditText) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.EditText) bindings[2];
        // Each bound view loses the tag mapBindings used to find it.
        this.mboundView2.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 marks every expression, and it is the only bit that installs the text
                // watchers, so they are added here and not on later page or LiveData changes.
                mDirtyFlags = 0x8L;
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
        if (2 == variableId) {
            setPage((com.talrator.maoyu.dialog.CreateTeamDialog) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPage(@Nullable com.talrator.maoyu.dialog.CreateTeamDialog Page) {
        this.mPage = Page;
        synchronized(this) {
            // 0x4 is the page bit, so the next pass rereads both name and slogan from the new page
            // and moves the LiveData registrations over to it.
            mDirtyFlags |= 0x4L;
        }
        // Tells any listener on this binding that variable 2, the page, has changed.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Slot numbers match the first argument of updateLiveDataRegistration in
            // executeBindings: 0 for name, 1 for slogan.
            case 0 :
                return onChangePageName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangePageSlogan((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangePageName(androidx.lifecycle.MutableLiveData<java.lang.String> PageName, int fieldId) {
        // LiveData reports its changes with field id 0, marking the whole value changed; any other
        // id returns false, and no rebind follows.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangePageSlogan(androidx.lifecycle.MutableLiveData<java.lang.String> PageSlogan, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking the flags and zeroing them under the lock keeps a change that arrives
            // mid-pass for the next pass instead of losing it.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        androidx.lifecycle.MutableLiveData<java.lang.String> pageName = null;
        java.lang.String pageNameGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> pageSlogan = null;
        java.lang.String pageSloganGetValue = null;
        com.talrator.maoyu.dialog.CreateTeamDialog page = mPage;

        // 0xf covers all four bits, so an empty mask skips every read.
        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd combines the name (0x1), page (0x4) and all (0x8) bits. For example, a slogan
            // change alone sets 0x2: 0x2 & 0xd is 0, so the name branch is skipped, while 0x2 &
            // 0xe is 0x2, so only the slogan is reread and written.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (page != null) {
                        // read page.name
                        pageName = page.getName();
                    }
                    // Runs even when pageName is null, so slot 0 drops its old LiveData after the
                    // page is cleared or swapped. When given a LiveData, the slot observes it
                    // while a lifecycle owner is set on the binding.
                    updateLiveDataRegistration(0, pageName);


                    // A null LiveData or an unset value leaves pageNameGetValue null, and setText
                    // then empties the field.
                    if (pageName != null) {
                        // read page.name.getValue()
                        pageNameGetValue = pageName.getValue();
                    }
            }
            if ((dirtyFlags & 0xeL) != 0) {

                    if (page != null) {
                        // read page.slogan
                        pageSlogan = page.getSlogan();
                    }
                    // Same rule as slot 0, applied to page.slogan in slot 1.
                    updateLiveDataRegistration(1, pageSlogan);


                    if (pageSlogan != null) {
                        // read page.slogan.getValue()
                        pageSloganGetValue = pageSlogan.getValue();
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0xdL) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, pageNameGetValue);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // The watcher passes only an InverseBindingListener, which runs after each text change
            // and copies the text back to the LiveData.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView1, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView1androidTextAttrChanged);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.mboundView2, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, mboundView2androidTextAttrChanged);
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Reached for a slogan, page or full change, which writes the latest slogan or clears
            // the field when the value is null.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, pageSloganGetValue);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): page.name
        flag 1 (0x2L): page.slogan
        flag 2 (0x4L): page
        flag 3 (0x8L): null
    flag mapping end*/
}

/*
 * Binds a fragment layout to a DebutVM. Seven LiveData fields on the VM are watched through
 * registration slots 0 to 6, and each one owns a bit in mDirtyFlags. Bit 7 marks a new VM, and bit
 * 8 marks a full refresh. Any change sets bits and asks for a rebind, and executeBindings then
 * re-reads and re-applies only the values whose bits are set. Clicks on nine views are sent
 * through numbered listeners to _internalCallbackOnClick, which calls a VM action. Edits in the
 * search field are written back to vm.searchText.
 */
package com.lanravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravia.R;

/**
 * Implements the callback Listener so each numbered OnClickListener created in the constructor can
 * report its source id back to _internalCallbackOnClick.
 */
public class FragmentDebutBindingImpl extends FragmentDebutBinding implements com.lanravia.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps two view ids to fixed slots in the bindings array: 22 for the RecyclerView and 23
        // for the FavorLayout. The constructor casts those slots for the superclass fields.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.rv, 22);
        sViewsWithIds.put(R.id.favor_layout, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;
    @NonNull
    private final android.widget.LinearLayout mboundView1;
    @NonNull
    private final android.widget.TextView mboundView10;
    @NonNull
    private final android.widget.TextView mboundView11;
    @NonNull
    private final android.widget.TextView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView13;
    @NonNull
    private final android.widget.FrameLayout mboundView14;
    @NonNull
    private final android.widget.FrameLayout mboundView15;
    @NonNull
    private final android.widget.FrameLayout mboundView16;
    @NonNull
    private final android.widget.FrameLayout mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView19;
    @NonNull
    private final android.widget.FrameLayout mboundView20;
    @NonNull
    private final android.widget.FrameLayout mboundView21;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.LinearLayout mboundView4;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final android.widget.ImageView mboundView7;
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // listeners
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback19;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback21;
    private final android.view.View.OnClickListener mCallback20;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback18;
    /**
     * Reverse path for the search field. When its text changes, the current string is pushed into
     * vm.searchText. Together with the setText in executeBindings, this keeps the field and the
     * LiveData in step.
     */
    private androidx.databinding.InverseBindingListener editTextSearchandroidTextAttrChanged = new androidx.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of vm.searchText.getValue()
            //         is vmSearchText.setValue((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = androidx.databinding.adapters.TextViewBindingAdapter.getTextString(editTextSearch);
            // localize variables for thread safety
            // vm != null
            boolean vmJavaLangObjectNull = false;
            // vm
            com.talrator.maoyu.vm.DebutVM vm = mVm;
            // vm.searchText != null
            boolean vmSearchTextJavaLangObjectNull = false;
            // vm.searchText
            androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText = null;


            // If no VM is set, or it exposes no searchText LiveData, the typed text is dropped
            // silently.
            vmJavaLangObjectNull = (vm) != (null);
            if (vmJavaLangObjectNull) {


                vmSearchText = vm.getSearchText();

                vmSearchTextJavaLangObjectNull = (vmSearchText) != (null);
                if (vmSearchTextJavaLangObjectNull) {




                    vmSearchText.setValue(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    public FragmentDebutBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Asks mapBindings to find 24 views. Slots 0 to 21 are tagged views in the layout, and
        // slots 22 and 23 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentDebutBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count 7 reserves one registration slot for each watched LiveData. The slots are 0
        // day, 1 second, 2 hour, 3 minute, 4 activityInfo, 5 lastVoteCount and 6 searchText,
        // matching onFieldChange.
        super(bindingComponent, root, 7
            , (android.widget.EditText) bindings[5]
            , (com.talrator.maoyu.view.jslivelike.FavorLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[2]
            , (androidx.recyclerview.widget.RecyclerView) bindings[22]
            );
        // Clears the tags that mapBindings used to locate each view, so the tags do not stay on
        // the views.
        this.editTextSearch.setTag(null);
        this.mainToolbar.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView10 = (android.widget.TextView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (android.widget.TextView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (android.widget.TextView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView13 = (android.widget.TextView) bindings[13];
        this.mboundView13.setTag(null);
        this.mboundView14 = (android.widget.FrameLayout) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.FrameLayout) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.FrameLayout) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.FrameLayout) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (android.widget.FrameLayout) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (android.widget.FrameLayout) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView21 = (android.widget.FrameLayout) bindings[21];
        this.mboundView21.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.LinearLayout) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (android.widget.ImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback15 = new com.lanravia.generated.callback.OnClickListener(this, 3);
        mCallback19 = new com.lanravia.generated.callback.OnClickListener(this, 7);
        mCallback16 = new com.lanravia.generated.callback.OnClickListener(this, 4);
        mCallback17 = new com.lanravia.generated.callback.OnClickListener(this, 5);
        mCallback13 = new com.lanravia.generated.callback.OnClickListener(this, 1);
        mCallback21 = new com.lanravia.generated.callback.OnClickListener(this, 9);
        mCallback20 = new com.lanravia.generated.callback.OnClickListener(this, 8);
        mCallback14 = new com.lanravia.generated.callback.OnClickListener(this, 2);
        mCallback18 = new com.lanravia.generated.callback.OnClickListener(this, 6);
        // Replaces the all-ones starting value of mDirtyFlags with only bit 8. The first
        // executeBindings pass therefore runs the one-time setup block, and because every mask
        // includes 0x100 it also reads all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because bit 8 alone already matches every mask in
                // executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from a LiveData change, a new VM or a full refresh, counts as
            // pending until executeBindings clears the field.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3 is accepted, and it is treated as the VM. Any other id returns false
        // and leaves the binding untouched.
        if (3 == variableId) {
            setVm((com.talrator.maoyu.vm.DebutVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talrator.maoyu.vm.DebutVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 7 appears in all seven value masks (0x181 through 0x1c0). A new VM therefore
            // re-fetches and re-registers every LiveData, moving observation from the old VM's
            // objects to the new one's.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the registration slot passed to updateLiveDataRegistration, so each case
        // sets the dirty bit of the same number. For example, slot 4 sets 0x10 for activityInfo.
        // Unknown slots return false and cause no rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmDay((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmSecond((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmHour((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmMinute((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmActivityInfo((androidx.lifecycle.MutableLiveData<com.talrator.maoyu.model.ActivityInfo>) object, fieldId);
            case 5 :
                return onChangeVmLastVoteCount((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 6 :
                return onChangeVmSearchText((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmDay(androidx.lifecycle.MutableLiveData<java.lang.String> VmDay, int fieldId) {
        // Only fieldId 0 marks the value dirty. Returning true tells the base class to schedule a
        // rebind, and returning false ignores the notification.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSecond(androidx.lifecycle.MutableLiveData<java.lang.String> VmSecond, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmHour(androidx.lifecycle.MutableLiveData<java.lang.String> VmHour, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmMinute(androidx.lifecycle.MutableLiveData<java.lang.String> VmMinute, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmActivityInfo(androidx.lifecycle.MutableLiveData<com.talrator.maoyu.model.ActivityInfo> VmActivityInfo, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmLastVoteCount(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmLastVoteCount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmSearchText(androidx.lifecycle.MutableLiveData<java.lang.String> VmSearchText, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Copies the flags and zeroes them under the lock. A change that arrives while this pass
        // runs sets fresh bits for a later pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String vmDayGetValue = null;
        java.lang.String vmSecondGetValue = null;
        java.lang.String vmHourGetValue = null;
        com.talrator.maoyu.model.ActivityInfo vmActivityInfoValue = null;
        java.lang.String vmMinuteGetValue = null;
        java.lang.String stringValueOfVmLastVoteCountGetValue = null;
        java.lang.String vmSearchTextGetValue = null;
        boolean vmSearchTextNotEmpty = false;
        java.lang.String activityInfoActivityPicture = null;
        com.talrator.maoyu.vm.DebutVM vm = mVm;
        androidx.lifecycle.MutableLiveData<com.talrator.maoyu.model.ActivityInfo> vmActivityInfo = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSecond = null;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmLastVoteCount = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmDay = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHour = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmMinute = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmSearchText = null;
        java.lang.Integer vmLastVoteCountGetValue = null;


        // Each block tests that value's own bit together with the VM bit (0x80) and the
        // full-refresh bit (0x100). For example, mask 0x181 is true when day changed, the VM was
        // replaced or everything was invalidated.
        if ((dirtyFlags & 0x181L) != 0) {

                if ((dirtyFlags & 0x181L) != 0) {
                    if (vm != null) {
                        // read vm.day
                        vmDay = vm.getDay();
                    }
                    // Runs even when vmDay is null, so a VM without this LiveData, or a null VM,
                    // drops the old observation.
                    updateLiveDataRegistration(0, vmDay);
                }
                if ((dirtyFlags & 0x181L) != 0) {
                    if (vmDay != null) {
                        // read vm.day.getValue()
                        vmDayGetValue = vmDay.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x182L) != 0) {

                if ((dirtyFlags & 0x182L) != 0) {
                    if (vm != null) {
                        // read vm.second
                        vmSecond = vm.getSecond();
                    }
                    updateLiveDataRegistration(1, vmSecond);
                }
                if ((dirtyFlags & 0x182L) != 0) {
                    if (vmSecond != null) {
                        // read vm.second.getValue()
                        vmSecondGetValue = vmSecond.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x184L) != 0) {

                if ((dirtyFlags & 0x184L) != 0) {
                    if (vm != null) {
                        // read vm.hour
                        vmHour = vm.getHour();
                    }
                    updateLiveDataRegistration(2, vmHour);
                }
                if ((dirtyFlags & 0x184L) != 0) {
                    if (vmHour != null) {
                        // read vm.hour.getValue()
                        vmHourGetValue = vmHour.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x188L) != 0) {

                if ((dirtyFlags & 0x188L) != 0) {
                    if (vm != null) {
                        // read vm.minute
                        vmMinute = vm.getMinute();
                    }
                    updateLiveDataRegistration(3, vmMinute);
                }
                if ((dirtyFlags & 0x188L) != 0) {
                    if (vmMinute != null) {
                        // read vm.minute.getValue()
                        vmMinuteGetValue = vmMinute.getValue();
                    }
                }
        }
        if ((dirtyFlags & 0x190L) != 0) {

                if ((dirtyFlags & 0x190L) != 0) {
                    if (vm != null) {
                        // read vm.activityInfo
                        vmActivityInfo = vm.getActivityInfo();
                    }
                    updateLiveDataRegistration(4, vmActivityInfo);
                }
                if ((dirtyFlags & 0x190L) != 0) {
                    if (vmActivityInfo != null) {
                        // read vm.activityInfo.getValue()
                        vmActivityInfoValue = vmActivityInfo.getValue();
                    }
                    // A missing LiveData or a null ActivityInfo leaves the picture null, and
                    // loadImg then receives null for mboundView8.
                    if (vmActivityInfoValue != null) {
                        // read vm.activityInfo.getValue().activityPicture
                        activityInfoActivityPicture = vmActivityInfoValue.getActivityPicture();
                    }
                }
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (vm != null) {
                        // read vm.lastVoteCount
                        vmLastVoteCount = vm.getLastVoteCount();
                    }
                    updateLiveDataRegistration(5, vmLastVoteCount);
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                    if (vmLastVoteCount != null) {
                        // read vm.lastVoteCount.getValue()
                        vmLastVoteCountGetValue = vmLastVoteCount.getValue();
                    }
                }

                if ((dirtyFlags & 0x1a0L) != 0) {
                    // read ("") + (vm.lastVoteCount.getValue())
                    stringValueOfVmLastVoteCountGetValue = ("") + (vmLastVoteCountGetValue);
                }
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (vm != null) {
                        // read vm.searchText
                        vmSearchText = vm.getSearchText();
                    }
                    updateLiveDataRegistration(6, vmSearchText);
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                    if (vmSearchText != null) {
                        // read vm.searchText.getValue()
                        vmSearchTextGetValue = vmSearchText.getValue();
                    }
                }

                if ((dirtyFlags & 0x1c0L) != 0) {
                    // read vm.searchText.getValue().length()
                    vmSearchTextNotEmpty = (vmSearchTextGetValue != null ? vmSearchTextGetValue.length() : 0) > 0;
                }
        }
        // batch finished

        if ((dirtyFlags & 0x1c0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.editTextSearch, vmSearchTextGetValue);
            com.talrator.maoyu.jy.ext.AdapterExtKt.isShow(this.mboundView6, vmSearchTextNotEmpty);
        }
        // Runs only on a full refresh. It attaches the text watcher that feeds the reverse
        // listener, applies the fixed shape and visibility settings, and sets every click listener
        // once.
        if ((dirtyFlags & 0x100L) != 0) {

            // Only the after-change hook is passed, as the InverseBindingListener. The three
            // explicit text callbacks are null.
            androidx.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.editTextSearch, (androidx.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (androidx.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, editTextSearchandroidTextAttrChanged);
            com.talrator.maoyu.jy.ext.AdapterExtKt.addMarginBarHeight(this.mainToolbar,true);
            com.talrator.maoyu.jy.ext.AdapterExtKt.isShow(this.mboundView1,true);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView13,true,"#FE6F44","#FE6F44",5,0,0,0,0,false,null,0,0,0,false);
            this.mboundView14.setOnClickListener(mCallback16);
            this.mboundView15.setOnClickListener(mCallback17);
            this.mboundView16.setOnClickListener(mCallback18);
            com.talrator.maoyu.jy.ext.AdapterExtKt.isShow(this.mboundView17,false);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView18,true,"#FE6F44","#FE6F44",5,0,0,0,0,false,null,0,0,0,false);
            this.mboundView19.setOnClickListener(mCallback19);
            this.mboundView20.setOnClickListener(mCallback20);
            this.mboundView21.setOnClickListener(mCallback21);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView3,true);
            this.mboundView3.setOnClickListener(mCallback13);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView4,true,"#ffffff","#ffffff",18,0,0,0,0,false,"#F09438",1,0,0,false);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView6,true);
            this.mboundView6.setOnClickListener(mCallback14);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView6,true,"#F09438",null,12,0,0,0,0,false,null,0,0,0,false);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView7,true);
            this.mboundView7.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x184L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView10, vmHourGetValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView11, vmMinuteGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView12, vmSecondGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView13, stringValueOfVmLastVoteCountGetValue);
            // The same vote-count text goes to both mboundView13 and mboundView18.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView18, stringValueOfVmLastVoteCountGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            com.talrator.maoyu.BindAdapterKt.loadImg(this.mboundView8, activityInfoActivityPicture);
        }
        if ((dirtyFlags & 0x181L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmDayGetValue);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // vm
        com.talrator.maoyu.vm.DebutVM vm = mVm;
        // vm != null
        boolean vmJavaLangObjectNull = false;



        // The sourceId is the id given to each OnClickListener in the constructor. Several ids
        // share one action: 4 and 7 both call clickShare, 5 and 8 both call clickJoin, and 6 and 9
        // both call clickShowReward.
        switch(sourceId) {
            case 3: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTips();
                }
                break;
            }
            case 7: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickShare();
                }
                break;
            }
            case 4: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickShare();
                }
                break;
            }
            case 5: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickJoin();
                }
                break;
            }
            case 1: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickBack();
                }
                break;
            }
            case 9: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickShowReward();
                }
                break;
            }
            case 8: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickJoin();
                }
                break;
            }
            case 2: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickCancel();
                }
                break;
            }
            case 6: {
                // null vm
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickShowReward();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.day
        flag 1 (0x2L): vm.second
        flag 2 (0x4L): vm.hour
        flag 3 (0x8L): vm.minute
        flag 4 (0x10L): vm.activityInfo
        flag 5 (0x20L): vm.lastVoteCount
        flag 6 (0x40L): vm.searchText
        flag 7 (0x80L): vm
        flag 8 (0x100L): null
    flag mapping end*/
}

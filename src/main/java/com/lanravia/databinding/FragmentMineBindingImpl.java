/*
 * Binds a profile screen of 21 views to a MineVM. Seven LiveData values from the view model drive
 * an avatar, a nickname, a user number, two membership texts and the visibility of two rows, and
 * twelve click targets call back into the view model. setVm, invalidateAll and the LiveData
 * observers record changes as bits in mDirtyFlags and ask for a rebind. executeBindings later
 * takes and clears those bits and refreshes only the views whose mask matches. Listeners, styling
 * and the version text depend only on the invalidate-all bit. Clicks reach
 * _internalCallbackOnClick, which reads mVm at that moment.
 */
package com.lanravia.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.lanravia.R;

/**
 * Implements the click Listener so each of the twelve callback objects built in the constructor
 * can route back here with its own numeric id.
 */
public class FragmentMineBindingImpl extends FragmentMineBinding implements com.lanravia.generated.callback.OnClickListener.Listener {

    /**
     * No included layouts, so mapBindings gets null for them.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Puts the ad view's id at slot 20 of the 21-slot bindings array, the slot the private
        // constructor hands to the superclass as the native ad view.
        sViewsWithIds.put(R.id.native_ad_view, 20);
    }
    /**
     * Views held only by this class; the number in each name is its slot in the bindings array,
     * and slots 6, 19 and 20 are missing here because those views go to the superclass.
     */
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
    private final android.widget.TextView mboundView14;
    @NonNull
    private final android.widget.TextView mboundView15;
    @NonNull
    private final android.widget.TextView mboundView16;
    @NonNull
    private final android.widget.TextView mboundView17;
    @NonNull
    private final android.widget.TextView mboundView18;
    @NonNull
    private final android.widget.FrameLayout mboundView2;
    @NonNull
    private final android.widget.ImageView mboundView3;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.FrameLayout mboundView7;
    @NonNull
    private final android.widget.TextView mboundView8;
    @NonNull
    private final android.widget.TextView mboundView9;
    // click listeners, each forwarding its id to _internalCallbackOnClick
    @Nullable
    private final android.view.View.OnClickListener mCallback11;
    @Nullable
    private final android.view.View.OnClickListener mCallback6;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;
    @Nullable
    private final android.view.View.OnClickListener mCallback12;
    @Nullable
    private final android.view.View.OnClickListener mCallback9;
    @Nullable
    private final android.view.View.OnClickListener mCallback5;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback8;
    @Nullable
    private final android.view.View.OnClickListener mCallback4;
    @Nullable
    private final android.view.View.OnClickListener mCallback10;
    @Nullable
    private final android.view.View.OnClickListener mCallback7;
    @Nullable
    private final android.view.View.OnClickListener mCallback3;

    /**
     * Collects the layout's views into an array indexed by slot and delegates. The count 21 must
     * cover the highest slot used, 20.
     */
    public FragmentMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds));
    }
    private FragmentMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 7 is the number of observable local fields and matches LiveData slots 0 to 6 used by
        // onFieldChange and executeBindings.
        super(bindingComponent, root, 7
            , (com.anythink.nativead.api.ATNativeAdView) bindings[20]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[6]
            );
        // Each view's tag is cleared once the view is captured in its field, so the marker used
        // during mapping does not stay on the view.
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
        this.mboundView14 = (android.widget.TextView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (android.widget.TextView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (android.widget.TextView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (android.widget.TextView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (android.widget.TextView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView2 = (android.widget.FrameLayout) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.ImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView7 = (android.widget.FrameLayout) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (android.widget.TextView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.TextView) bindings[9];
        this.mboundView9.setTag(null);
        this.tvAppViersionName.setTag(null);
        this.tvBind.setTag(null);
        // Stores this binding on the root view so the binding can be found again from that view.
        setRootTag(root);
        // listeners
        mCallback11 = new com.lanravia.generated.callback.OnClickListener(this, 11);
        // Ids 1 to 12 are the sourceId values that _internalCallbackOnClick switches on. The
        // invalidate-all branch of executeBindings decides which view gets which listener.
        mCallback6 = new com.lanravia.generated.callback.OnClickListener(this, 6);
        mCallback2 = new com.lanravia.generated.callback.OnClickListener(this, 2);
        mCallback12 = new com.lanravia.generated.callback.OnClickListener(this, 12);
        mCallback9 = new com.lanravia.generated.callback.OnClickListener(this, 9);
        mCallback5 = new com.lanravia.generated.callback.OnClickListener(this, 5);
        mCallback1 = new com.lanravia.generated.callback.OnClickListener(this, 1);
        mCallback8 = new com.lanravia.generated.callback.OnClickListener(this, 8);
        mCallback4 = new com.lanravia.generated.callback.OnClickListener(this, 4);
        mCallback10 = new com.lanravia.generated.callback.OnClickListener(this, 10);
        mCallback7 = new com.lanravia.generated.callback.OnClickListener(this, 7);
        mCallback3 = new com.lanravia.generated.callback.OnClickListener(this, 3);
        // Sets only the invalidate-all bit and schedules the first bind. Every section mask in
        // executeBindings includes 0x100, so that first pass reads every value, registers every
        // observer and attaches all listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORing: bit 8 alone is enough because every read and write
                // mask in executeBindings contains it, so any pending per-field bits would add
                // nothing.
                mDirtyFlags = 0x100L;
        }
        // Only schedules executeBindings; the views are updated on a later pass, not inside this
        // call.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit set by invalidateAll, setVm or a LiveData change has not yet been
            // consumed; executeBindings zeroes mDirtyFlags when it starts.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 3, the vm variable, is accepted. Any other id returns false so the
        // caller learns this layout has no such variable; a value of the wrong type fails at the
        // cast.
        if (3 == variableId) {
            setVm((com.talrator.maoyu.vm.MineVM) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.talrator.maoyu.vm.MineVM Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // Bit 7 is part of every field mask from 0x181 to 0x1c0, so a new view model makes the
            // next bind re-read and re-register all seven LiveData slots, including with null when
            // Vm is null.
            mDirtyFlags |= 0x80L;
        }
        // Notifies listeners with id 3, the same id setVariable accepts for this variable.
        notifyPropertyChanged(3);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration in executeBindings. Slots
        // outside 0 to 6 return false and change no flags.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmIsVip((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 2 :
                return onChangeVmHeadimgurl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmTvVip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 4 :
                return onChangeVmNickname((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmUserNumber((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 6 :
                return onChangeVmIsLogin1((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    /**
     * fieldId 0 means the whole LiveData value changed. Only then is bit 0 set and true returned,
     * which lets the caller schedule a rebind; other field ids leave the flags alone and return
     * false.
     */
    private boolean onChangeVmIsLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLogin, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
                return true;
        }
        return false;
    }
    /**
     * Same rule as onChangeVmIsLogin; bit 1 feeds both the label choice and the text of
     * mboundView8.
     */
    private boolean onChangeVmIsVip(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
                return true;
        }
        return false;
    }
    /**
     * Bit 2 drives only the avatar on mboundView3.
     */
    private boolean onChangeVmHeadimgurl(androidx.lifecycle.MutableLiveData<java.lang.String> VmHeadimgurl, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeVmTvVip(androidx.lifecycle.MutableLiveData<java.lang.String> VmTvVip, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeVmNickname(androidx.lifecycle.MutableLiveData<java.lang.String> VmNickname, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
                return true;
        }
        return false;
    }
    private boolean onChangeVmUserNumber(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserNumber, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
                return true;
        }
        return false;
    }
    /**
     * Slot 6 observes the object returned by vm.isLogin() as slot 0 does, but sets its own bit 6,
     * which only the visibility of mboundView18 reads.
     */
    private boolean onChangeVmIsLogin1(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLogin1, int fieldId) {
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
        long dirtyFlags = 0;
        synchronized(this) {
            // Copies and zeroes the flags under the lock. A change that arrives while the views
            // are being written then sets fresh bits and triggers another pass instead of being
            // lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These null and false defaults are what the views receive when vm or a LiveData is null.
        java.lang.String vmHeadimgurlGetValue = null;
        java.lang.String vmIsVipGetValueVmVmIsVipGetValueLoginVipNewPeople = null;
        java.lang.Boolean vmVmIsLogin1GetValue = null;
        boolean vmVmIsLogin1GetValueSafeUnboxVmVmIsLogin1GetValue = false;
        java.lang.String vmNicknameGetValue = null;
        java.lang.String vmUserNumberGetValue = null;
        com.talrator.maoyu.vm.MineVM vm = mVm;
        java.lang.String valueOfJyUtilsGetVersionName = null;
        java.lang.String vmVmTvVipGetValue = null;
        java.lang.Boolean vmVmIsVipGetValue = null;
        boolean vmIsVipGetValueSafeUnboxVmVmIsVipGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsVip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmHeadimgurl = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLogin = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTvVip = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNickname = null;
        java.lang.Boolean vmVmIsLoginGetValue = null;
        boolean vmVmIsLoginGetValueSafeUnboxVmVmIsLoginGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserNumber = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLogin1 = null;

        // 0x1ff covers bits 0 to 8: any field bit, the vm bit or invalidate-all.
        if ((dirtyFlags & 0x1ffL) != 0) {


            // 0x181 is bit 0 (isLogin), bit 7 (vm) and bit 8 (invalidate all). Each section below
            // follows the same pattern with its own field bit; for example 0x190 for nickname is
            // bit 4 plus bits 7 and 8.
            if ((dirtyFlags & 0x181L) != 0) {

                    if (vm != null) {
                        // read vm.isLogin
                        vmIsLogin = vm.isLogin();
                    }
                    // Attaches the slot 0 observer to the current LiveData, or detaches it when vm
                    // is null, so later value changes reach onChangeVmIsLogin.
                    updateLiveDataRegistration(0, vmIsLogin);


                    // safeUnbox turns a missing value into false, so a null LiveData and a null
                    // value both count as false.
                    if (vmIsLogin != null) {
                        // read vm.isLogin.getValue()
                        vmVmIsLoginGetValue = vmIsLogin.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLogin.getValue())
                    vmVmIsLoginGetValueSafeUnboxVmVmIsLoginGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVmIsLoginGetValue);
            }
            // Example: isVip holding null unboxes to false and selects the second label for
            // mboundView8; holding true selects the first label.
            if ((dirtyFlags & 0x182L) != 0) {

                    if (vm != null) {
                        // read vm.isVip
                        vmIsVip = vm.isVip();
                    }
                    updateLiveDataRegistration(1, vmIsVip);


                    if (vmIsVip != null) {
                        // read vm.isVip.getValue()
                        vmVmIsVipGetValue = vmIsVip.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isVip.getValue())
                    vmIsVipGetValueSafeUnboxVmVmIsVipGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVmIsVipGetValue);
                if((dirtyFlags & 0x182L) != 0) {
                    if(vmIsVipGetValueSafeUnboxVmVmIsVipGetValue) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }


                    // read vm.isVip.getValue() ? "尊贵会员" : "新人特惠"
                    vmIsVipGetValueVmVmIsVipGetValueLoginVipNewPeople = ((vmIsVipGetValueSafeUnboxVmVmIsVipGetValue) ? ("尊贵会员") : ("新人特惠"));
            }
            // The avatar URL is passed on as is. When vm or its value is null, null reaches the
            // avatar adapter.
            if ((dirtyFlags & 0x184L) != 0) {

                    if (vm != null) {
                        // read vm.headimgurl
                        vmHeadimgurl = vm.getHeadimgurl();
                    }
                    updateLiveDataRegistration(2, vmHeadimgurl);


                    if (vmHeadimgurl != null) {
                        // read vm.headimgurl.getValue()
                        vmHeadimgurlGetValue = vmHeadimgurl.getValue();
                    }
            }
            if ((dirtyFlags & 0x188L) != 0) {

                    if (vm != null) {
                        // read vm.tvVip
                        vmTvVip = vm.getTvVip();
                    }
                    updateLiveDataRegistration(3, vmTvVip);


                    if (vmTvVip != null) {
                        // read vm.tvVip.getValue()
                        vmVmTvVipGetValue = vmTvVip.getValue();
                    }
            }
            if ((dirtyFlags & 0x190L) != 0) {

                    if (vm != null) {
                        // read vm.nickname
                        vmNickname = vm.getNickname();
                    }
                    updateLiveDataRegistration(4, vmNickname);


                    if (vmNickname != null) {
                        // read vm.nickname.getValue()
                        vmNicknameGetValue = vmNickname.getValue();
                    }
            }
            if ((dirtyFlags & 0x1a0L) != 0) {

                    if (vm != null) {
                        // read vm.userNumber
                        vmUserNumber = vm.getUserNumber();
                    }
                    updateLiveDataRegistration(5, vmUserNumber);


                    if (vmUserNumber != null) {
                        // read vm.userNumber.getValue()
                        vmUserNumberGetValue = vmUserNumber.getValue();
                    }
            }
            // Reads vm.isLogin() a second time for slot 6. Both slots register their own observer,
            // so a change to that LiveData notifies both slots and refreshes both rows.
            if ((dirtyFlags & 0x1c0L) != 0) {

                    if (vm != null) {
                        // read vm.isLogin
                        vmIsLogin1 = vm.isLogin();
                    }
                    updateLiveDataRegistration(6, vmIsLogin1);


                    if (vmIsLogin1 != null) {
                        // read vm.isLogin.getValue()
                        vmVmIsLogin1GetValue = vmIsLogin1.getValue();
                    }


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isLogin.getValue())
                    vmVmIsLogin1GetValueSafeUnboxVmVmIsLogin1GetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmVmIsLogin1GetValue);
            }
        }
        // The version text is read only under bit 8, so setVm and LiveData changes never refresh
        // it.
        if ((dirtyFlags & 0x100L) != 0) {

            valueOfJyUtilsGetVersionName = com.talrator.maoyu.JyUtils.INSTANCE.getVersionName();
        }
        // Listeners, click defaults and shape styling do not depend on vm, so they are applied
        // only under bit 8. setVm alone never reapplies them.
        if ((dirtyFlags & 0x100L) != 0) {

            // mboundView1 gets id 1, tvBind id 2, mboundView7 id 3, and mboundView10 to
            // mboundView18 get ids 4 to 12 in that order.
            this.mboundView1.setOnClickListener(mCallback1);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView10, true);
            this.mboundView10.setOnClickListener(mCallback4);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView11, true);
            this.mboundView11.setOnClickListener(mCallback5);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView12, true);
            this.mboundView12.setOnClickListener(mCallback6);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView13, true);
            this.mboundView13.setOnClickListener(mCallback7);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView14, true);
            this.mboundView14.setOnClickListener(mCallback8);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView15, true);
            this.mboundView15.setOnClickListener(mCallback9);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView16, true);
            this.mboundView16.setOnClickListener(mCallback10);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView17, true);
            this.mboundView17.setOnClickListener(mCallback11);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.mboundView18, true);
            this.mboundView18.setOnClickListener(mCallback12);
            // The shape parameters are fixed literals. mboundView8 and mboundView9 get identical
            // values; mboundView2 and tvBind get their own.
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView2,true,"#5A3407","#5A3407",31.0f,0.0f,0.0f,0.0f,0.0f,false,null,0,0.0f,0.0f,false);
            this.mboundView7.setOnClickListener(mCallback3);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView8,true,"#0C1235","#0C1235",25.0f,0.0f,0.0f,0.0f,0.0f,false,null,0,0.0f,0.0f,false);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.mboundView9,true,"#0C1235","#0C1235",25.0f,0.0f,0.0f,0.0f,0.0f,false,null,0,0.0f,0.0f,false);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.tvAppViersionName, valueOfJyUtilsGetVersionName);
            com.talrator.maoyu.jy.ext.AdapterExtKt.clickDefault(this.tvBind, true);
            this.tvBind.setOnClickListener(mCallback2);
            com.talrator.maoyu.jy.ext.ShapeExtKt.setViewShape(this.tvBind,true,"#ffffff","#ffffff",20.0f,0.0f,0.0f,0.0f,0.0f,false,null,0,0.0f,0.0f,false);
        }
        // mboundView17 follows isLogin through slot 0, and mboundView18 follows the same value
        // through slot 6.
        if ((dirtyFlags & 0x181L) != 0) {

            com.talrator.maoyu.jy.ext.AdapterExtKt.isShow(this.mboundView17, vmVmIsLoginGetValueSafeUnboxVmVmIsLoginGetValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {

            com.talrator.maoyu.jy.ext.AdapterExtKt.isShow(this.mboundView18, vmVmIsLogin1GetValueSafeUnboxVmVmIsLogin1GetValue);
        }
        // Each write below uses the same mask as the read that produced its value. A view is
        // therefore never given a default null that was not actually read this pass.
        if ((dirtyFlags & 0x184L) != 0) {

            com.talrator.maoyu.BindAdapterKt.avatar(this.mboundView3, vmHeadimgurlGetValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, vmNicknameGetValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView5, vmUserNumberGetValue);
        }
        if ((dirtyFlags & 0x182L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView8, vmIsVipGetValueVmVmIsVipGetValueLoginVipNewPeople);
        }
        if ((dirtyFlags & 0x188L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView9, vmVmTvVipGetValue);
        }
    }
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // Routes by the id given to each listener in the constructor. Id 1 calls clickLogin, 2
        // calls clickBind, 3 calls clickVip, and 4 to 12 call clickTab with the id minus 3.
        // Example: mboundView14 carries id 8, so it calls clickTab(5). Unknown ids fall through
        // and do nothing.
        switch(sourceId) {
            case 1: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                // With no view model set, the click is dropped without any error.
                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickLogin();
                }
                break;
            }
            case 11: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 11 belongs to mboundView17, the row whose visibility follows isLogin from
                    // slot 0.
                    vm.clickTab(8);
                }
                break;
            }
            case 12: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 12 belongs to mboundView18, whose visibility follows isLogin from slot 6.
                    vm.clickTab(9);
                }
                break;
            }
            case 10: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(7);
                }
                break;
            }
            case 3: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // mboundView7 is the only view wired to clickVip.
                    vm.clickVip();
                }
                break;
            }
            case 9: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(6);
                }
                break;
            }
            case 2: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    // Id 2 belongs to tvBind.
                    vm.clickBind();
                }
                break;
            }
            case 5: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(2);
                }
                break;
            }
            case 4: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(1);
                }
                break;
            }
            case 8: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(5);
                }
                break;
            }
            case 7: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(4);
                }
                break;
            }
            case 6: {
                // localize variables for thread safety
                // vm
                com.talrator.maoyu.vm.MineVM vm = mVm;
                // vm != null
                boolean vmJavaLangObjectNull = false;



                vmJavaLangObjectNull = (vm) != (null);
                if (vmJavaLangObjectNull) {


                    vm.clickTab(3);
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm.isLogin
        flag 1 (0x2L): vm.isVip
        flag 2 (0x4L): vm.headimgurl
        flag 3 (0x8L): vm.tvVip
        flag 4 (0x10L): vm.nickname
        flag 5 (0x20L): vm.userNumber
        flag 6 (0x40L): vm.isLogin
        flag 7 (0x80L): vm
        flag 8 (0x100L): invalidate all
        flag 9 (0x200L): vm.isVip ? "尊贵会员" : "新人特惠" (false)
        flag 10 (0x400L): vm.isVip ? "尊贵会员" : "新人特惠" (true)
      flag mapping end*/
}

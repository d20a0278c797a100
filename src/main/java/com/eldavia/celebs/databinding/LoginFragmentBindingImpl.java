/*
 * Wires the login screen's buttons to a LoginViewModel. setVm registers the model, sets bit 0x1
 * and asks for a rebind; executeBindings later attaches one listener per button. Each listener
 * class forwards its click to one model method and is cached in a field, so later passes only
 * retarget it through setValue. After construction, every access to mDirtyFlags happens under
 * synchronized(this).
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.BR;
import com.eldavia.celebs.ui.login.LoginViewModel;

public class LoginFragmentBindingImpl extends LoginFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Both tables are null, so mapBindings locates views only by their binding tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnContinueClickAndroidViewViewOnClickListener;
    /**
     * Created lazily in executeBindings and reused on later rebinds.
     */
    private OnClickListenerImpl1 mVmOnTermsClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnPrivacyClickedAndroidViewViewOnClickListener;

    public LoginFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Four slots: the root and the three buttons found by their binding tags.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private LoginFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observed local field, slot 0, which setVm uses for the view model.
        super(bindingComponent, root, 1
            , (MaterialButton) bindings[1]
            , (MaterialButton) bindings[3]
            , (MaterialButton) bindings[2]
            );
        // Tags are cleared once the views have been mapped.
        this.continueButton.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.privacyButton.setTag(null);
        this.termsButton.setTag(null);
        setRootTag(root);
        // Sets the full-rebind bit 0x2, so the first pass runs even before setVm. With no model
        // yet, the listeners come out null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 alone passes the 0x3 mask in executeBindings (0x2 & 0x3 = 0x2).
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
        // Returns false for any variable other than BR.vm.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((LoginViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable LoginViewModel Vm) {
        // Slot 0 ties the model to case 0 of onFieldChange, replacing any earlier registration
        // there.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit 0x1; executeBindings rewires all three buttons when it is set.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules the pass rather than running it now.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVm((LoginViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVm(LoginViewModel Vm, int fieldId) {
        // Only a whole-object change marks the model dirty. Single-property notices return false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Snapshot and reset under the lock, so bits set during the view updates survive for
            // the next pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnContinueClickAndroidViewViewOnClickListener = null;
        LoginViewModel vm = mVm;
        OnClickListenerImpl1 vmOnTermsClickedAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnPrivacyClickedAndroidViewViewOnClickListener = null;

        // 0x3 covers both the vm bit and the full-rebind bit, so either kind of change rebuilds
        // the listeners.
        if ((dirtyFlags & 0x3L) != 0) {



                // A null model leaves all three listeners null, which clears the buttons' click
                // handling below.
                if (vm != null) {
                    // read vm::onContinueClick
                    vmOnContinueClickAndroidViewViewOnClickListener = (((mVmOnContinueClickAndroidViewViewOnClickListener == null) ? (mVmOnContinueClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnContinueClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onTermsClicked
                    vmOnTermsClickedAndroidViewViewOnClickListener = (((mVmOnTermsClickedAndroidViewViewOnClickListener == null) ? (mVmOnTermsClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnTermsClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onPrivacyClicked
                    vmOnPrivacyClickedAndroidViewViewOnClickListener = (((mVmOnPrivacyClickedAndroidViewViewOnClickListener == null) ? (mVmOnPrivacyClickedAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnPrivacyClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.continueButton.setOnClickListener(vmOnContinueClickAndroidViewViewOnClickListener);
            // privacyButton takes the OnClickListenerImpl2 listener and termsButton the
            // OnClickListenerImpl1 one. The class numbers follow the order the model methods are
            // read above, not the order of these calls.
            this.privacyButton.setOnClickListener(vmOnPrivacyClickedAndroidViewViewOnClickListener);
            this.termsButton.setOnClickListener(vmOnTermsClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because setValue is only
            // called with a non-null model.
            this.value.onContinueClick(arg0); 
        }
        public OnClickListenerImpl setValue(LoginViewModel value) {
            this.value = value;
            // A null model yields null, so the view ends up with no listener rather than one that
            // would fail on click.
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onTermsClicked.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onTermsClicked(arg0); 
        }
        public OnClickListenerImpl1 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern, forwarding to onPrivacyClicked.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private LoginViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPrivacyClicked(arg0); 
        }
        public OnClickListenerImpl2 setValue(LoginViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}

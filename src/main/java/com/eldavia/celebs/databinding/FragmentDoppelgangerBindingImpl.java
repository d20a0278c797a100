/*
 * Implements the doppelganger binding by mapping eleven views into fields, watching the view model
 * for change notifications and, on each binding pass, installing click listeners that forward to
 * the current DoppelgangerViewModel. setVm registers the model as observed field 0, stores it,
 * sets a dirty bit and requests a rebind. A BR._all notification from the model reaches
 * onFieldChange, which sets the same bit. executeBindings then reads and clears the mask and sets
 * listeners on the close button and the see-match button.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;

public class FragmentDoppelgangerBindingImpl extends FragmentDoppelgangerBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 3 to 10 are filled by view id. Slots 0 to 2 hold the root, the close button and
        // the see-match button, which are the views that get listeners.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.logo, 3);
        sViewsWithIds.put(R.id.match, 4);
        sViewsWithIds.put(R.id.drawee_user_container, 5);
        sViewsWithIds.put(R.id.drawee_user, 6);
        sViewsWithIds.put(R.id.drawee_other, 7);
        sViewsWithIds.put(R.id.found, 8);
        sViewsWithIds.put(R.id.description, 9);
        sViewsWithIds.put(R.id.doppelganger_progress_bar, 10);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnSeeMatchClickedAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mVmOnCloseButtonClickedAndroidViewViewOnClickListener;

    public FragmentDoppelgangerBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 11 slots: the root plus the ten views held by the parent class.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private FragmentDoppelgangerBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 1 gives one observer slot, which setVm uses for the view model.
        super(bindingComponent, root, 1
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[1]
            , (android.widget.TextView) bindings[9]
            , (androidx.core.widget.ContentLoadingProgressBar) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageButton) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (com.google.android.material.button.MaterialButton) bindings[2]
            );
        // The tags read by mapBindings are cleared and the binding is stored on the root before
        // the first pass is requested.
        this.closeButton.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.seeMatchButton.setTag(null);
        setRootTag(root);
        // Requests a first pass; with no vm set yet, that pass installs null listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 forces a full pass and overwrites the all-ones start value.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means a pass is still owed.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the same id that setVm passes to notifyPropertyChanged. Any other id returns
        // false.
        if (BR.vm == variableId) {
            setVm((com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel Vm) {
        // The new vm is registered in slot 0 before it is stored, so its notifications reach
        // onFieldChange. Passing null removes the watch on the previous model.
        updateRegistration(0, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Bit 0x1 marks vm as changed, and the pass that follows tests it through the 0x3
            // mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only registered field, so it is the only id handled here.
        switch (localFieldId) {
            case 0 :
                return onChangeVm((com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel) object, fieldId);
        }
        // An unknown slot reports no change.
        return false;
    }
    private boolean onChangeVm(com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel Vm, int fieldId) {
        // Only a notification with field id BR._all marks vm dirty. Any other field id is ignored and
        // returns false, so no pass is scheduled.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            // Returning true tells ViewDataBinding that a rebind is needed.
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // The mask is copied and cleared under the lock, so a change that arrives during the
            // pass sets its bit for the next pass.
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnSeeMatchClickedAndroidViewViewOnClickListener = null;
        com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel vm = mVm;
        OnClickListenerImpl1 vmOnCloseButtonClickedAndroidViewViewOnClickListener = null;

        // Example: a BR._all notification from the model sets 0x1. Since 0x1 & 0x3 is nonzero,
        // both listeners are rebuilt against the current vm.
        if ((dirtyFlags & 0x3L) != 0) {



                // With vm null both listener locals stay null, and the buttons below lose their
                // listeners. Otherwise the cached listener objects are reused and pointed at vm.
                if (vm != null) {
                    // read vm::onSeeMatchClicked
                    vmOnSeeMatchClickedAndroidViewViewOnClickListener = (((mVmOnSeeMatchClickedAndroidViewViewOnClickListener == null) ? (mVmOnSeeMatchClickedAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnSeeMatchClickedAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onCloseButtonClicked
                    vmOnCloseButtonClickedAndroidViewViewOnClickListener = (((mVmOnCloseButtonClickedAndroidViewViewOnClickListener == null) ? (mVmOnCloseButtonClickedAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnCloseButtonClickedAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // The listeners are applied even when null, which clears the previous ones.
        if ((dirtyFlags & 0x3L) != 0) {

            this.closeButton.setOnClickListener(vmOnCloseButtonClickedAndroidViewViewOnClickListener);
            this.seeMatchButton.setOnClickListener(vmOnSeeMatchClickedAndroidViewViewOnClickListener);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): vm
        flag 1 (0x2L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * onClick relies on this having been set to a non-null model before the listener is
         * attached.
         */
        private com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSeeMatchClicked(arg0); 
        }
        public OnClickListenerImpl setValue(com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel value) {
            this.value = value;
            // Null in gives null out, so executeBindings can pass the result straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
    }
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the click and the clicked view to the model's onCloseButtonClicked.
            this.value.onCloseButtonClicked(arg0); 
        }
        public OnClickListenerImpl1 setValue(com.eldavia.celebs.ui.doppelganger.DoppelgangerViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}

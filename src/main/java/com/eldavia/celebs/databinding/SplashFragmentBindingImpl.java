/*
 * Maps the splash screen's views for SplashFragmentBinding and keeps a SplashViewModel reference.
 * The constructor fills slots 0 to 4 and schedules a first pass through invalidateAll. setVm only
 * stores the model: it sets no flag, registers no observer and requests no rebind. executeBindings
 * only resets the dirty flags, so no view is updated from the model.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;
import com.eldavia.celebs.ui.splash.SplashViewModel;

public class SplashFragmentBindingImpl extends SplashFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // The slots 1 to 4 given here, together with the root at 0, fit the array size of 5 passed
        // to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imageView, 1);
        sViewsWithIds.put(R.id.viewGradient, 2);
        sViewsWithIds.put(R.id.imageViewLogo, 3);
        sViewsWithIds.put(R.id.versionNbTxtView, 4);
    }

    public SplashFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings places each view found by id at its mapped slot and the root at slot 0.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private SplashFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The single local field is slot 0, the model slot handled in onFieldChange. The casts
        // follow the parent constructor's parameter order, so the slots appear as 0, 1, 3, 4, 2.
        super(bindingComponent, root, 1
            , (ConstraintLayout) bindings[0]
            , (ImageView) bindings[1]
            , (ImageView) bindings[3]
            , (TextView) bindings[4]
            , (View) bindings[2]
            );
        // Only the root's tag is cleared. The other views were found by id, not by tag.
        this.constraintLayoutSplash.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 0x2 replaces the all-ones start value and marks the binding as pending
                // until executeBindings clears it.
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
        if (BR.vm == variableId) {
            setVm((SplashViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable SplashViewModel vm) {
        // Unlike the share binding, this setter sets no dirty bit, so hasPendingBindings is
        // unaffected by setting the model.
        this.mVm = vm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only slot 0 is observed. Any other slot returns false, meaning no change was recorded.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModel((SplashViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModel(SplashViewModel ViewModel, int fieldId) {
        // Field id BR._all marks a change of the whole object. Other property ids are ignored.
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
        synchronized(this) {
            // With nothing to apply, the pass only resets the flags, so any bits set by
            // invalidateAll or onChangeViewModel are dropped here.
            mDirtyFlags = 0;
        }
    }
    // dirty flags: 0x1 vm, 0x2 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

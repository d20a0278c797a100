/*
 * Binds the app-suggestion list item layout to its views and holds no data variables. The static
 * table assigns the logo, name, description and button ids to slots 1 to 4 of the array that
 * mapBindings fills, and the root ConstraintLayout takes slot 0. The constructor hands those views
 * to the parent binding and then calls invalidateAll to schedule a first pass. Because
 * executeBindings only clears the dirty flags, a binding pass changes no view.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.R;

public class RecyclerItemAppSuggestionBindingImpl extends RecyclerItemAppSuggestionBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each value is the view's slot in the bindings array. The slots run 1 to 4 here, so
        // together with the root at 0 they fit the size of 5 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.appLogo, 1);
        sViewsWithIds.put(R.id.appName, 2);
        sViewsWithIds.put(R.id.appDescription, 3);
        sViewsWithIds.put(R.id.getOpenButton, 4);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;

    public RecyclerItemAppSuggestionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the view tree under root and stores each view whose id is in
        // sViewsWithIds at its mapped slot, with the root at slot 0. The count 5 must cover the
        // highest slot, 4.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private RecyclerItemAppSuggestionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 0 means no observable is registered, so onFieldChange has nothing
        // to handle. The casts follow the parent constructor's parameter order, which gives the
        // slot order 3, 1, 2, 4.
        super(bindingComponent, root, 0
            , (AppCompatTextView) bindings[3]
            , (AppCompatImageView) bindings[1]
            , (AppCompatTextView) bindings[2]
            , (MaterialButton) bindings[4]
            );
        this.rootLayout = (ConstraintLayout) bindings[0];
        // The tag is cleared once the root has been mapped. setRootTag then stores this binding on
        // the root view so that the binding can later be found from the view.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only bit 0x1 is in use. Assigning it replaces the all-ones start value, so
                // hasPendingBindings stays true until the next pass.
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With nothing to bind, the pass only resets the flags, after which hasPendingBindings
            // returns false.
            mDirtyFlags = 0;
        }
    }
    // dirty flags; all bits set until the first binding pass
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

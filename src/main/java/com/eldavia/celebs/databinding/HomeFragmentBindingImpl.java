/*
 * Connects the home layout's views to a HomeViewModel. setVm records the model, sets the vm dirty
 * bit and asks for a rebind; executeBindings later takes the dirty bits once and attaches the
 * click and refresh handlers. Three listener classes each forward a click to one view-model
 * method. They are cached in fields and retargeted through setValue on later passes instead of
 * being rebuilt. The included loader binding is treated as a child: invalidation, pending checks,
 * lifecycle owner and binding execution are passed on to it. After construction, every read or
 * write of mDirtyFlags happens inside synchronized(this).
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;
import com.eldavia.celebs.binding.adapter.FeedBindingAdapter;
import com.eldavia.celebs.ui.home.HomeViewModel;

public class HomeFragmentBindingImpl extends HomeFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Eight slots: 0 is the root, 1-4 are views found by tag, 5 is the included loader, and
        // 6-7 are views found by id.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        // Slot 0's include table maps the view_loader include to slot 5 and layout
        // R.layout.view_loader, which is why the constructor casts bindings[5] to
        // ViewLoaderBinding.
        sIncludes.setIncludes(0, 
            new String[] {"view_loader"},
            new int[] {5},
            new int[] {R.layout.view_loader});
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must match the bindings[6] and bindings[7] casts in the private
        // constructor, or the casts fail.
        sViewsWithIds.put(R.id.recyclerView, 6);
        sViewsWithIds.put(R.id.listPlaceholder, 7);
    }
    // views
    @NonNull
    private final FrameLayout mboundView0;
    // variables
    private OnClickListenerImpl mVmOnCameraClickAndroidViewViewOnClickListener;
    /**
     * Each listener is created the first time executeBindings sees a non-null vm and is then kept,
     * so later passes only call setValue on it.
     */
    private OnClickListenerImpl1 mVmOnPaywallClickAndroidViewViewOnClickListener;
    private OnClickListenerImpl2 mVmOnSettingsClickAndroidViewViewOnClickListener;

    public HomeFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns eight entries indexed by slot. The
        // private constructor then casts each entry by its position.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private HomeFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local fields: 0 is the loader, 1 is vm. They match the onFieldChange cases.
        super(bindingComponent, root, 2
            , (MaterialButton) bindings[4]
            , (TextView) bindings[7]
            , (ViewLoaderBinding) bindings[5]
            , (MaterialButton) bindings[1]
            , (RecyclerView) bindings[6]
            , (SwipeRefreshLayout) bindings[3]
            , (ImageButton) bindings[2]
            );
        // Tags are cleared only on views that were located through tags. recyclerView and
        // listPlaceholder were found by id and are left alone.
        this.cameraButton.setTag(null);
        // Marks loader as a child binding, so it takes part in this binding's passes.
        setContainedBinding(this.loader);
        this.mboundView0 = (FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.paywallButton.setTag(null);
        this.refreshLayout.setTag(null);
        this.settingsButton.setTag(null);
        // Stores this binding on the root view, so a later bind on the same root returns it.
        setRootTag(root);
        // Makes the first executeBindings run with the full-rebind bit set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns instead of ORs. 0x4 is the full-rebind bit and executeBindings masks
                // with 0x6, so 0x4 alone still applies the handlers (0x4 & 0x6 = 0x4).
                mDirtyFlags = 0x4L;
        }
        // The loader keeps its own dirty state, so it must be invalidated separately.
        loader.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work if either this binding or the loader still has some.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (loader.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Any id other than BR.vm returns false, telling the caller the variable was not taken.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((HomeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable HomeViewModel Vm) {
        // Registers a listener on the model under local field 1, which onFieldChange routes to
        // onChangeVm. This replaces any model registered in that slot before.
        updateRegistration(1, Vm);
        this.mVm = Vm;
        synchronized(this) {
            // Sets the vm bit 0x2 so the next executeBindings rewires the handlers.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.vm);
        // Schedules a rebind pass rather than applying the handlers at once.
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The loader gets the same owner, so its bindings follow the same lifecycle.
        loader.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateRegistration. Unknown slots return false and
        // mark nothing dirty.
        switch (localFieldId) {
            case 0 :
                return onChangeLoader((ViewLoaderBinding) object, fieldId);
            case 1 :
                return onChangeVm((HomeViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeLoader(ViewLoaderBinding Loader, int fieldId) {
        // Only a whole-object change (BR._all) sets the loader bit. A single-property change
        // returns false and schedules nothing.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVm(HomeViewModel Vm, int fieldId) {
        // Same rule for the model: only BR._all sets bit 0x2.
        if (fieldId == BR._all) {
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
            // Flags are copied and reset under the lock, so a bit set while the views are being
            // updated survives for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl vmOnCameraClickAndroidViewViewOnClickListener = null;
        HomeViewModel vm = mVm;
        OnClickListenerImpl1 vmOnPaywallClickAndroidViewViewOnClickListener = null;
        OnClickListenerImpl2 vmOnSettingsClickAndroidViewViewOnClickListener = null;

        // 0x6 covers the vm bit and the full-rebind bit, so a loader-only change (0x1) skips this
        // work. Example: after setVm, 0x2 & 0x6 = 0x2, so the listeners are rebuilt.
        if ((dirtyFlags & 0x6L) != 0) {



                // With a null vm all three listeners stay null.
                if (vm != null) {
                    // read vm::onCameraClick
                    vmOnCameraClickAndroidViewViewOnClickListener = (((mVmOnCameraClickAndroidViewViewOnClickListener == null) ? (mVmOnCameraClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmOnCameraClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onPaywallClick
                    vmOnPaywallClickAndroidViewViewOnClickListener = (((mVmOnPaywallClickAndroidViewViewOnClickListener == null) ? (mVmOnPaywallClickAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mVmOnPaywallClickAndroidViewViewOnClickListener).setValue(vm));
                    // read vm::onSettingsClick
                    vmOnSettingsClickAndroidViewViewOnClickListener = (((mVmOnSettingsClickAndroidViewViewOnClickListener == null) ? (mVmOnSettingsClickAndroidViewViewOnClickListener = new OnClickListenerImpl2()) : mVmOnSettingsClickAndroidViewViewOnClickListener).setValue(vm));
                }
        }
        // Uses the same mask as the block above. When vm is null, the buttons' previous listeners
        // are replaced with null.
        if ((dirtyFlags & 0x6L) != 0) {

            this.cameraButton.setOnClickListener(vmOnCameraClickAndroidViewViewOnClickListener);
            this.paywallButton.setOnClickListener(vmOnPaywallClickAndroidViewViewOnClickListener);
            // The refresh adapter gets the vm itself as its OnLoadEventListener.
            FeedBindingAdapter.setOnRefresh(this.refreshLayout, vm);
            this.settingsButton.setOnClickListener(vmOnSettingsClickAndroidViewViewOnClickListener);
        }
        // Runs the loader's pending bindings after this binding's own views are set.
        executeBindingsOn(loader);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): loader
        flag 1 (0x2L): vm
        flag 2 (0x4L): null
    flag mapping end*/
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private HomeViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            // value is non-null whenever this listener is installed, because executeBindings only
            // calls setValue with a non-null vm.
            this.value.onCameraClick(arg0); 
        }
        public OnClickListenerImpl setValue(HomeViewModel value) {
            this.value = value;
            // Returning null for a null model lets the caller assign the result straight to a
            // view's listener.
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern as OnClickListenerImpl, forwarding to onPaywallClick.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private HomeViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onPaywallClick(arg0); 
        }
        public OnClickListenerImpl1 setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
    /**
     * Same pattern again, forwarding to onSettingsClick.
     */
    public static class OnClickListenerImpl2 implements android.view.View.OnClickListener{
        private HomeViewModel value;
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onSettingsClick(arg0); 
        }
        public OnClickListenerImpl2 setValue(HomeViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
    }
}

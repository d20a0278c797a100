/*
 * Connects the share screen's views to a ShareViewModel and keeps them in sync through dirty
 * flags. The constructor maps 10 slots: slot 7 holds the included card binding, slots 8 and 9 are
 * found by id, and the rest come from the layout's own tags. Three slots are observed: 0 for the
 * card binding, 1 for the model's matchBinding LiveData and 2 for the model itself. Each observed
 * change sets a bit and requests a rebind. executeBindings then snapshots the bits, rewires the
 * click listeners only when the model changed, pushes the current MatchBinding into the card and
 * runs the card's own pending bindings. The five listener objects are created once and reused, and
 * each one forwards clicks to a single model method.
 */
package com.eldavia.celebs.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.google.android.material.button.MaterialButton;
import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;
import com.eldavia.celebs.binding.data.MatchBinding;
import com.eldavia.celebs.ui.share.ShareViewModel;

import nl.dionsegijn.konfetti.KonfettiView;

public class ShareFragmentBindingImpl extends ShareFragmentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // The IncludedLayouts size of 10 matches the bindings array. The include is declared on
        // slot 0, the root, and places the celeb_card_layout binding in slot 7.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(0, 
            new String[] {"celeb_card_layout"},
            new int[] {7},
            new int[] {R.layout.celeb_card_layout});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.viewKonfetti, 8);
        sViewsWithIds.put(R.id.textViewTitle, 9);
    }
    // views
    @NonNull
    private final ConstraintLayout rootLayout;
    // listeners
    private OnClickListenerImpl downloadClickListener;
    private OnClickListenerImpl1 closeClickListener;
    private OnClickListenerImpl2 snapchatClickListener;
    private OnClickListenerImpl3 tryAgainClickListener;
    private OnClickListenerImpl4 instagramClickListener;

    public ShareFragmentBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size 10 covers slots 0 to 9, the highest being textViewTitle at 9.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ShareFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 here sizes the observer slots 0 to 2 that onFieldChange switches on and that
        // updateRegistration and updateLiveDataRegistration fill.
        super(bindingComponent, root, 3
            , (MaterialButton) bindings[6]
            , (ImageButton) bindings[1]
            , (MaterialButton) bindings[4]
            , (MaterialButton) bindings[2]
            , (ImageView) bindings[3]
            , (CelebCardLayoutBinding) bindings[7]
            , (TextView) bindings[9]
            , (MaterialButton) bindings[5]
            , (KonfettiView) bindings[8]
            );
        // These views were located by their tags during mapping. Clearing the tags afterwards
        // leaves them free for other uses.
        this.downloadButton.setTag(null);
        this.imageButtonClose.setTag(null);
        this.imageButtonInsta.setTag(null);
        this.imageButtonSnap.setTag(null);
        this.imageIconSnap.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Marking the card as a contained binding ties it to this binding, so the card's rebind
        // requests go through its parent.
        setContainedBinding(this.stickerLayout);
        this.tryAgainButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x8 stands for a full refresh. It falls inside both masks that
                // executeBindings tests, 0xe and 0xc, so a full refresh rewires the listeners and
                // rebinds the card.
                mDirtyFlags = 0x8L;
        }
        // The card binding is invalidated as well, so its own views are redrawn on the same pass
        // through executeBindingsOn.
        stickerLayout.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Work that is still pending in the card counts as pending here, because this binding's
        // pass is what runs it.
        if (stickerLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.vm is the vm variable id. Any other id is rejected with false.
        if (BR.vm == variableId) {
            setVm((ShareViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable ShareViewModel vm) {
        // Moves the observer in slot 2 from the previous model to the new one, so that later
        // changes reach onChangeViewModel.
        updateRegistration(2, vm);
        this.mVm = vm;
        synchronized(this) {
            // The bit is OR-ed into the flags so that other pending bits survive until the next
            // pass.
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id BR.vm that setVariable accepts.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        // The card binding receives the same owner. LiveData observation needs an owner, both for
        // slot 1 here and inside the card.
        stickerLayout.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeStickerLayout((CelebCardLayoutBinding) object, fieldId);
            case 1 :
                return onChangeMatchBinding((MutableLiveData<MatchBinding>) object, fieldId);
            case 2 :
                return onChangeViewModel((ShareViewModel) object, fieldId);
        }
        return false;
    }
    private boolean onChangeStickerLayout(CelebCardLayoutBinding StickerLayout, int fieldId) {
        // Field id BR._all marks a change of the whole object. Other property ids are ignored and return
        // false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * A change in the matchBinding LiveData sets only 0x2. That passes the 0xe test but not 0xc,
     * so only the card is updated and the listeners are left alone.
     */
    private boolean onChangeMatchBinding(MutableLiveData<MatchBinding> MatchBinding, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModel(ShareViewModel ViewModel, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and cleared while holding the lock. A change that arrives during
        // the pass then sets new bits for a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        ShareViewModel vm = mVm;
        OnClickListenerImpl vmDownloadClick = null;
        OnClickListenerImpl1 vmCloseClick = null;
        OnClickListenerImpl2 vmSnapchatClick = null;
        OnClickListenerImpl3 vmTryAgainClick = null;
        OnClickListenerImpl4 vmInstagramClick = null;
        MatchBinding matchBindingValue = null;

        // 0xe covers the match, model and full bits. For example, a flags value of 0x2 enters this
        // branch and 0x1 does not.
        if ((dirtyFlags & 0xeL) != 0) {
            // 0xc covers only the model and full bits. When the model is null, the listener locals
            // stay null, and the wiring below clears every click listener.
            if ((dirtyFlags & 0xcL) != 0 && vm != null) {
                // The listener is created on first use and then re-pointed at the current model
                // through setValue, so later passes allocate no new listeners.
                if (downloadClickListener == null) {
                    downloadClickListener = new OnClickListenerImpl();
                }
                vmDownloadClick = downloadClickListener.setValue(vm);
                if (closeClickListener == null) {
                    closeClickListener = new OnClickListenerImpl1();
                }
                vmCloseClick = closeClickListener.setValue(vm);
                if (snapchatClickListener == null) {
                    snapchatClickListener = new OnClickListenerImpl2();
                }
                vmSnapchatClick = snapchatClickListener.setValue(vm);
                if (tryAgainClickListener == null) {
                    tryAgainClickListener = new OnClickListenerImpl3();
                }
                vmTryAgainClick = tryAgainClickListener.setValue(vm);
                if (instagramClickListener == null) {
                    instagramClickListener = new OnClickListenerImpl4();
                }
                vmInstagramClick = instagramClickListener.setValue(vm);
            }

            // The LiveData is read again on every matching pass, including a pass caused by the
            // model being swapped.
            LiveData<MatchBinding> vmMatchBinding = null;
            if (vm != null) {
                vmMatchBinding = vm.getMatchBinding();
            }
            // Registering null drops any earlier LiveData observer. Re-registering on each pass
            // moves observation to the new model's LiveData.
            updateLiveDataRegistration(1, vmMatchBinding);
            if (vmMatchBinding != null) {
                matchBindingValue = vmMatchBinding.getValue();
            }
        }
        if ((dirtyFlags & 0xcL) != 0) {
            this.downloadButton.setOnClickListener(vmDownloadClick);
            this.imageButtonClose.setOnClickListener(vmCloseClick);
            this.imageButtonInsta.setOnClickListener(vmInstagramClick);
            this.imageButtonSnap.setOnClickListener(vmSnapchatClick);
            // The icon and its neighbouring button share one listener, so tapping either one calls
            // the same model method.
            this.imageIconSnap.setOnClickListener(vmSnapchatClick);
            this.tryAgainButton.setOnClickListener(vmTryAgainClick);
        }
        if ((dirtyFlags & 0xeL) != 0) {
            // The card receives null when either the model or its LiveData is null, or when the
            // LiveData holds no value yet.
            this.stickerLayout.setBinding(matchBindingValue);
        }
        // This runs on every pass, even when no bits matched, so that changes raised only inside
        // the card, such as bit 0x1, are applied too.
        executeBindingsOn(stickerLayout);
    }
    /**
     * setValue returns null for a null model, so a listener is only attached when a model exists.
     * The same pattern is repeated in the four classes below, each calling a different model
     * method.
     */
    public static class OnClickListenerImpl implements View.OnClickListener{
        private ShareViewModel viewModel;
        public OnClickListenerImpl setValue(ShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onDownloadClick(arg0);
        }
    }
    public static class OnClickListenerImpl1 implements View.OnClickListener{
        private ShareViewModel viewModel;
        public OnClickListenerImpl1 setValue(ShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onCloseClick(arg0);
        }
    }
    public static class OnClickListenerImpl2 implements View.OnClickListener{
        private ShareViewModel viewModel;
        public OnClickListenerImpl2 setValue(ShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onSnapchatClick(arg0);
        }
    }
    public static class OnClickListenerImpl3 implements View.OnClickListener{
        private ShareViewModel viewModel;
        public OnClickListenerImpl3 setValue(ShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onTryAgainClick(arg0);
        }
    }
    public static class OnClickListenerImpl4 implements View.OnClickListener{
        private ShareViewModel viewModel;
        public OnClickListenerImpl4 setValue(ShareViewModel viewModel) {
            this.viewModel = viewModel;
            return viewModel == null ? null : this;
        }
        @Override
        public void onClick(View arg0) {
            this.viewModel.onInstagramClick(arg0);
        }
    }
    // dirty flags: 0x1 stickerLayout, 0x2 vm.matchBinding, 0x4 vm, 0x8 full rebind
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

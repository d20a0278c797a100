/*
 * Implements CelebCardLayoutBinding by turning a MatchBinding into the card's look-alike text and
 * its fading pictures. Setting the binding, a change in the observed LiveData<Match>, and
 * invalidateAll each write a bit into mDirtyFlags under the object's lock and request a rebind.
 * executeBindings later snapshots and clears those bits, picks the locked or unlocked text branch,
 * reads the Match from the LiveData and writes only the views whose inputs changed. Bit map: 0x1
 * is the LiveData value, 0x2 the binding variable and 0x8 everything, while 0x10 and 0x20 are
 * scratch bits set inside one pass to mark the unlocked or locked branch.
 */
package com.eldavia.celebs.databinding;

import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.eldavia.celebs.BR;
import com.eldavia.celebs.R;
import com.eldavia.celebs.binding.data.MatchBinding;
import com.eldavia.celebs.model.entity.room.Match;
import com.eldavia.celebs.ui.StickerLayout;
import com.eldavia.celebs.ui.home.events.OnMatchEventListener;

public class CelebCardLayoutBindingImpl extends CelebCardLayoutBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the views that have an id but no binding expression to their slot in the bindings
        // array filled by mapBindings. Slot 0 is the root and slot 1 is textViewLookLike, which
        // carries an expression and so has no entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.textViewAlike, 2);
        sViewsWithIds.put(R.id.userPic, 3);
        sViewsWithIds.put(R.id.userfade1, 4);
        sViewsWithIds.put(R.id.celebfade1, 5);
        sViewsWithIds.put(R.id.userfade2, 6);
        sViewsWithIds.put(R.id.celebfade2, 7);
        sViewsWithIds.put(R.id.celebPic, 8);
        sViewsWithIds.put(R.id.imageViewLogo, 9);
        sViewsWithIds.put(R.id.guidelineUser, 10);
        sViewsWithIds.put(R.id.guidelineCeleb, 11);
    }

    public CelebCardLayoutBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 12 is the size of the bindings array, covering slots 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private CelebCardLayoutBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 gives the superclass one observable slot, slot 0, used for the content LiveData.
        // Each array element is cast to the view type of its parameter, so these indices must
        // agree with sViewsWithIds.
        super(bindingComponent, root, 1
            , (StickerLayout) bindings[0]
            , (ImageView) bindings[8]
            , (ImageView) bindings[5]
            , (ImageView) bindings[7]
            , (Guideline) bindings[11]
            , (Guideline) bindings[10]
            , (ImageView) bindings[9]
            , (TextView) bindings[2]
            , (TextView) bindings[1]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[6]
            );
        // Clears the tags that mapBindings used to find the two views that carry expressions.
        this.celebCardLayout.setTag(null);
        this.textViewLookLike.setTag(null);
        setRootTag(root);
        // Starts with every input dirty, so the first executeBindings pass fills all bound views.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags instead of ORing into them, leaving only the all-inputs bit
                // 0x8.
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
        // BR.binding is the same id that setBinding passes to notifyPropertyChanged. Any id other
        // than BR.binding or BR.handler returns false.
        if (BR.binding == variableId) {
            setBinding((MatchBinding) variable);
        }
        else if (BR.handler == variableId) {
            setHandler((OnMatchEventListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, and executeBindings registers it through
        // updateLiveDataRegistration.
        switch (localFieldId) {
            case 0 :
                return onChangeData((MutableLiveData<Match>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeData(MutableLiveData<Match> Data, int fieldId) {
        // Only BR._all, a change of the LiveData value, marks 0x1 dirty. Any other field id is
        // ignored.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setBinding(@Nullable MatchBinding Binding) {
        this.mBinding = Binding;
        synchronized(this) {
            // Bit 0x2 makes the next pass re-read locked and content and re-run
            // initFadingPicsBinding.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.binding);
        super.requestRebind();
    }

    @Override
    public void setHandler(@Nullable OnMatchEventListener Handler) {
        // Only the field changes: no dirty bit is set, no rebind is requested, and executeBindings
        // does not read mHandler.
        this.mHandler = Handler;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a change that arrives during this
        // pass sets fresh bits for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MatchBinding binding = mBinding;
        LiveData<Match> bindingContent = null;
        Match bindingContentValue = null;
        String bindingContentValueCelebName = null;
        String celebNameUpperCase = null;
        int bindingContentValueMatchPercentage = 0;
        boolean bindingIsLocked = false;
        Spanned lockedText = null;
        Spanned unlockedText = null;
        Spanned lookLikeText = null;

        // 0xb is 0x1 | 0x2 | 0x8, so any change to the LiveData, to the binding or to everything
        // re-decides the branch. A null binding leaves locked false, so the unlocked branch is
        // taken.
        if ((dirtyFlags & 0xbL) != 0) {
                if (binding != null) {
                    // read binding.locked
                    bindingIsLocked = binding.isLocked();
                }
            if((dirtyFlags & 0xbL) != 0) {
                if(bindingIsLocked) {
                        // Example: setBinding with a locked MatchBinding gives dirty 0x2, which
                        // becomes 0x22 here, so only lockedText is built below.
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
        }

        // Runs when either branch bit was set in this pass. updateLiveDataRegistration moves the
        // slot-0 observer to the current content LiveData, or drops it when content is null, so
        // later value changes arrive through onChangeData as 0x1.
        if ((dirtyFlags & 0x30L) != 0) {
                if (binding != null) {
                    // read binding.content
                    bindingContent = binding.getContent();
                }
                updateLiveDataRegistration(0, bindingContent);

                if (bindingContent != null) {
                    // read binding.content.value
                    bindingContentValue = bindingContent.getValue();
                }
            if ((dirtyFlags & 0x10L) != 0) {
                    if (bindingContentValue != null) {
                        // read binding.content.value.celebName
                        bindingContentValueCelebName = bindingContentValue.getCelebName();
                    }
                    // read binding.content.value.celebName.toUpperCase()
                    celebNameUpperCase = bindingContentValueCelebName != null ? bindingContentValueCelebName.toUpperCase() : null;
            }
                // With no Match value, the percentage stays 0 and the celeb name stays null.
                if (bindingContentValue != null) {
                    // read binding.content.value.matchPercentage
                    bindingContentValueMatchPercentage = bindingContentValue.getMatchPercentage();
                }
            if ((dirtyFlags & 0x20L) != 0) {
                    // read String.format(@string/you_look_like_ganger, binding.content.value.matchPercentage)
                    lockedText = Html.fromHtml(String.format(textViewLookLike.getResources().getString(R.string.you_look_like_ganger), bindingContentValueMatchPercentage));
            }
            if ((dirtyFlags & 0x10L) != 0) {
                    // read String.format(@string/you_look_like, binding.content.value.matchPercentage, binding.content.value.celebName.toUpperCase())
                    unlockedText = Html.fromHtml(String.format(textViewLookLike.getResources().getString(R.string.you_look_like), bindingContentValueMatchPercentage, celebNameUpperCase));
            }
        }

        if ((dirtyFlags & 0xbL) != 0) {
                if (bindingIsLocked) {
                    lookLikeText = lockedText;
                }
                else {
                    lookLikeText = unlockedText;
                }
        }
        // 0xa is 0x2 | 0x8, so the fading pictures are refreshed when the binding is replaced or
        // everything is invalidated, but not when only the LiveData value changes.
        if ((dirtyFlags & 0xaL) != 0) {
            this.celebCardLayout.initFadingPicsBinding(binding);
        }
        if ((dirtyFlags & 0xbL) != 0) {
            TextViewBindingAdapter.setText(this.textViewLookLike, lookLikeText);
        }
    }

    /**
     * This initializer runs before the constructor body, whose invalidateAll then overwrites it
     * with 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

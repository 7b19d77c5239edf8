/*
 * Binds the confirmation footer's title and content strings. Each setter marks a dirty bit and
 * requests a rebind. executeBindings then sets each text and shows its view only when the string
 * is non-null and non-empty. A full refresh also applies brand colors and fonts to the continue
 * button and both text views. The comment field and spacer are located by id but are left alone by
 * the binding pass.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

public class AmenityConfirmationFooterItemBindingImpl extends AmenityConfirmationFooterItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // The spacer and comment field are found by id at indices 4 and 5; indices 0 to 3 come
        // from the layout's bound views.
        sViewsWithIds.put(R.id.amenity_confirmation_comment_spacer, 4);
        sViewsWithIds.put(R.id.amenity_confirmation_comment_edittext, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public AmenityConfirmationFooterItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a six-entry array, indices 0 to 5.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private AmenityConfirmationFooterItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The casts must match the base constructor's parameter order; index 0 is the root layout.
        super(bindingComponent, root, 0
            , (android.widget.Button) bindings[3]
            , (com.tordeno.android.widget.EditTextField) bindings[5]
            , (android.view.View) bindings[4]
            , (com.tordeno.android.widget.CustomTextView) bindings[2]
            , (com.tordeno.android.widget.CustomTextView) bindings[1]
            );
        this.amenityComponentReviewContinueButton.setTag(null);
        this.amenityFooterContentTextview.setTag(null);
        this.amenityFooterTitleTextview.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The all-ones field value has already been set, so this replaces it with the full-refresh
        // bit before the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-refresh bit. It is contained in both masks 0x5 and 0x6, so one
                // pass redraws both texts and the styling.
                mDirtyFlags = 0x4L;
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
        if (BR.footerContent == variableId) {
            setFooterContent((java.lang.String) variable);
        }
        else if (BR.footerTitle == variableId) {
            setFooterTitle((java.lang.String) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x1 marks the content as dirty and matches only the 0x5 masks below.
     */
    public void setFooterContent(@Nullable java.lang.String FooterContent) {
        this.mFooterContent = FooterContent;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.footerContent);
        super.requestRebind();
    }
    /**
     * Bit 0x2 marks the title as dirty and matches only the 0x6 masks below.
     */
    public void setFooterTitle(@Nullable java.lang.String FooterTitle) {
        this.mFooterTitle = FooterTitle;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.footerTitle);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Applies pending changes, guarded by the mask for content (0x5), title (0x6) and full refresh
     * (0x4).
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The snapshot is taken and cleared under the lock, so a setter called during the pass
        // starts a new pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // footerContent
        java.lang.String footerContent = mFooterContent;
        // footerTitle
        java.lang.String footerTitle = mFooterTitle;
        // footerContent != null
        boolean footerContentJavaLangObjectNull = false;
        // footerTitle != null
        boolean footerTitleJavaLangObjectNull = false;
        // footerTitle.length()
        int footerTitleLength = 0;
        // (footerTitle != null) && ((footerTitle.length()) > (0))
        boolean footerTitleJavaLangObjectNullFooterTitleLengthGt0 = false;
        // (footerContent != null) && ((footerContent.length()) > (0))
        boolean footerContentJavaLangObjectNullFooterContentLengthGt0 = false;
        // footerContent.length()
        int footerContentLength = 0;

        // Bits 0x8 and 0x10 record, for this pass only, whether the content was null. 0x10 gates
        // the length read below.
        if ((dirtyFlags & 0x5L) != 0) {
                // read footerContent != null
                footerContentJavaLangObjectNull = (footerContent) != (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(footerContentJavaLangObjectNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Bits 0x20 and 0x40 do the same for the title, with 0x40 meaning non-null.
        if ((dirtyFlags & 0x6L) != 0) {
                // read footerTitle != null
                footerTitleJavaLangObjectNull = (footerTitle) != (null);
            if((dirtyFlags & 0x6L) != 0) {
                if(footerTitleJavaLangObjectNull) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }
        }
        // The length is read only for non-null content. Null content sets 0x8, leaves the length
        // at 0 and the visibility false.
        if ((dirtyFlags & 0x10L) != 0) {
                if (footerContentJavaLangObjectNull) {
                        // read footerContent.length()
                        footerContentLength = footerContent.length();
                }
        }
        if ((dirtyFlags & 0x40L) != 0) {
                if (footerTitleJavaLangObjectNull) {
                        // read footerTitle.length()
                        footerTitleLength = footerTitle.length();
                }
        }
        // Example: "" is non-null with length 0, giving false, so the view is hidden. "Thanks" has
        // length 6, giving true, so it is shown.
        if ((dirtyFlags & 0x5L) != 0) {
                // read (footerContent != null) && ((footerContent.length()) > (0))
                footerContentJavaLangObjectNullFooterContentLengthGt0 = ((footerContentJavaLangObjectNull) ? ((footerContentLength) > (0)) : (false));
        }
        if ((dirtyFlags & 0x6L) != 0) {
                // read (footerTitle != null) && ((footerTitle.length()) > (0))
                footerTitleJavaLangObjectNullFooterTitleLengthGt0 = ((footerTitleJavaLangObjectNull) ? ((footerTitleLength) > (0)) : (false));
        }

        // Brand styling depends on no variable, so it runs only on a full refresh. The tint call
        // is limited to API 21 and up, where setBackgroundTintList exists.
        if ((dirtyFlags & 0x4L) != 0) {

            if (getBuildSdkInt() >= 21) {
                this.amenityComponentReviewContinueButton.setBackgroundTintList(androidx.databinding.adapters.Converters.convertColorToColorStateList(com.tordeno.android.util.BrandAttribute.brandSectionColor()));
            }
            this.amenityComponentReviewContinueButton.setTextColor(com.tordeno.android.util.BrandAttribute.brandFontColor());
            this.amenityComponentReviewContinueButton.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
            this.amenityFooterContentTextview.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.REGULAR));
            this.amenityFooterTitleTextview.setTypeface(com.tordeno.android.util.BrandAttribute.brandTypeface(com.tordeno.android.util.FontType.MEDIUM));
        }
        // The text is set even when the view ends up hidden, so the view always holds the latest
        // value.
        if ((dirtyFlags & 0x5L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityFooterContentTextview, footerContent);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityFooterContentTextview, footerContentJavaLangObjectNullFooterContentLengthGt0);
        }
        // The title follows the same rule as the content: it is visible only for a non-null,
        // non-empty string.
        if ((dirtyFlags & 0x6L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.amenityFooterTitleTextview, footerTitle);
            com.tordeno.android.util.CommonBindingAdapter.isVisible(this.amenityFooterTitleTextview, footerTitleJavaLangObjectNullFooterTitleLengthGt0);
        }
    }

    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

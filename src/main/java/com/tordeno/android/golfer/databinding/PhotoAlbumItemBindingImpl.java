/*
 * Fills the album title of photo_album_item from the bound PhotoAlbum, using dirty bits to skip
 * passes that cannot change it. setAlbum and setStyle OR in their bits and request a rebind.
 * executeBindings snapshots and clears the bits, reads the name through getName when the album or
 * full-rebind bit is set, and writes it to the title text view. Only the album feeds a view here;
 * the style is stored and announced but no binding reads it.
 */
package com.tordeno.android.golfer.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.tordeno.android.golfer.BR;
import com.tordeno.android.golfer.R;

/**
 * Shows the album's name in the card title. Dirty bits: 0x1 album changed, 0x2 style changed,
 * 0x4 full rebind.
 */
public class PhotoAlbumItemBindingImpl extends PhotoAlbumItemBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slots 2 to 7 hold views found by id. Slot 0 is the root LinearLayout, and slot 1 is the
        // title text view, which has no id and is kept privately as mboundView1.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.photo_album_item_card, 2);
        sViewsWithIds.put(R.id.photo_album_item_highlight_1, 3);
        sViewsWithIds.put(R.id.photo_album_item_highlight_2, 4);
        sViewsWithIds.put(R.id.photo_album_item_highlight_3, 5);
        sViewsWithIds.put(R.id.photo_album_item_highlight_4, 6);
        sViewsWithIds.put(R.id.photo_album_item_context, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public PhotoAlbumItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Eight slots: the root, the title and the six views with ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private PhotoAlbumItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Passes the slots in constructor order; for example slot 7, the context line, comes
        // second, after the card.
        super(bindingComponent, root, 0
            , (androidx.cardview.widget.CardView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[6]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clearing these tags before setRootTag leaves this binding stored on the root for later
        // lookups.
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 alone passes the 0x5 mask, so the first pass writes the title even before
                // any album is set, clearing it to null.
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
        if (BR.album == variableId) {
            setAlbum((com.tordeno.android.golfer.photogallery.models.PhotoAlbum) variable);
        }
        else if (BR.style == variableId) {
            setStyle((java.lang.Float) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setAlbum(@Nullable com.tordeno.android.golfer.photogallery.models.PhotoAlbum Album) {
        this.mAlbum = Album;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.album);
        super.requestRebind();
    }
    @Override
    public void setStyle(@Nullable java.lang.Float Style) {
        this.mStyle = Style;
        synchronized(this) {
            // 0x2 is outside the 0x5 mask, so a pass with only this bit writes nothing, although
            // hasPendingBindings reports true until that pass runs.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.style);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.tordeno.android.golfer.photogallery.models.PhotoAlbum album = mAlbum;
        java.lang.String albumName = null;

        // Example: setAlbum(a) leaves 0x1, and 0x1 & 0x5 is 1, so a.getName() is read. With a null
        // album the name stays null and the title is cleared.
        if ((dirtyFlags & 0x5L) != 0) {
                if (album != null) {
                    // read album.name
                    albumName = album.getName();
                }
        }
        // Uses the same mask as above, so the text is set exactly when the name was read in this
        // pass.
        if ((dirtyFlags & 0x5L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, albumName);
        }
    }
}

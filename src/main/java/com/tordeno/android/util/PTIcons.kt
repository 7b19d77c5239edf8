package com.tordeno.android.util

import com.tordeno.android.golfer.R

// This class contains references to different icons
object PTIcons {
    /**
     * This holds a drawable resource ID, an Int, not a loaded drawable.
     */
    val compose = R.drawable.ic_edit_square_24px
}

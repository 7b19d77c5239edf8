package com.tordeno.android.golfer.profile;

import java.io.Serializable;

/**
 * Initial switch states of the member directory prompt.
 */
public class MemberDirectoryPromptOptions implements Serializable {
    public boolean mainDefault;
    public boolean emailDefault;
    public boolean phoneDefault;
}

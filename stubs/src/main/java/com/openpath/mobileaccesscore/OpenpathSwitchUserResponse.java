// Stand-in for the Avigilon Alta (Openpath) Mobile Access Core SDK (private AAR, not served).
package com.openpath.mobileaccesscore;

public class OpenpathSwitchUserResponse extends OpenpathResponse {
    public String userOpal;
}

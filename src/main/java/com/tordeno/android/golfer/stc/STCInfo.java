package com.tordeno.android.golfer.stc;

import com.google.gson.annotations.SerializedName;

/** "Share this club": the link to share, the text message and the e-mail subject and body. */
public class STCInfo {
    @SerializedName("url") private String url;
    @SerializedName("message") private String message;
    @SerializedName("email_subject") private String emailSubject;
    @SerializedName("email_body") private String emailBody;

    public String getUrl() {
        return url;
    }

    public String getMessage() {
        return message;
    }

    public String getEmailSubject() {
        return emailSubject;
    }

    public String getEmailBody() {
        return emailBody;
    }
}

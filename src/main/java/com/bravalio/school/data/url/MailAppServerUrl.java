/*
 * Builds full mail addresses by appending a /mail/mailInfo segment to getAppServerUrl() on every
 * call. It covers three mailbox queries for sent, received and drafts, one detail lookup and a
 * send action.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class MailAppServerUrl extends BaseAppServerUrl {

    public static String getMailOutBox() {
        // With base B this yields B followed by /mail/mailInfo/send/query; a fresh buffer per call
        // means nothing is cached between calls.
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/send/query").toString();

        return url;
    }

    public static String getMailInBox() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/rec/query").toString();

        return url;
    }

    public static String getMailDraft() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/draft/query").toString();

        return url;
    }

    public static String getMAIL_DETAILS() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/getDetail").toString();

        return url;
    }

    public static String getMailWrite() {
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/insert").toString();

        return url;
    }

    public static String getTranspondWrite() {
        // Returns the same insert address as getMailWrite, so forwarding goes to the same endpoint
        // as a new mail.
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/insert").toString();

        return url;
    }

    public static String getReplyWrite() {
        // Also identical to getMailWrite's address, so the three write methods cannot be told
        // apart by the address they return.
        String url = new StringBuffer().append(getAppServerUrl()).append("/mail/mailInfo/insert").toString();

        return url;
    }
}

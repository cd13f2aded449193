/*
 * Builds the upload-token address on each call by appending "/qiniu/getUploadToken" to the result
 * of getAppServerUrl.
 */
package com.bravalio.school.data.url;

import com.bravalio.school.data.BaseAppServerUrl;

public class CommonAppServerUrl extends BaseAppServerUrl {

    public static String getUploadToken() {
        return getAppServerUrl()+"/qiniu/getUploadToken";
    }
}

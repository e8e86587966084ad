// Stand-in for the Tencent Cloud COS SDK (not served): uploads are kept in the app's files folder (cos/<bucket>/<key>).
package com.tencent.cos.xml;

import android.content.Context;

import java.io.File;

public class CosXmlService {
    private final Context context;
    private final CosXmlServiceConfig config;

    public CosXmlService(Context context, CosXmlServiceConfig config) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        this.config = config;
    }

    public CosXmlServiceConfig getConfig() {
        return config;
    }

    /** Where an object of the bucket is stored. */
    public File objectFile(String bucket, String cosPath) {
        // Instead of sending anything to COS, this stub maps an object to a local file:
        // files/cos/<bucket>/<key>, with leading slashes of the key dropped.
        return new File(new File(new File(context.getFilesDir(), "cos"), bucket), cosPath.replaceFirst("^/+", ""));
    }
}

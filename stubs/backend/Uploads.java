// Stand-in for the app's REST backend (unavailable here): file/formDataUpload, the temporary upload credentials
// every picker upload asks for before it hands the file to the COS stand-in (com.tencent.cos.xml), which keeps it.
package backend;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.UUID;

final class Uploads {
    private Uploads() {}

    /** The bucket's endpoint, in the form the app splits (https://<bucket>.cos.<region>...); .invalid: nothing fetches it. */
    static final String ENDPOINT = "https://evnoren-uploads.cos.ap-guangzhou.myqcloud.invalid";

    /** The URL of a stored object from the path the app sends after an upload (a full URL stays as it is). */
    static String url(String path) {
        return path == null || path.isEmpty() || path.startsWith("http") ? path : ENDPOINT + "/" + path.replaceFirst("^/+", "");
    }

    static void register(Backend b) {
        b.post("file/formDataUpload", r -> {
            String type = r.need("bucketType", "bucketType不能为空");
            long now = System.currentTimeMillis() / 1000;
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("secretId", "tmp-" + UUID.randomUUID());
            m.put("secretKey", UUID.randomUUID().toString());
            m.put("sessionToken", UUID.randomUUID().toString());
            m.put("startTime", now);
            m.put("expiredTime", now + 1800);
            m.put("filePath", type.toLowerCase() + "/" + r.userId);
            m.put("endpoint", ENDPOINT);
            return m;
        });
    }
}

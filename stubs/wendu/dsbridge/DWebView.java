// Stand-in for DSBridge's X5 web view (wendu.dsbridge, JitPack only, not served): a web view whose page calls the
// objects added with addJavascriptObject through one JavaScript interface, "_dsbridge":
//   _dsbridge.call("[namespace.]method", '{"data": ..., "callback": "fnName"}')
// Only methods marked @JavascriptInterface are called. A method (Object data) answers at once: the call returns
// '{"code":0,"data":...}'. A method (Object data, CompletionHandler handler) answers later: handler.complete(value)
// runs window[fnName](value) in the page. An unknown method returns '{"code":-1}'.
package wendu.dsbridge;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.webkit.JavascriptInterface;

import com.tencent.smtt.sdk.WebView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Method;
import java.util.HashMap;
import java.util.Map;

public class DWebView extends WebView {
    private final Map<String, Object> objects = new HashMap<>();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public DWebView(Context context) {
        this(context, null);
    }

    public DWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        addJavascriptInterface(new Bridge(), "_dsbridge");
    }

    public static void setWebContentsDebuggingEnabled(boolean enabled) {
        WebView.setWebContentsDebuggingEnabled(enabled);
    }

    /** Adds an object whose @JavascriptInterface methods the page may call; a null namespace is the default one. */
    public void addJavascriptObject(Object object, String namespace) {
        objects.put(namespace == null ? "" : namespace, object);
    }

    String call(String method, String args) throws JSONException {
        int dot = method.lastIndexOf('.');
        Object target = objects.get(dot < 0 ? "" : method.substring(0, dot));
        String name = method.substring(dot + 1);
        JSONObject request = args == null || args.isEmpty() ? new JSONObject() : new JSONObject(args);
        Object data = request.opt("data");
        String callback = request.optString("callback", "");
        JSONObject answer = new JSONObject();
        Method found = target == null ? null : find(target.getClass(), name);
        if (found == null) {
            return answer.put("code", -1).toString();
        }
        try {
            if (found.getParameterTypes().length == 2) {
                found.invoke(target, data, (CompletionHandler<Object>) value -> answerLater(callback, value));
                return answer.put("code", 0).toString();
            }
            Object value = found.invoke(target, data);
            return answer.put("code", 0).put("data", value == null ? JSONObject.NULL : value).toString();
        } catch (ReflectiveOperationException e) {
            return answer.put("code", -1).toString();
        }
    }

    private static Method find(Class<?> type, String name) {
        for (Method method : type.getMethods()) {
            Class<?>[] params = method.getParameterTypes();
            boolean shape = params.length == 1
                    || (params.length == 2 && params[1] == CompletionHandler.class);
            if (method.getName().equals(name) && shape && method.isAnnotationPresent(JavascriptInterface.class)) {
                return method;
            }
        }
        return null;
    }

    private void answerLater(String callback, Object value) {
        if (callback.isEmpty()) {
            return;
        }
        // In this stub the page's callback always gets String.valueOf(value) as a quoted JSON
        // string, so a number or object arrives as text; DSBridge passes the answer through JSON
        // and keeps its type.
        String script = "window[" + JSONObject.quote(callback) + "](" + JSONObject.quote(String.valueOf(value)) + ")";
        mainHandler.post(() -> evaluateJavascript(script, null));
    }

    public final class Bridge {
        @JavascriptInterface
        public String call(String method, String args) {
            try {
                return DWebView.this.call(method, args);
            } catch (JSONException e) {
                return "{\"code\":-1}";
            }
        }
    }
}

// Stand-in for the unavailable IM SDK's login callback (obfuscated package), written from TimManager's call.
package imcallback;

public abstract class ImLoginCallbackBase {
    public abstract void onSuccess();
    public abstract void onError(int errorCode, String errorMsg);
}

// Stand-in for DSBridge (wendu.dsbridge, JitPack only, not served): the answer channel of an asynchronous JavaScript call.
package wendu.dsbridge;

public interface CompletionHandler<T> {
    /**
     * Only complete(T) is declared here; DSBridge's CompletionHandler also has complete() and
     * setProgressData(T).
     */
    void complete(T retValue);
}

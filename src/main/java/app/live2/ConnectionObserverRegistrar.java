/*
 * Declares one method through which an implementer accepts a connection observer.
 */
package app.live2;

import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine;

public interface ConnectionObserverRegistrar {
    void addConnectionObserver(LiveCoreViewDefine.ConnectionObserver observer);
}

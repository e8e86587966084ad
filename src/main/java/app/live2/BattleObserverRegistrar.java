/*
 * Declares one method through which an implementer accepts a battle observer.
 */
package app.live2;

import io.trtc.tuikit.atomicxcore.api.deprecated.LiveCoreViewDefine;

public interface BattleObserverRegistrar {
    void addBattleObserver(LiveCoreViewDefine.BattleObserver observer);
}

/*
 * Result of a battle request: success gets the BattleInfo and a String-to-Integer map, while
 * failure gets a code and message.
 */
package io.trtc.tuikit.atomicxcore.api;

import org.jetbrains.annotations.NotNull;

import java.util.Map;

public interface BattleRequestCallback {
    void onSuccess(@NotNull BattleInfo battleInfo, @NotNull Map<String, Integer> missingBattleUsers);

    void onError(int code, @NotNull String message);
}

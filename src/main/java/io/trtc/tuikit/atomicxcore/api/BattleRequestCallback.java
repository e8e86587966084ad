package io.trtc.tuikit.atomicxcore.api;

import el.k;

import java.util.Map;

public interface BattleRequestCallback {
    void onSuccess(@k BattleInfo battleInfo, @k Map<String, Integer> missingBattleUsers);

    /**
     * Failure carries only a numeric code and message; no BattleInfo or map is passed.
     */
    void onError(int code, @k String message);
}

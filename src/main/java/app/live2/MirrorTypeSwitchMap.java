/*
 * Maps MirrorType ordinals to case numbers 1 to 3 (AUTO, ENABLE, DISABLE) for switch dispatch. A
 * constant absent at run time leaves its slot at 0 because NoSuchFieldError is swallowed.
 */
package app.live2;

import io.trtc.tuikit.atomicxcore.api.MirrorType;

public abstract class MirrorTypeSwitchMap {
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$MirrorType;

    static {
        int[] iArr = new int[MirrorType.values().length];
        try {
            iArr[MirrorType.AUTO.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MirrorType.ENABLE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MirrorType.DISABLE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$MirrorType = iArr;
    }
}

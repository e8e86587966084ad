/*
 * Builds lookup tables that turn ordinals of three SDK enums into small case numbers for switch
 * dispatch: message list type, fetch direction and media file type. Each array is indexed by
 * ordinal and holds case numbers counting from 1 in the order listed here, with 0 for any constant
 * not listed. Each store sits in a try that swallows NoSuchFieldError, so a constant missing from
 * the enum at run time leaves its slot at 0 rather than failing class initialisation.
 */
package app.live2;

import io.trtc.tuikit.atomicxcore.api.MessageFetchDirection;
import io.trtc.tuikit.atomicxcore.api.MessageListType;
import io.trtc.tuikit.atomicxcore.api.MessageMediaFileType;

public abstract class MessageEnumSwitchMaps {
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$MessageListType;
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$MessageFetchDirection;
    public static final int[] $SwitchMap$io$trtc$tuikit$atomicxcore$api$MessageMediaFileType;

    static {
        // The array is sized by values().length so that every ordinal has a slot; MERGED, for
        // example, maps to 2 wherever its ordinal falls.
        int[] iArr = new int[MessageListType.values().length];
        try {
            iArr[MessageListType.HISTORY.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MessageListType.MERGED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MessageListType.PINNED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr[MessageListType.REPLIED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$MessageListType = iArr;
        int[] iArr2 = new int[MessageFetchDirection.values().length];
        try {
            iArr2[MessageFetchDirection.OLDER.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr2[MessageFetchDirection.NEWER.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$MessageFetchDirection = iArr2;
        // The seven media types map to 1 through 7, and a value not listed here finds 0, which
        // matches none of them.
        int[] iArr3 = new int[MessageMediaFileType.values().length];
        try {
            iArr3[MessageMediaFileType.THUMB_IMAGE.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MessageMediaFileType.LARGE_IMAGE.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MessageMediaFileType.ORIGINAL_IMAGE.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MessageMediaFileType.VIDEO_SNAPSHOT.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MessageMediaFileType.VIDEO.ordinal()] = 5;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MessageMediaFileType.SOUND.ordinal()] = 6;
        } catch (NoSuchFieldError e) {}
        try {
            iArr3[MessageMediaFileType.FILE.ordinal()] = 7;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$io$trtc$tuikit$atomicxcore$api$MessageMediaFileType = iArr3;
    }
}

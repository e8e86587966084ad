package pw.z.evnoren.bean;

import el.k;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * 录音状态
 */
public enum RecordState {
    // 标准态
    NORMAL,
    // 录音中
    RECORDING,
    // 停止录音
    STOPPED;

    /**
     * Built once from values(), so getEntries returns the same instance on every call.
     */
    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @k
    public static EnumEntries<RecordState> getEntries() {
        return $ENTRIES;
    }
}

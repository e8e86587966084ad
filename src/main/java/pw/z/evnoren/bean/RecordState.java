/*
 * Lists three recording states, and getEntries returns them as an EnumEntries list built once from
 * values().
 */
package pw.z.evnoren.bean;

import org.jetbrains.annotations.NotNull;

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

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<RecordState> getEntries() {
        return $ENTRIES;
    }
}

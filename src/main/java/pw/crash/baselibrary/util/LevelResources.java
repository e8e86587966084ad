/*
 * Maps numeric levels to drawable resource ids and display names for two kinds of level badge, and
 * tests user codes for a robot marker. Every method is static and keeps no state, so calls can
 * come in any order. The range-based methods push levels below the first band or above the last
 * into the end bands, while the switch-based methods fall back to the level-1 value.
 */
package pw.crash.baselibrary.util;

import org.jetbrains.annotations.NotNull;

import org.jetbrains.annotations.Nullable;

import kotlin.text.StringsKt;

import app.config.ResourceIds;

public final class LevelResources {
    @NotNull
    public static final LevelResources INSTANCE = new LevelResources();

    /**
     * 陪玩详情等级背景
     */
    public static int getAccompanyLevelBackground(int levelNumber) {
        // Bands are ten levels wide with inclusive upper ends, so 10 picks the 1_10 background and
        // 11 the next one; zero and negatives land in the first band. Example: 35 fails the 30
        // test and passes the 40 test.
        if (levelNumber <= 10) {
            return ResourceIds.Drawable2.accompany_detail_level_1_10_bg;
        } else if (levelNumber <= 20) {
            return ResourceIds.Drawable2.accompany_detail_level_10_20_bg;
        } else if (levelNumber <= 30) {
            return ResourceIds.Drawable2.accompany_detail_level_20_30_bg;
        } else if (levelNumber <= 40) {
            return ResourceIds.Drawable2.accompany_detail_level_30_40_bg;
        } else if (levelNumber <= 50) {
            return ResourceIds.Drawable2.accompany_detail_level_40_50_bg;
        } else {
            return ResourceIds.Drawable2.accompany_detail_level_50_60_bg;
        }
    }

    /**
     * 陪玩等级图标
     */
    public static int getAnchorLevelIcon(int levelNumber) {
        // Starts at the level-1 icon, so any level outside 1 to 5, such as 0 or 6, returns that
        // icon.
        int levelRes = ResourceIds.Drawable2.ic_anchor_level_1;
        switch (levelNumber) {
            case 1:
                levelRes = ResourceIds.Drawable2.ic_anchor_level_1;
                break;
            case 2:
                levelRes = ResourceIds.Drawable2.ic_anchor_level_2;
                break;
            case 3:
                levelRes = ResourceIds.Drawable2.ic_anchor_level_3;
                break;
            case 4:
                levelRes = ResourceIds.Drawable2.ic_anchor_level_4;
                break;
            case 5:
                levelRes = ResourceIds.Drawable2.ic_anchor_level_5;
                break;
        }
        return levelRes;
    }

    /**
     * 等级名称
     */
    @NotNull
    public static String getLevelName(int levelNumber) {
        // Defaults to the level-1 name, so an out-of-range level still yields a non-null name
        // equal to level 1's.
        String levelName = "高级";
        switch (levelNumber) {
            case 1:
                levelName = "高级";
                break;
            case 2:
                levelName = "特级";
                break;
            case 3:
                levelName = "王牌";
                break;
            case 4:
                levelName = "大神";
                break;
            case 5:
                levelName = "隐藏";
                break;
        }
        return levelName;
    }

    /**
     * 老板等级图标
     */
    public static int getBossLevelIcon(int levelNumber) {
        // Same ten-level bands as the accompany background, each mapped to a numbered icon: 45
        // gives icon 5 and 10 gives icon 1.
        if (levelNumber <= 10) {
            return ResourceIds.Drawable2.ic_boss_level_1;
        } else if (levelNumber <= 20) {
            return ResourceIds.Drawable2.ic_boss_level_2;
        } else if (levelNumber <= 30) {
            return ResourceIds.Drawable2.ic_boss_level_3;
        } else if (levelNumber <= 40) {
            return ResourceIds.Drawable2.ic_boss_level_4;
        } else if (levelNumber <= 50) {
            return ResourceIds.Drawable2.ic_boss_level_5;
        }
        // Reached only for levels above 50.
        return ResourceIds.Drawable2.ic_boss_level_6;
    }

    /**
     * 是不是机器人
     */
    public static boolean isRobot(@Nullable String userCode) {
        // The null check comes first; the match is a case-sensitive substring test, so "xrobot1"
        // counts but "Robot" does not.
        return userCode != null && StringsKt.contains(userCode, "robot", false);
    }
}

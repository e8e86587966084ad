// Stand-in for the unavailable chat UI kit, written for this project: module themes applied to the app's context.
package com.tencent.qcloud.tuicore;

import android.content.Context;
import java.util.*;

public class TUIThemeManager {
    private static final TUIThemeManager INSTANCE = new TUIThemeManager();
    private final Map<Integer, List<Integer>> themes = new HashMap<>();
    private int currentTheme;

    public static TUIThemeManager getInstance() { return INSTANCE; }

    public static void addTheme(int themeId, int resId) {
        List<Integer> list = INSTANCE.themes.computeIfAbsent(themeId, k -> new ArrayList<>());
        if (!list.contains(resId)) list.add(resId);
    }

    public void changeTheme(Context context, int themeId) {
        currentTheme = themeId;
        if (context == null) return;
        for (int resId : themes.getOrDefault(themeId, Collections.emptyList())) context.getTheme().applyStyle(resId, true);
    }

    public int getCurrentTheme() { return currentTheme; }
}

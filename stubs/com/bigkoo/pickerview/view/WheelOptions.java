// Stand-in for the PickerView library's linked wheels (com.bigkoo.pickerview; not served): up to three WheelViews
// found in the given view (or beside it), the second and third showing the children of the item chosen before.
package com.bigkoo.pickerview.view;

import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import com.bigkoo.pickerview.listener.OnOptionsSelectChangeListener;
import com.contrarywind.view.WheelView;

import java.util.ArrayList;
import java.util.List;

public class WheelOptions<T> {
    private final List<WheelView> wheels = new ArrayList<>();
    private List<T> items1;
    private List<List<T>> items2;
    private List<List<List<T>>> items3;
    private OnOptionsSelectChangeListener listener;

    /**
     * isRestoreItem is ignored here: a refilled wheel keeps its index, clamped to its new list,
     * whereas the library, when it is set, sends the following wheels back to their first item.
     */
    public WheelOptions(View view, boolean isRestoreItem) {
        collect(view);
        ViewParent parent = view.getParent();
        if (wheels.isEmpty() && parent instanceof View) {
            collect((View) parent);
        }
        while (wheels.size() < 3 && view instanceof ViewGroup) {
            WheelView wheel = new WheelView(view.getContext());
            ((ViewGroup) view).addView(wheel);
            wheels.add(wheel);
        }
        for (int i = 0; i < wheels.size(); i++) {
            final int level = i;
            wheels.get(i).setOnValueChangedListener((picker, oldVal, newVal) -> onChanged(level));
        }
    }

    private void collect(View view) {
        if (view instanceof WheelView) {
            if (wheels.size() < 3) wheels.add((WheelView) view);
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i));
        }
    }

    private WheelView wheel(int level) {
        return level < wheels.size() ? wheels.get(level) : null;
    }

    /** A change on one wheel refills the wheels after it with the chosen item's children. */
    private void onChanged(int level) {
        if (level == 0) fillLevel2();
        if (level <= 1) fillLevel3();
        if (listener != null) {
            int[] current = getCurrentItems();
            listener.onOptionsSelectChanged(current[0], current[1], current[2]);
        }
    }

    private void fillLevel2() {
        WheelView w = wheel(1);
        if (w == null) return;
        int i1 = wheel(0).getValue();
        boolean has = items2 != null && i1 < items2.size();
        w.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) w.setItems(items2.get(i1));
    }

    private void fillLevel3() {
        WheelView w = wheel(2);
        if (w == null) return;
        int i1 = wheel(0).getValue();
        int i2 = wheel(1) == null ? 0 : wheel(1).getValue();
        boolean has = items3 != null && i1 < items3.size() && i2 < items3.get(i1).size();
        w.setVisibility(has ? View.VISIBLE : View.GONE);
        if (has) w.setItems(items3.get(i1).get(i2));
    }

    public void setPicker(List<T> options1Items, List<List<T>> options2Items, List<List<List<T>>> options3Items) {
        items1 = options1Items;
        items2 = options2Items;
        items3 = options3Items;
        wheel(0).setItems(items1);
        fillLevel2();
        fillLevel3();
    }

    public void setCurrentItems(int option1, int option2, int option3) {
        setValue(wheel(0), option1);
        fillLevel2();
        setValue(wheel(1), option2);
        fillLevel3();
        setValue(wheel(2), option3);
    }

    private static void setValue(WheelView w, int value) {
        if (w != null && value >= w.getMinValue() && value <= w.getMaxValue()) w.setValue(value);
    }

    /** The index chosen on each wheel; a wheel with nothing to show gives 0. */
    public int[] getCurrentItems() {
        int[] current = new int[3];
        for (int i = 0; i < 3; i++) {
            WheelView w = wheel(i);
            current[i] = w != null && w.getVisibility() == View.VISIBLE ? w.getValue() : 0;
        }
        return current;
    }

    public void setOptionsSelectChangeListener(OnOptionsSelectChangeListener listener) {
        this.listener = listener;
    }

    public void setTextContentSize(int textSize) {
        for (WheelView w : wheels) {
            w.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, textSize, w.getResources().getDisplayMetrics()));
        }
    }

    /** NumberPicker shows three rows whatever the count asked for. */
    public void setItemsVisible(int itemsVisibleCount) {
    }

    public void setAlphaGradient(boolean alphaGradient) {
        for (WheelView w : wheels) w.setFadingEdgeLength(alphaGradient ? w.getResources().getDisplayMetrics().densityDpi / 4 : 0);
    }

    public void setCyclic(boolean cyclic) {
        for (WheelView w : wheels) w.setWrapSelectorWheel(cyclic);
    }

    /** NumberPicker's divider keeps the theme's colour. */
    public void setDividerColor(int dividerColor) {
    }

    /**
     * Empty here; the library sets this divider type on each wheel.
     */
    public void setDividerType(WheelView.DividerType dividerType) {
    }

    /**
     * Empty here; the library passes the line spacing on to each wheel.
     */
    public void setLineSpacingMultiplier(float lineSpacingMultiplier) {
    }

    /** NumberPicker paints every row in one colour: the centre one. */
    public void setTextColorOut(int textColorOut) {
    }

    public void setTextColorCenter(int textColorCenter) {
        for (WheelView w : wheels) w.setTextColor(textColorCenter);
    }

    /**
     * Empty here; the library tells each wheel whether to show its label only on the centre row.
     */
    public void isCenterLabel(boolean isCenterLabel) {
    }
}

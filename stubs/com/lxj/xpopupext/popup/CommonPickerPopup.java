// Stand-in for the XPopup extension's list picker (com.lxj.xpopupext; JitPack only, not served): a bottom popup with
// the platform NumberPicker over the given texts, a cancel and a confirm button.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.CommonPickerListener;

import java.util.ArrayList;
import java.util.List;

public class CommonPickerPopup extends BottomPopupView {
    private final List<String> items = new ArrayList<>();
    private CommonPickerListener listener;
    private int currentItem;
    private NumberPicker picker;

    public CommonPickerPopup(Context context) {
        super(context);
    }

    public CommonPickerPopup setPickerData(List<String> data) {
        items.clear();
        if (data != null) {
            items.addAll(data);
        }
        return this;
    }

    public CommonPickerPopup setCommonPickerListener(CommonPickerListener listener) {
        this.listener = listener;
        return this;
    }

    /** May be called before or after the popup shows. */
    public CommonPickerPopup setCurrentItem(int position) {
        currentItem = position;
        if (picker != null && position >= 0 && position < items.size()) {
            picker.setValue(position);
        }
        return this;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        picker = new NumberPicker(context);
        if (!items.isEmpty()) {
            picker.setMinValue(0);
            picker.setMaxValue(items.size() - 1);
            picker.setDisplayedValues(items.toArray(new String[0]));
            picker.setValue(Math.max(0, Math.min(currentItem, items.size() - 1)));
        }
        picker.setWrapSelectorWheel(false);
        LinearLayout buttons = new LinearLayout(context);
        Button cancel = new Button(context);
        cancel.setText(android.R.string.cancel);
        cancel.setId(android.R.id.button2);
        cancel.setOnClickListener(v -> {
            if (listener != null) {
                listener.onCancel();
            }
            dismiss();
        });
        Button confirm = new Button(context);
        confirm.setText(android.R.string.ok);
        confirm.setId(android.R.id.button1);
        confirm.setOnClickListener(v -> {
            if (listener != null && !items.isEmpty()) {
                listener.onItemSelected(picker.getValue(), items.get(picker.getValue()));
            }
            dismiss();
        });
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        buttons.addView(confirm, new LinearLayout.LayoutParams(0, LayoutParams.WRAP_CONTENT, 1));
        content.addView(buttons);
        content.addView(picker);
        content.setLayoutParams(new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        return content;
    }
}

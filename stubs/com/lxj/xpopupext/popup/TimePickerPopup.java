// Stand-in for the XPopup extension's date picker (com.lxj.xpopupext; JitPack only, not served): a bottom popup with
// the platform DatePicker limited to the date range, a cancel and a confirm button.
package com.lxj.xpopupext.popup;

import android.content.Context;
import android.view.View;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.LinearLayout;

import com.lxj.xpopup.core.BottomPopupView;
import com.lxj.xpopupext.listener.TimePickerListener;

import java.util.Calendar;

public class TimePickerPopup extends BottomPopupView {
    private Calendar defaultDate = Calendar.getInstance();
    private Calendar startDate;
    private Calendar endDate;
    private boolean showLabel = true;
    private TimePickerListener listener;

    public TimePickerPopup(Context context) {
        super(context);
    }

    /**
     * The flag is stored but never read in this stub, while XPopup's picker uses it to show or
     * hide the unit labels beside its wheels.
     */
    public TimePickerPopup setShowLabel(boolean showLabel) {
        this.showLabel = showLabel;
        return this;
    }

    public TimePickerPopup setDefaultDate(Calendar date) {
        if (date != null) {
            defaultDate = (Calendar) date.clone();
        }
        return this;
    }

    public TimePickerPopup setDateRange(Calendar start, Calendar end) {
        startDate = start;
        endDate = end;
        return this;
    }

    public TimePickerPopup setTimePickerListener(TimePickerListener listener) {
        this.listener = listener;
        return this;
    }

    @Override
    protected View createContentView() {
        Context context = getContext();
        LinearLayout content = new LinearLayout(context);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setBackgroundColor(0xFFFFFFFF);
        DatePicker picker = new DatePicker(context);
        if (startDate != null) {
            picker.setMinDate(startDate.getTimeInMillis());
        }
        if (endDate != null) {
            picker.setMaxDate(endDate.getTimeInMillis());
        }
        picker.init(defaultDate.get(Calendar.YEAR), defaultDate.get(Calendar.MONTH),
                defaultDate.get(Calendar.DAY_OF_MONTH), (view, year, month, day) -> {
                    if (listener != null) {
                        listener.onTimeChanged(date(year, month, day).getTime());
                    }
                });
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
            if (listener != null) {
                listener.onTimeConfirm(date(picker.getYear(), picker.getMonth(), picker.getDayOfMonth()).getTime(), v);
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

    private Calendar date(int year, int month, int day) {
        Calendar date = (Calendar) defaultDate.clone();
        date.set(year, month, day);
        return date;
    }
}

// Stand-in for XPopup's confirm popup: title, content, cancel and confirm in the bound layout (views tv_title,
// tv_content, tv_cancel, tv_confirm, looked up by name).
package com.lxj.xpopup.impl;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import com.lxj.xpopup.core.CenterPopupView;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

public class ConfirmPopupView extends CenterPopupView {
    private final int bindLayoutId;
    private CharSequence title;
    private CharSequence content;
    private CharSequence hint;
    private CharSequence cancelText;
    private CharSequence confirmText;
    private OnConfirmListener confirmListener;
    private OnCancelListener cancelListener;

    public ConfirmPopupView(Context context, int bindLayoutId) {
        super(context);
        this.bindLayoutId = bindLayoutId;
    }

    @Override
    protected int getImplLayoutId() {
        // A bindLayoutId of 0 gives no layout in this stub, while XPopup then falls back to its
        // built-in confirm layout.
        return bindLayoutId;
    }

    public ConfirmPopupView setTitleContent(CharSequence title, CharSequence content, CharSequence hint) {
        this.title = title;
        this.content = content;
        this.hint = hint;
        return this;
    }

    public ConfirmPopupView setCancelText(CharSequence text) {
        cancelText = text;
        return this;
    }

    public ConfirmPopupView setConfirmText(CharSequence text) {
        confirmText = text;
        return this;
    }

    public ConfirmPopupView setListener(OnConfirmListener confirmListener, OnCancelListener cancelListener) {
        this.confirmListener = confirmListener;
        this.cancelListener = cancelListener;
        return this;
    }

    public TextView getTitleTextView() {
        return find("tv_title");
    }

    public TextView getContentTextView() {
        return find("tv_content");
    }

    public TextView getCancelTextView() {
        return find("tv_cancel");
    }

    public TextView getConfirmTextView() {
        return find("tv_confirm");
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        setText(getTitleTextView(), title);
        setText(getContentTextView(), content);
        if (cancelText != null && getCancelTextView() != null) getCancelTextView().setText(cancelText);
        if (confirmText != null && getConfirmTextView() != null) getConfirmTextView().setText(confirmText);
        if (getCancelTextView() != null) getCancelTextView().setOnClickListener(v -> {
            if (cancelListener != null) cancelListener.onCancel();
            dismiss();
        });
        // Confirm always dismisses the popup in this stub, while XPopup dismisses after confirm
        // only when auto-dismiss is on.
        if (getConfirmTextView() != null) getConfirmTextView().setOnClickListener(v -> {
            if (confirmListener != null) confirmListener.onConfirm();
            dismiss();
        });
    }

    private static void setText(TextView view, CharSequence text) {
        if (view == null) return;
        view.setVisibility(TextUtils.isEmpty(text) ? View.GONE : View.VISIBLE);
        view.setText(text);
    }

    private TextView find(String idName) {
        int id = getResources().getIdentifier(idName, "id", getContext().getPackageName());
        return id == 0 ? null : findViewById(id);
    }
}

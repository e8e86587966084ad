/*
 * Confirm popup that shows the current H5 home URL and lets the user edit it. onCreate fills the
 * title, the content line and the et_input field from H5Urls.Companion.homeUrl(). The confirm
 * callback then passes the trimmed input to setBaseUrlFromColor.
 */
package pw.z.evnoren.color;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;

import com.lxj.xpopup.impl.ConfirmPopupView;

import com.lxj.xpopup.XPopup;

import app.config.ResourceIds;

import app.web.H5Urls;

/**
 * 彩蛋 弹窗功能
 */
public class H5ColorPopup extends ConfirmPopupView {

    /**
     * The layout used here must contain a view with id et_input, because onCreate looks that view
     * up and calls methods on it.
     */
    public H5ColorPopup(@NonNull Context context) {
        super(context, ResourceIds.Layout.custom_xpopup_center_color);
    }

    public H5ColorPopup(@NonNull Context context, int popupLayoutId) {
        super(context, popupLayoutId);
    }

    public void justShow() {
        new XPopup.Builder(getContext())
                .asCustom(this)
                .show();
    }

    @Override
    public void onCreate() {
        super.onCreate();

        // Title and content are forced visible and black, overriding whatever the layout sets.
        getTitleTextView().setTextColor(Color.BLACK);
        getTitleTextView().setVisibility(View.VISIBLE);
        getTitleTextView().setText("\u606d\u559c\u4f60\u53d1\u73b0\u4e86\u5f69\u86cb");

        getContentTextView().setTextColor(Color.BLACK);
        getContentTextView().setVisibility(View.VISIBLE);
        getContentTextView().setText("\u5f53\u524d\u57df\u540d\uff1a" + H5Urls.Companion.homeUrl());

        EditText et_input = findViewById(ResourceIds.Id.et_input);
        et_input.setHint("\u8f93\u5165\u81ea\u5b9a\u4e49\u57df\u540d");
        // Prefilled with the current URL, so confirming without editing hands that same URL back.
        et_input.setText(H5Urls.Companion.homeUrl());

        // 确认按钮的回调 取消按钮传null 则只有确认按钮
        setListener(() -> {
            H5Urls.Companion.setBaseUrlFromColor(et_input.getText().toString().trim());
        }, null);
    }
}

// Stand-in for the unavailable chat UI kit, written for this project: turns an SDK message into the bean the chat page shows.
package com.tencent.qcloud.tuikit.tuichat.util;

import com.tencent.imsdk.v2.V2TIMMessage;
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.tuichat.bean.message.*;
import com.tencent.qcloud.tuikit.tuichat.config.TUIChatConfigs;
import java.nio.charset.StandardCharsets;
import java.util.*;
import org.json.JSONObject;

public class ChatMessageParser {
    /** A bean for text, face, sound, video and image messages and for registered custom ones (by the
     *  "businessID" or "customType" in the custom data); null for anything else. */
    public static TUIMessageBean parseMessage(V2TIMMessage message) {
        if (message == null || message.getStatus() == V2TIMMessage.V2TIM_MSG_STATUS_HAS_DELETED) return null;
        TUIMessageBean bean;
        switch (message.getElemType()) {
            case V2TIMMessage.V2TIM_ELEM_TYPE_TEXT: bean = new TextMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_FACE: bean = new FaceMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_SOUND: bean = new SoundMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_VIDEO: bean = new VideoMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_IMAGE: bean = new ImageMessageBean(); break;
            case V2TIMMessage.V2TIM_ELEM_TYPE_CUSTOM: bean = customBean(message); break;
            // File, location, merged and group tips messages give null here, while the real kit
            // builds beans for these element types too.
            default: bean = null;
        }
        if (bean != null) bean.setCommonAttribute(message);
        return bean;
    }

    public static List<TUIMessageBean> parseMessageList(List<V2TIMMessage> messages) {
        List<TUIMessageBean> list = new ArrayList<>();
        for (V2TIMMessage m : messages) { TUIMessageBean b = parseMessage(m); if (b != null) list.add(b); }
        return list;
    }

    private static TUIMessageBean customBean(V2TIMMessage message) {
        byte[] data = message.getCustomElem() == null ? null : message.getCustomElem().getData();
        if (data == null) return null;
        try {
            JSONObject json = new JSONObject(new String(data, StandardCharsets.UTF_8));
            Class<? extends TUIMessageBean> type = TUIChatConfigs.getCustomMessageBeanClass(json.optString("businessID", null));
            if (type == null) type = TUIChatConfigs.getCustomMessageBeanClass(json.optString("customType", null));
            return type == null ? null : type.getDeclaredConstructor().newInstance();
        } catch (Exception e) {
            return null;
        }
    }
}

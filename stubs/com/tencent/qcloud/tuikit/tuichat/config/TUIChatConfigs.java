// Stand-in for the unavailable chat UI kit, written for this project: the app's custom messages (business ID, bean, holder).
package com.tencent.qcloud.tuikit.tuichat.config;

import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean;
import com.tencent.qcloud.tuikit.timcommon.classicui.widget.message.MessageContentHolder;
import java.util.*;

public class TUIChatConfigs {
    private static final Map<String, Class<? extends TUIMessageBean>> beans = new HashMap<>();
    private static final Map<Class<?>, Class<? extends MessageContentHolder>> holders = new HashMap<>();

    public static void registerCustomMessage(String businessID, Class<? extends TUIMessageBean> beanClass, Class<? extends MessageContentHolder> holderClass) {
        beans.put(businessID, beanClass);
        holders.put(beanClass, holderClass);
    }

    public static Class<? extends TUIMessageBean> getCustomMessageBeanClass(String businessID) { return businessID == null ? null : beans.get(businessID); }
    public static Class<? extends MessageContentHolder> getCustomMessageHolderClass(Class<?> beanClass) { return holders.get(beanClass); }
}

// Stand-in for the unavailable chat UI kit, written for this project: the quoted part of a reply, made from the message replied to.
package com.tencent.qcloud.tuikit.timcommon.bean;

import java.io.Serializable;

public abstract class TUIReplyQuoteBean<T extends TUIMessageBean> implements Serializable {
    protected T messageBean;

    public void onProcessReplyQuoteBean(T messageBean) { this.messageBean = messageBean; }
    public T getMessageBean() { return messageBean; }
    public String getDefaultAbstract() { return messageBean == null ? "" : messageBean.onGetDisplayString(); }
}

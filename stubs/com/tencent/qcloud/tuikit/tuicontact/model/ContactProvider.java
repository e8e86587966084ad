// Stand-in for the unavailable chat UI kit, written for this project: contact lists.
package com.tencent.qcloud.tuikit.tuicontact.model;

import com.tencent.imsdk.v2.*;
import com.tencent.qcloud.tuikit.timcommon.component.interfaces.IUIKitCallback;
import com.tencent.qcloud.tuikit.tuicontact.bean.ContactItemBean;
import java.util.*;

public class ContactProvider {
    public void loadBlackListData(IUIKitCallback<List<ContactItemBean>> callback) {
        V2TIMManager.getFriendshipManager().getBlackList(new V2TIMValueCallback<List<V2TIMFriendInfo>>() {
            @Override public void onSuccess(List<V2TIMFriendInfo> infos) {
                List<ContactItemBean> list = new ArrayList<>();
                for (V2TIMFriendInfo info : infos) { ContactItemBean b = new ContactItemBean(info); b.setBlackList(true); list.add(b); }
                if (callback != null) callback.onSuccess(list);
            }
            @Override public void onError(int code, String desc) { if (callback != null) callback.onError(code, desc, null); }
        });
    }
}

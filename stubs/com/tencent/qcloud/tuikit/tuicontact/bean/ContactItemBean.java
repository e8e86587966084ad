// Stand-in for the unavailable chat UI kit, written for this project: a contact row (friend or blacklist entry).
package com.tencent.qcloud.tuikit.tuicontact.bean;

import com.tencent.imsdk.v2.V2TIMFriendInfo;
import com.tencent.imsdk.v2.V2TIMUserFullInfo;

public class ContactItemBean {
    private String id, nickName, avatarUrl, remark;
    private boolean isSelected, isBlackList;

    public ContactItemBean() {}

    public ContactItemBean(V2TIMFriendInfo info) {
        id = info.getUserID();
        remark = info.getFriendRemark();
        V2TIMUserFullInfo p = info.getUserProfile();
        if (p != null) { nickName = p.getNickName(); avatarUrl = p.getFaceUrl(); }
    }

    public String getId() { return id; }
    public void setId(String id) { this.id = id; }
    public String getNickName() { return nickName; }
    public void setNickName(String nickName) { this.nickName = nickName; }
    public String getAvatarUrl() { return avatarUrl; }
    public void setAvatarUrl(String avatarUrl) { this.avatarUrl = avatarUrl; }
    public String getRemark() { return remark; }
    public boolean isSelected() { return isSelected; }
    public void setSelected(boolean selected) { isSelected = selected; }
    public boolean isBlackList() { return isBlackList; }
    public void setBlackList(boolean blackList) { isBlackList = blackList; }
}

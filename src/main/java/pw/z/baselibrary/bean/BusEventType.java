/*
 * Names the kinds of event as plain enum constants with no fields or methods of their own, and
 * exposes them as a Kotlin entries list in declaration order. The only state is that list, built
 * once when the class loads.
 */
package pw.z.baselibrary.bean;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * Java serializes enum constants by name, so renaming a constant breaks reading values written
 * earlier, while reordering or inserting constants changes ordinal() and each constant's position
 * in getEntries().
 */
public enum BusEventType implements Serializable {
    // 微信登陸的回调
    EVENT_WX_LOGIN_RESPONSE,
    // 用户的粉丝数或者关注数目变化
    EVENT_FOLLOW_CHANGE,
    // 发起小程序请求
    EVENT_LAUNCH_WX_MINIPROGRAM,
    // 优惠券选择结果通知
    EVENT_COUPON_SELECT_RESULT,

    // 儿童模式开关状态变化通知
    EVENT_CHILD_MODEL_CHANGE,
    // 加入房间
    EVENT_JOIN_CHANNEL,
    // 退出房间
    EVENT_EXIT_CHANNEL,
    EVENT_SHOW_TEMP_CHANNEL,

    // 创建房间
    EVENT_CREATE_CHANNEL,
    // 删除房间
    EVENT_DELETE_CHANNEL,
    // 删除房间 id
    EVENT_DELETE_CHANNEL_BY_ID,
    // 修改房间
    EVENT_CHANGE_CHANNEL,
    // 刷新房间列表
    EVENT_REFRESH_CHANNEL_LIST,


    //  创建圆桌
    EVENT_CREATE_GROUP,
    // 删除圆桌
    EVENT_DELETE_GROUP,
    // 修改圆桌
    EVENT_CHANGE_GROUP,
    //  创建房间
    EVENT_CREATE_ROOM,
    // 删除房间
    EVENT_DELETE_ROOM,
    // 修改房间
    EVENT_CHANGE_ROOM,
    // 用户信息变化了
    USER_INFO_CHANGED,
    EVENT_CLOSE_ROOM,
    EVENT_UPDATE_ROOM,
    EVENT_SHOW_ROOM_USER_INFO,


    //刷新动态
    EVENT_REFRESH_POST,

    //删除动态
    EVENT_DELETE_POST,

    //接单开关发生变化了
    EVENT_ACCEPT_SWITCH_CHANGED,
    //接单开关发生变化了 地图页
    EVENT_ACCEPT_SWITCH_MAP_CHANGED,
    //接单介绍变化了
    EVENT_ACCEPT_INTRODUCED_CHANGED,
    //接单语音介绍变化了
    EVENT_ACCEPT_AUDIO_CHANGED,

    //显示抢单大厅
    EVENT_SHOW_PENDING_ORDER,

    EVENT_REFRESH_COIN_INFO,

    //刷新抢单订单列表
    EVENT_DISTRIBUTE_QUICK_GRAB,
    EVENT_DISTRIBUTE_QUICK_GRAB_CANCEL,

    EVENT_CANCEL_ORDER,

    EVENT_ORDER_PAYED,


    SETTLEMENT_STATUS_CHANGED,
    //刷新卡片信息
    EVENT_REFRESH_CARD_INFO,

    //微信支付成功
    EVENT_WX_PAY_SUCCESS,
    //刷新互动消息
    EVENT_CIRCLE_INTERACTIVE_MESSAGE,
    /**
     * 刷新开黑房
     */
    EVENT_REFRESH_PLAY_ROOM_LIST
    ;

    /**
     * values() clones its array on every call; wrapping it once here lets getEntries() hand out
     * one shared, read-only list in declaration order.
     */
    private static final EnumEntries<BusEventType> ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<BusEventType> getEntries() {
        return ENTRIES;
    }
}

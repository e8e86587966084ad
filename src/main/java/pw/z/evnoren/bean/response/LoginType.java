/*
 * Names five login methods. getEntries returns them in declaration order, PASSWORD first and QUICK
 * last, from an EnumEntries list that is built once when the class loads and then reused.
 */
package pw.z.evnoren.bean.response;

import org.jetbrains.annotations.NotNull;

import java.io.Serializable;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum LoginType implements Serializable {
    /**
     * 账号密码登录
     */
    PASSWORD,
    /**
     * 短信验证码登录
     */
    VERIFY_CODE,
    /**
     * QQ登录
     */
    QQ,
    /**
     *微信登录
     */
    WECHAT,
    /**
     *一键登录
     */
    QUICK;

    private static final EnumEntries $ENTRIES = EnumEntriesKt.enumEntries(values());

    @NotNull
    public static EnumEntries<LoginType> getEntries() {
        return $ENTRIES;
    }
}

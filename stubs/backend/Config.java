// Stand-in for the app's REST backend (unavailable here): the dictionary lists, the area tree, the latest app
// version (its code the setting backend.versionCode, which ./run passes as -Dbackend.versionCode=N) with its package for
// download, and the server time.
package backend;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Config {
    private Config() {}

    /** The dictionary keys the app reads (DictAllListResponse); each is a list of {id, code, value, parentCode, sort}. */
    static final String[] DICT = {"jumpType", "jumpPosition", "extraAmount", "categoryPage", "orderStatus", "showPosition",
            "salesUnitType", "commentScope", "accompanyFileType", "couponScope", "userLabelType", "constellation",
            "userLevelLimitType", "couponType", "attributeType", "categorySku", "categoryInputType", "couponSettleType",
            "rightsPackageLimitType", "sex", "disableType", "userLevelRightsType", "noticeType", "noticeTrigger",
            "visibleScope", "goodsSalesType", "ceshi", "categoryType", "giftSource", "couponUnUseType", "recommendType",
            "auditStatus", "propType", "accompanyType"};
    static final String[][] SEED = {
            {"sex", "m:男", "w:女"},
            {"salesUnitType", "round:局", "hour:小时"},
            {"constellation", "aries:白羊座", "taurus:金牛座", "gemini:双子座", "cancer:巨蟹座", "leo:狮子座", "virgo:处女座",
                    "libra:天秤座", "scorpio:天蝎座", "sagittarius:射手座", "capricorn:摩羯座", "aquarius:水瓶座", "pisces:双鱼座"},
            {"orderStatus", "1:待支付", "2:进行中", "3:已完成", "4:已取消"},
            {"visibleScope", "all:所有人可见", "fans:关注我的人可见", "self:仅自己可见"},
            {"commentScope", "all:所有人可评论", "followed:我关注的人可评论", "closed:关闭评论"}};
    /** Provinces and their cities: name, code, then city name:code pairs. */
    static final String[][] AREAS = {
            {"北京市", "110000", "北京市:110100"},
            {"上海市", "310000", "上海市:310100"},
            {"浙江省", "330000", "杭州市:330100", "宁波市:330200", "温州市:330300"},
            {"广东省", "440000", "广州市:440100", "深圳市:440300", "珠海市:440400"},
            {"四川省", "510000", "成都市:510100", "绵阳市:510700"}};

    /** The latest app version the stand-in reports; the app offers an update only when its own code is lower. */
    static volatile String latestVersionCode = System.getProperty("backend.versionCode", "1");

    static void register(Backend b) {
        b.open("dict/allList", "area/levelTwo", "appUpdates/queryLatest", "sys/notice/getCurrentTime");
        b.get("dict/allList", r -> {
            Map<String, List<Map<String, Object>>> dict = new LinkedHashMap<>();
            for (String k : DICT) dict.put(k, new ArrayList<>());
            for (String[] s : SEED) for (int i = 1; i < s.length; i++) {
                String[] cv = s[i].split(":");
                dict.get(s[0]).add(item(s[0] + i, cv[0], cv[1], s[0], i));
            }
            return dict;
        });
        b.get("area/levelTwo", r -> {
            List<Map<String, Object>> tree = new ArrayList<>();
            for (String[] p : AREAS) {
                Map<String, Object> province = area(p[0], p[1], 1, "0");
                List<Map<String, Object>> cities = new ArrayList<>();
                for (int i = 2; i < p.length; i++) cities.add(area(p[i].split(":")[0], p[i].split(":")[1], 2, p[1]));
                province.put("children", cities);
                tree.add(province);
            }
            return tree;
        });
        b.get("appUpdates/queryLatest", r -> {
            Map<String, Object> m = new LinkedHashMap<>();
            m.put("versionCode", latestVersionCode);
            m.put("versionIntro", "v" + latestVersionCode);
            m.put("updateDescription", "");
            m.put("forceUpdate", 0);
            m.put("downloadUrl", b.url() + "download/app.apk");
            return m;
        });
        b.open("download/app.apk");
        b.get("download/app.apk", r -> { // the package of the offered version: no newer build exists here, so the app's own resource package
            try { return java.nio.file.Files.readAllBytes(java.nio.file.Path.of("target", "resources.ap_")); }
            catch (java.io.IOException e) { throw new Backend.Fail(404, "没有安装包"); }
        });
        b.get("sys/notice/getCurrentTime", r -> String.valueOf(System.currentTimeMillis()));
    }

    private static Map<String, Object> item(String id, String code, String value, String parent, int sort) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("id", id);
        m.put("code", code);
        m.put("value", value);
        m.put("parentCode", parent);
        m.put("sort", sort);
        return m;
    }

    private static Map<String, Object> area(String name, String code, int deep, String parent) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("name", name);
        m.put("code", Integer.parseInt(code));
        m.put("deep", deep);
        m.put("parentCode", Integer.parseInt(parent));
        return m;
    }
}

/*
 * Turns one loosely typed map from a response into a TeacherAlbumItem with typed fields, and keeps
 * the source map in raw. fromMap first picks the map to read from, then fills each field through
 * strVal and intVal. Those helpers accept only matching types and otherwise return a fallback or
 * 0, so a missing or wrongly typed key never throws.
 */
package com.welsavel.android.bean.teacher;

import com.welsavel.android.utils.LogUtil;

import java.util.Map;

/**
 * 教师端资源卡片 - 通用数据项
 * 用于将动态 Map 结构转换为强类型对象
 */
public class TeacherAlbumItem {

    /**
     * 原始 map 数据
     */
    public Map<String, Object> raw;

    public int id;
    public String name;
    public String coverUrl;
    public String introduce;
    public int openAmount;
    public int curriculumAmount;
    public int type;
    public int isSchoolAlbum;
    public String editTime;
    public String addTime;

    public static TeacherAlbumItem fromMap(Map<String, Object> map) {
        TeacherAlbumItem item = new TeacherAlbumItem();
        item.raw = map;

        Map<String, Object> albumMap = map;
        // When the entry carries a nested 'album' map, every field is read from that map instead
        // of the outer one, while raw still points at the outer map.
        if (map.get("album") instanceof Map) {
            albumMap = (Map<String, Object>) map.get("album");
        }

        item.id = intVal(albumMap.get("id"));
        // Fallbacks run from inner to outer: name wins, else title, else albumName, else '资源'. For
        // example, {title:'A', albumName:'B'} gives 'A', and a non-String name such as 5 counts as
        // missing.
        item.name = strVal(albumMap.get("name"), strVal(albumMap.get("title"), strVal(albumMap.get("albumName"), "资源")));
        item.coverUrl = strVal(albumMap.get("coverUrl"), strVal(albumMap.get("cover"), strVal(albumMap.get("coverImageUrl"), "")));
        item.introduce = strVal(albumMap.get("introduce"), strVal(albumMap.get("detail"), strVal(albumMap.get("subhead"), strVal(albumMap.get("description"), ""))));
        item.openAmount = intVal(albumMap.get("openAmount"));
        item.curriculumAmount = intVal(albumMap.get("curriculumAmount"));
        item.type = intVal(albumMap.get("type"));
        item.isSchoolAlbum = intVal(albumMap.get("isSchoolAlbum"));
        // editTime falls back to addTime, so an album that was never edited shows its add time
        // here, while addTime keeps its own value.
        item.editTime = strVal(albumMap.get("editTime"), strVal(albumMap.get("addTime"), ""));
        item.addTime = strVal(albumMap.get("addTime"), "");

        return item;
    }

    private static String strVal(Object obj, String fallback) {
        if (obj instanceof String) return (String) obj;
        return fallback;
    }

    private static String strVal(Object obj, String mid, String fallback) {
        String v = strVal(obj, null);
        if (v != null) return v;
        return strVal(mid, fallback);
    }

    /**
     * Numbers are truncated by intValue, so 3.9 gives 3. Strings are parsed, so '12' gives 12,
     * while '12.5' fails, is logged and gives 0, as do null and any other type.
     */
    private static int intVal(Object obj) {
        if (obj instanceof Number) return ((Number) obj).intValue();
        if (obj instanceof String) {
            try {
                return Integer.parseInt((String) obj);
            } catch (Exception e) {
                LogUtil.w("TeacherAlbumItem", e.toString());
            }
        }
        return 0;
    }
}

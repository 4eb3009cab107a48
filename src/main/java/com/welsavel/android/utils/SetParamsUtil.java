/*
 * Builds OkHttp JSON request bodies for the API. Most builders wrap the caller's parameters in a
 * BodyBean with app version, charset, service version, terminal fields and a seconds timestamp,
 * then add an md5 sign over a key=value string that ends with securityKey and timestamp. The Page,
 * ParamsBody and Map entry points differ only in how they turn parameters into that signed string.
 * The Map ones funnel into buildParamObject or buildBodyFromMap, where pickSignKey chooses between
 * the fixed default key and the stored per-login key. The getParamsBody helpers assemble the
 * ParamsBody paging bean, and getRawJsonBody serializes a map with no wrapper or sign.
 */
package com.welsavel.android.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.welsavel.android.api.model.BodyBean;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.vondear.rxtool.RxSPTool;

import java.io.UnsupportedEncodingException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Every request builder here wraps its param in a BodyBean with the app version, charset "utf-8",
 * serviceVersion "2.0", terminal fields and a timestamp. It signs an
 * "a=1&b=2&securityKey=K&timestamp=T" string with md5. The same time string goes into both the
 * signature and the timestamp field, so it is read only once per call.
 */
public class SetParamsUtil {
    /**
     * Signs the Page fields in a fixed hand-written order, not a sorted one, so a field added to
     * Page stays out of the signature until it is appended here. For example, authorId 5, page 1,
     * rows 10 and the optional strings empty give
     * "authorId=5&authorRole=R&order=O&page=1&rows=10&sort=S&securityKey=K&timestamp=T".
     */
    public static RequestBody getRequestBodyFromJson(Context context, PageUtil.Page param) {
        BodyBean bodyBean = new BodyBean();
        String time = getTime();
        String key = "YOUR_SECURITY_KEY";
        // The stored per-login key replaces the default only when both the access_token and key
        // entries read through RxSPTool are non-empty. A key without a token, or a token without a
        // key, signs with the default.
        if (!TextUtils.isEmpty(RxSPTool.getString(context, "access_token")) && !TextUtils.isEmpty(RxSPTool.getString(context, "key"))) {
            key = RxSPTool.getString(context, "key");
        }
        bodyBean.setAppVersion(getVersionCode(context));
        bodyBean.setCharset("utf-8");
        bodyBean.setParam(param);
        bodyBean.setServiceVersion("2.0");
        StringBuilder builder = new StringBuilder();
        // authorId is signed only when it is set and above zero, so 0 or a negative id is left out
        // of the signature, though a non-null value still goes into the JSON param.
        if (null != param.getAuthorId() && param.getAuthorId() > 0) {
            builder.append("authorId=").append(param.getAuthorId() + "").append("&");
        }
        // authorRole, order, page, rows and sort are written whatever their value, while the other
        // fields are skipped when empty.
        builder.append("authorRole=").append(param.getAuthorRole()).append("&");
        if (!TextUtils.isEmpty(param.getLabelName())) {
            builder.append("labelName=").append(param.getLabelName()).append("&");
        }
        builder.append("order=").append(param.isOrder()).append("&");
        builder.append("page=").append(param.getPage()).append("&");
        if (!TextUtils.isEmpty(param.getPhone())) {
            builder.append("phone=").append(param.getPhone()).append("&");
        }
        builder.append("rows=").append(param.getRows()).append("&");
        if (!TextUtils.isEmpty(param.getSearchType())) {
            builder.append("searchType=").append(param.getSearchType()).append("&");
        }
        builder.append("sort=").append(param.getSort()).append("&");
        if (!TextUtils.isEmpty(param.getState())) {
            builder.append("state=").append(param.getState()).append("&");
        }
        if (!TextUtils.isEmpty(param.getStudentId())) {
            builder.append("studentId=").append(param.getStudentId()).append("&");
        }
        if (!TextUtils.isEmpty(param.getTeacherId())) {
            builder.append("teacherId=").append(param.getTeacherId()).append("&");
        }
        if (!TextUtils.isEmpty(param.getStatus())) {
            builder.append("status=").append(param.getStatus()).append("&");
        }
        if (!TextUtils.isEmpty(param.getType())) {
            builder.append("type=").append(param.getType()).append("&");
        }
        // securityKey and timestamp always close the signed string, e.g.
        // "...&sort=x&securityKey=K&timestamp=T".
        builder.append("securityKey=").append(key).append("&timestamp=").append(time);
        bodyBean.setSign(md5(builder.toString()));
        bodyBean.setTerminalCode(SystemUtils.getIMEI(context));
        bodyBean.setTerminalType("android");
        bodyBean.setTerminalVersion(getSystemVersion());
        bodyBean.setTimestamp(time);
        StringBuilder builder2 = new StringBuilder();
        builder2.append(new Gson().toJson(bodyBean));
        LogUtil.e("cbc", "json=" + builder2.toString());
        // The media type here carries no charset parameter, unlike the Map builders.
        return RequestBody.create(MediaType.parse("application/json"), builder2.toString());
    }

    /**
     * Here the signed text has a fixed shape. condition and sort are always written as "[]"
     * whatever they hold, so only the paging numbers vary. For example, page 2 of size 10 signs
     * "condition=[]&currentPage=2&pageSize=10&sort=[]&securityKey=K&timestamp=T".
     */
    public static RequestBody getRequesrBodyFromJson(Context context, ParamsBody param) {
        BodyBean bodyBean = new BodyBean();
        String time = getTime();
        String key = "YOUR_SECURITY_KEY";
        if (!TextUtils.isEmpty(RxSPTool.getString(context, "access_token")) && !TextUtils.isEmpty(RxSPTool.getString(context, "key"))) {
            key = RxSPTool.getString(context, "key");
        }
        bodyBean.setAppVersion(getVersionCode(context));
        bodyBean.setCharset("utf-8");
        // The real condition and sort lists are serialized in param; only the signature ignores
        // their contents.
        bodyBean.setParam(param);
        bodyBean.setServiceVersion("2.0");
        StringBuilder builder = new StringBuilder();
        builder.append("condition=[]").append("&currentPage=").append(param.getCurrentPage()).append("&pageSize=").append(param.getPageSize()).append("&sort=[]").append("&securityKey=").append(key).append("&timestamp=").append(time);
        bodyBean.setSign(md5(builder.toString()));
        bodyBean.setTerminalCode(SystemUtils.getIMEI(context));
        bodyBean.setTerminalType("android");
        bodyBean.setTerminalVersion(getSystemVersion());
        bodyBean.setTimestamp(time);
        StringBuilder builder2 = new StringBuilder();
        builder2.append(new Gson().toJson(bodyBean));
        LogUtil.e("cbc", "json=" + builder2.toString());
        return RequestBody.create(MediaType.parse("application/json"), builder2.toString());
    }

    /**
     * The String map is copied into a raw HashMap so it can pass as Map<String, Object>, and the
     * body then holds that copy rather than the caller's map.
     */
    public static RequestBody getRequestBodyfromParam(Context context, Map<String, String> oldParam) {
        return getRequestBodyfromParamObject(context, new HashMap(oldParam));
    }

    /**
     * Copies the map and signs with the default key, whatever login state is stored.
     */
    public static RequestBody getRequestBodyfromParamAnon(Context context, Map<String, String> oldParam) {
        return buildParamObject(context, new HashMap<>(oldParam), true);
    }

    /**
     * The caller's map is used without a copy as the serialized param, and it is signed with the
     * default key.
     */
    public static RequestBody getRequestBodyfromParamObjectAnon(Context context, Map<String, Object> oldParam) {
        return buildParamObject(context, oldParam, true);
    }

    /**
     * Signs with the stored per-login key when pickSignKey finds one; the map is not copied.
     */
    public static RequestBody getRequestBodyfromParamObject(Context context, Map<String, Object> oldParam) {
        return buildParamObject(context, oldParam, false);
    }

    /**
     * Returns this package's versionName string, not the numeric version code, read through
     * PackageManager.
     */
    public static String getVersionCode(Context ctx) {
        PackageManager pm = ctx.getPackageManager();
        try {
            return pm.getPackageInfo(ctx.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            e.printStackTrace();
            // Fallback used when the app's own package cannot be looked up.
            return "2.2.3";
        }
    }

    /**
     * Integer division drops the milliseconds, so 12345678 ms gives "12345", and two calls within
     * the same second return the same value.
     */
    public static String getTime() {
        return String.valueOf(System.currentTimeMillis() / 1000);
    }


    /**
     * Hashes the string's bytes and renders the 16-byte digest as 32 lowercase hex characters.
     */
    public static String md5(String string) {
        byte[] hash;
        try {
            // getBytes() uses the platform default charset, while md5_utf8 pins UTF-8; the two
            // give the same hash wherever that default is UTF-8.
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes());
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            // Masking with 255 reads the byte as unsigned, and values below 16 get a leading zero
            // so each byte takes two characters: byte 10 gives "0a", byte -1 gives "ff".
            if ((b & 255) < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 255));
        }
        return hex.toString();
    }

    /**
     * Paging bean. Gson serializes its four fields under these names into the body's param, as
     * getRequesrBodyFromJson does.
     */
    public static class ParamsBody {
        private int currentPage;
        private int pageSize;
        private List<ConditionBean> condition;
        private List<SortBean> sort;

        public int getCurrentPage() {
            return currentPage;
        }

        public void setCurrentPage(int currentPage) {
            this.currentPage = currentPage;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }

        public List<ConditionBean> getCondition() {
            return condition;
        }

        public void setCondition(List<ConditionBean> condition) {
            this.condition = condition;
        }

        public List<SortBean> getSort() {
            return sort;
        }

        public void setSort(List<SortBean> sort) {
            this.sort = sort;
        }

        /**
         * One sort entry, made of a column and a direction.
         */
        public static class SortBean {
            private String column;
            private String direction;

            public String getColumn() {
                return column;
            }

            public void setColumn(String column) {
                this.column = column;
            }

            public String getDirection() {
                return direction;
            }

            public void setDirection(String direction) {
                this.direction = direction;
            }
        }

        /**
         * One filter entry. The typeId overload of getParamsBody builds one with operator "eq" and
         * the id as text.
         */
        public static class ConditionBean {
            private String column;
            private String operator;
            private String value;

            public String getColumn() {
                return column;
            }

            public void setColumn(String column) {
                this.column = column;
            }

            public String getOperator() {
                return operator;
            }

            public void setOperator(String operator) {
                this.operator = operator;
            }

            public String getValue() {
                return value;
            }

            public void setValue(String value) {
                this.value = value;
            }
        }
    }

    /**
     * Same hex rendering as md5, but the input is encoded as UTF-8 explicitly instead of with the
     * platform default.
     */
    public static String md5_utf8(String string) {
        byte[] hash;
        try {
            hash = MessageDigest.getInstance("MD5").digest(string.getBytes("UTF-8"));
        } catch (NoSuchAlgorithmException e) {
            throw new RuntimeException("NoSuchAlgorithmException", e);
        } catch (UnsupportedEncodingException e) {
            throw new RuntimeException("UnsupportedEncodingException", e);
        }
        StringBuilder hex = new StringBuilder(hash.length * 2);
        for (byte b : hash) {
            if ((b & 255) < 16) {
                hex.append("0");
            }
            hex.append(Integer.toHexString(b & 255));
        }
        return hex.toString();
    }

    /**
     * Returns an empty string, so every body built here carries an empty terminalVersion.
     */
    public static String getSystemVersion() {
        return "";
    }

    /**
     * Builds a ParamsBody whose first condition is typeId eq the given id, followed by the
     * caller's conditions. With typeId 7 and one extra condition, the list is [typeId eq "7",
     * extra].
     */
    public static ParamsBody getParamsBody(Long typeId, List<ParamsBody.ConditionBean> condition, List<ParamsBody.SortBean> sort, int currPage, int pageSize) {
        ParamsBody paramsBody = new ParamsBody();
        List<ParamsBody.ConditionBean> conditions = new ArrayList<>();
        ParamsBody.ConditionBean conditionBean = new ParamsBody.ConditionBean();
        conditionBean.setColumn("typeId");
        conditionBean.setOperator("eq");
        // A null typeId becomes the text "null" through string concatenation.
        conditionBean.setValue(typeId + "");
        conditions.add(conditionBean);
        // condition must not be null, or addAll throws a NullPointerException; an empty list
        // leaves only the typeId filter.
        conditions.addAll(condition);
        paramsBody.setCondition(conditions);
        paramsBody.setCurrentPage(currPage);
        paramsBody.setPageSize(pageSize);
        // sort is stored as passed, so the bean shares the caller's list.
        paramsBody.setSort(sort);
        LogUtil.e("cbc", new Gson().toJson(paramsBody));
        return paramsBody;
    }

    /**
     * Same as the overload above without the typeId filter. The conditions are copied into a new
     * list, but sort is not.
     */
    public static ParamsBody getParamsBody(List<ParamsBody.ConditionBean> condition, List<ParamsBody.SortBean> sort, int currPage, int pageSize) {
        ParamsBody paramsBody = new ParamsBody();
        List<ParamsBody.ConditionBean> conditions = new ArrayList<>();
        conditions.addAll(condition);
        paramsBody.setCondition(conditions);
        paramsBody.setCurrentPage(currPage);
        paramsBody.setPageSize(pageSize);
        paramsBody.setSort(sort);
        LogUtil.e("cbc", new Gson().toJson(paramsBody));
        return paramsBody;
    }

    /**
     * 把请求参数(Map)组装成一个RequestBody
     *
     * @param ctx   上下文
     * @param param 请求的参数
     * @return 请求Body
     */
    public static RequestBody getRequestBodyfromMap(Context ctx, Map<String, Object> param) {
        return buildBodyFromMap(ctx, param, false);
    }

    /**
     * Same body as getRequestBodyfromMap, but always signed with the default key.
     */
    public static RequestBody getRequestBodyfromMapAnon(Context ctx, Map<String, Object> param) {
        return buildBodyFromMap(ctx, param, true);
    }

    /**
     * Unlike buildParamObject, this variant sets language "cn", may unwrap a "param" entry, signs
     * nested maps as "{}" and serializes with HTML escaping off.
     */
    private static RequestBody buildBodyFromMap(Context ctx, Map<String, Object> param, boolean anon) {
        BodyBean bodyBean = new BodyBean();
        String time = getTime();
        String key = pickSignKey(ctx, anon);

        // --- Root层基本字段 ---
        bodyBean.setAppVersion(getVersionCode(ctx));
        bodyBean.setCharset("utf-8");
        bodyBean.setLanguage("cn");
        bodyBean.setServiceVersion("2.0");
        bodyBean.setTerminalCode(SystemUtils.getIMEI(ctx));
        bodyBean.setTerminalType("android");
        bodyBean.setTerminalVersion(getSystemVersion());
        bodyBean.setTimestamp(time);

        // --- param层：整个param作为JSON对象 ---
        Object paramObj = param.get("param");
        // When a non-null "param" entry exists, only its value is sent and signed, and every other
        // entry of the map is dropped from the body.
        if (paramObj != null) {
            // 如果Map中直接包含"param"键，用它
            bodyBean.setParam(paramObj);
        } else {
            // 否则整个Map就是param内容
            bodyBean.setParam(param);
        }

        // --- 签名计算：从param中提取字段 ---
        String signStr = calcSign(bodyBean.getParam(), key, time);
        // The sign is computed from bodyBean.getParam(), so it covers exactly the object chosen
        // above.
        bodyBean.setSign(signStr);

        // --- 序列化为JSON ---
        Gson gson = new GsonBuilder().disableHtmlEscaping().create();
        // The builder above turns off HTML escaping, so characters such as < > & = stay literal in
        // the JSON.
        String json = gson.toJson(bodyBean);
        Log.e("teacherBody", "json=" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * 根据param对象计算签名
     */
    @SuppressWarnings("unchecked")
    private static String calcSign(Object paramObj, String key, String time) {
        // Keys are sorted by String natural order, which is case-sensitive, so uppercase keys come
        // before lowercase ones. Null values are skipped, lists and arrays sign as "[]", maps as
        // "{}", and anything else as String.valueOf. For example, {b:2, a:[1], c:null} signs
        // "a=[]&b=2&securityKey=K&timestamp=T". Nested contents never enter the signature.
        StringBuilder sb = new StringBuilder();
        // A param that is not a Map, such as a bean or a string, adds no fields, so the sign
        // covers only the key and the timestamp.
        if (paramObj instanceof java.util.Map) {
            java.util.Map<String, Object> paramMap = (java.util.Map<String, Object>) paramObj;
            java.util.List<String> keys = new java.util.ArrayList<>(paramMap.keySet());
            java.util.Collections.sort(keys);
            for (String k : keys) {
                Object v = paramMap.get(k);
                if (v == null) continue;
                sb.append(k).append("=");
                if (v instanceof java.util.List || v.getClass().isArray()) {
                    sb.append("[]");
                } else if (v instanceof java.util.Map) {
                    sb.append("{}");
                } else {
                    sb.append(String.valueOf(v));
                }
                sb.append("&");
            }
        }
        sb.append("securityKey=").append(key);
        sb.append("&timestamp=").append(time);
        return md5(sb.toString());
    }

    /**
     * 直接把Map序列化为纯JSON，不做root层包装，不计算签名
     */
    public static RequestBody getRawJsonBody(Map<String, Object> param) {
        Gson gson = new com.google.gson.GsonBuilder().disableHtmlEscaping().create();
        String json = gson.toJson(param);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * anon forces the default key. Otherwise the stored key is used only when both the
     * access_token and key entries are non-empty.
     */
    private static String pickSignKey(Context ctx, boolean anon) {
        if (anon) return "YOUR_SECURITY_KEY";
        String key = "YOUR_SECURITY_KEY";
        if (!TextUtils.isEmpty(RxSPTool.getString(ctx, "access_token"))
                && !TextUtils.isEmpty(RxSPTool.getString(ctx, "key"))) {
            key = RxSPTool.getString(ctx, "key");
        }
        return key;
    }

    private static RequestBody buildParamObject(Context ctx, Map<String, Object> oldParam, boolean anon) {
        // Sorting by String.compareTo is case-sensitive, so "Z" sorts before "a"; a null key would
        // throw inside compareTo.
        List<Map.Entry<String, Object>> mapList = new ArrayList<>(oldParam.entrySet());
        Collections.sort(mapList, new Comparator<Map.Entry<String, Object>>() {
            @Override
            public int compare(Map.Entry<String, Object> a, Map.Entry<String, Object> b) {
                return a.getKey().compareTo(b.getKey());
            }
        });

        BodyBean bodyBean = new BodyBean();
        String time = getTime();
        String key = pickSignKey(ctx, anon);

        bodyBean.setAppVersion(getVersionCode(ctx));
        bodyBean.setCharset("utf-8");
        // param keeps the caller's map in its own iteration order. Only the signed string is
        // sorted, so the JSON order and the sign order can differ.
        bodyBean.setParam(oldParam);
        bodyBean.setServiceVersion("2.0");

        StringBuilder builder = new StringBuilder();
        // An empty map signs only "securityKey=K&timestamp=T".
        if (mapList.size() > 0) {
            for (int i = 0; i < mapList.size(); i++) {
                Object obj = mapList.get(i).getValue();
                if (obj != null) {
                    builder.append(mapList.get(i).getKey());
                    builder.append("=");
                    // Boxed numbers, Strings, Booleans and Dates sign as String.valueOf. Other
                    // scalars, such as Short or Character, fall through to "<>".
                    if (obj instanceof Integer
                            || obj instanceof String
                            || obj instanceof Float
                            || obj instanceof Double
                            || obj instanceof Long
                            || obj instanceof Boolean
                            || obj instanceof Date) {
                        builder.append(String.valueOf(obj));
                    } else if (obj instanceof List || obj.getClass().isArray()) {
                        builder.append("[]");
                    } else {
                        // Maps and every other object sign as "<>", where calcSign uses "{}". For
                        // {page:1, ids:[3], extra:{...}, note:null} the string is
                        // "extra=<>&ids=[]&page=1&securityKey=K&timestamp=T".
                        builder.append("<>");
                    }
                    builder.append("&");
                }
            }
        }
        builder.append("securityKey=").append(key).append("&timestamp=").append(time);
        bodyBean.setSign(md5(builder.toString()));
        bodyBean.setTerminalCode(SystemUtils.getIMEI(ctx));
        bodyBean.setTerminalType("android");
        bodyBean.setTerminalVersion(getSystemVersion());
        bodyBean.setTimestamp(time);

        // Default Gson keeps HTML escaping here, unlike buildBodyFromMap.
        String json = new Gson().toJson(bodyBean);
        LogUtil.e("cbc", "json=" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }

    /**
     * refreshToken 专用：使用固定密钥签名（[] / <> 通配）
     */
    public static RequestBody getRequestBodyfromParamRefreshToken(Context ctx, Map<String, String> oldParam) {
        // Entries are sorted by key as in buildParamObject, and null values are skipped.
        List<Map.Entry<String, String>> mapList = new ArrayList<>(oldParam.entrySet());
        Collections.sort(mapList, new Comparator<Map.Entry<String, String>>() {
            @Override public int compare(Map.Entry<String, String> a, Map.Entry<String, String> b) {
                return a.getKey().compareTo(b.getKey());
            }
        });

        BodyBean bodyBean = new BodyBean();
        String time = getTime();
        // The default key is used whatever login state is stored.
        String key = "YOUR_SECURITY_KEY";

        bodyBean.setAppVersion(getVersionCode(ctx));
        bodyBean.setCharset("utf-8");
        bodyBean.setParam(oldParam);
        bodyBean.setServiceVersion("2.0");

        StringBuilder builder = new StringBuilder();
        if (mapList.size() > 0) {
            for (int i = 0; i < mapList.size(); i++) {
                Object obj = mapList.get(i).getValue();
                if (obj != null) {
                    builder.append(mapList.get(i).getKey());
                    builder.append("=");
                    // The array check comes first, but each non-null String value skips it and
                    // signs as itself.
                    if (obj.getClass().isArray()) {
                        builder.append("[]");
                    } else if (obj instanceof Integer || obj instanceof String || obj instanceof Float
                            || obj instanceof Double || obj instanceof Long || obj instanceof Boolean
                            || obj instanceof Date) {
                        builder.append(String.valueOf(obj));
                    } else {
                        builder.append("<>");
                    }
                    builder.append("&");
                }
            }
        }
        builder.append("securityKey=").append(key).append("&timestamp=").append(time);
        bodyBean.setSign(md5(builder.toString()));
        bodyBean.setTerminalCode(SystemUtils.getIMEI(ctx));
        bodyBean.setTerminalType("android");
        bodyBean.setTerminalVersion(getSystemVersion());
        bodyBean.setTimestamp(time);

        // HTML escaping is disabled here, as in buildBodyFromMap.
        String json = new GsonBuilder().disableHtmlEscaping().create().toJson(bodyBean);
        LogUtil.e("cbc", "json=" + json);
        return RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
    }
}

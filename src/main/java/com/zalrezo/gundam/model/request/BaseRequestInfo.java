/*
 * Does the same reflective field collection as BaseMapRequestInfo, but is Serializable and
 * produces one query string of lowercased, sorted, URL-encoded key=value pairs joined by &.
 * Subclasses add request fields, and toPrames builds the string from all of them.
 */
package com.zalrezo.gundam.model.request;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.util.TelephoneUtil;

import java.io.Serializable;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class BaseRequestInfo implements Serializable {
    private String DeviceType = "Android";

    private String IMEI = TelephoneUtil.getIMEI(BaseApplication.getInstance());

    private String versionName = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().NOW_APP_VERSION_NAME, "0.0");


    private String UserKey = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().VISITOR_ONLY_KEY, "0");

    private String ChannelName = BaseApplication.getInstance().getChannel();
    /**
     * signType and AppId are sent like the other fields, because every non-static field is
     * collected.
     */
    private int signType = BaseApplication.getInstance().getSignType();
    private long time = System.currentTimeMillis();
    private int versionCode = UpDateVersionUtil.getPackageVersionCode(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName());
    private String PackageName = BaseApplication.getInstance().getPackageName();

    private String AppId = "YOUR_APP_ID";

    /**
     * Substitutes a placeholder IMEI when none was read, then builds the string.
     */
    public String toPrames() throws Exception {
        if (IMEI == null || IMEI.equals("")) {
            IMEI = "123456789";
        }
        return getProperty();
    }

    /**
     * Each pair is prefixed with &, then deleteCharAt(0) drops the first one. The list is never
     * empty, because this class declares instance fields. If only the pairs appid=x and time=5
     * were collected, the result would be "appid=x&time=5". Unlike the map form, duplicate
     * lowercased names appear twice.
     */
    protected String getProperty() throws Exception {
        Class<?> c = this.getClass();
        StringBuffer strBuffer = new StringBuffer();
        List<ClassInfo> dataList = new ArrayList<ClassInfo>();
        dataList = getRecursion(c, dataList);
        if (dataList.size() > 0) {
            Collections.sort(dataList, new SortComparator());
        }
        for (ClassInfo generalData : dataList) {
            strBuffer.append("&");
            strBuffer.append(generalData.key + "=" + URLEncoder.encode(String.valueOf(generalData.value), "UTF-8"));
        }
        strBuffer.deleteCharAt(0);
        return strBuffer.toString();
    }

    /**
     * Collects the non-static fields of clazz, then recurses into its superclass until Object, so
     * subclass fields come before inherited ones ahead of sorting.
     */
    private List<ClassInfo> getRecursion(Class clazz, List<ClassInfo> dataList) throws Exception {
        Field[] fields = clazz.getDeclaredFields();
        ClassInfo dataInfo;
        for (Field field : fields) {
            // 过滤静态属性
            field.setAccessible(true);
            if (Modifier.isStatic(field.getModifiers())) {
                continue;
            }
            dataInfo = new ClassInfo();
            dataInfo.key = field.getName().toLowerCase();
            // A null reference becomes the text "null", which is then encoded like any other
            // value.
            dataInfo.value = String.valueOf(field.get(this));
            dataList.add(dataInfo);
        }
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            return getRecursion(clazz.getSuperclass(), dataList);
        }
        return dataList;
    }

    public class ClassInfo {
        public String key;
        public String value;
    }

    /**
     * Sorts keys in ascending order. Equal keys keep their collection order, since
     * Collections.sort is stable.
     */
    public class SortComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            // key排序
            ClassInfo dataInfo0 = (ClassInfo) o1;
            ClassInfo dataInfo1 = (ClassInfo) o2;
            return dataInfo0.key.compareTo(dataInfo1.key);
        }
    }

}

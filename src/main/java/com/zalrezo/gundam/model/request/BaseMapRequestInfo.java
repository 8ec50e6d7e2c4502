/*
 * Collects device, app and user identifiers when constructed and turns every instance field of the
 * runtime class and its superclasses into a URL-encoded string map for a request. Subclasses only
 * declare extra fields, and getParams reads them by reflection, so no per-request mapping code is
 * needed. Parcelable support carries only the base fields declared here across a Parcel.
 */
package com.zalrezo.gundam.model.request;

import android.os.Parcel;
import android.os.Parcelable;

import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.SharepreferenceUtils;
import com.zalrezo.gundam.utils.UpDateVersionUtil;
import com.zalrezo.util.TelephoneUtil;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseMapRequestInfo implements Parcelable {
    private String DeviceType = "Android";

    /**
     * Read once at construction; getParams replaces a null or empty value with a fixed placeholder
     * before building the map.
     */
    private String IMEI = TelephoneUtil.getIMEI(BaseApplication.getInstance());

    private String versionName = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().NOW_APP_VERSION_NAME, "0.0");


    private String UserKey = SharepreferenceUtils.getSharedPreferencesToString(MyValues.getInstance().VISITOR_ONLY_KEY, "0");

    private String ChannelName = BaseApplication.getInstance().getChannel();

    private int signType = BaseApplication.getInstance().getSignType();

    /**
     * This is the creation time, not the send time, because it is set when the object is built.
     */
    private long time = System.currentTimeMillis();

    private int versionCode = UpDateVersionUtil.getPackageVersionCode(BaseApplication.getInstance(), BaseApplication.getInstance().getPackageName());

    private String PackageName = BaseApplication.getInstance().getPackageName();

    private String AppId = "YOUR_APP_ID";

    public BaseMapRequestInfo() {
        super();
    }

    /**
     * Reads in the same order writeToParcel writes. signType and AppId are not parceled, so they
     * keep the values their initializers compute in this constructor. createFromParcel always
     * yields the base type.
     */
    protected BaseMapRequestInfo(Parcel in) {
        this.DeviceType = in.readString();
        this.IMEI = in.readString();
        this.versionName = in.readString();
        this.UserKey = in.readString();
        this.ChannelName = in.readString();
        this.time = in.readLong();
        this.versionCode = in.readInt();
        this.PackageName = in.readString();
    }

    public Map<String, String> getParams() throws Exception {
        if (IMEI == null || IMEI.equals("")) {
            IMEI = "123456789";
        }
        return getProperty();
    }

    /**
     * Keys are lowercased field names. Because put overwrites, when two fields share a lowercased
     * name the superclass one wins, since it is collected and sorted after the subclass one.
     * Values are URL-encoded in UTF-8, so "a b" becomes "a+b", and a null field is sent as the
     * text "null".
     */
    protected Map<String, String> getProperty() throws Exception {
        Map<String, String> property = new HashMap<String, String>();
        Class<?> c = this.getClass();
        List<ClassInfo> dataList = new ArrayList<ClassInfo>();
        dataList = getRecursion(c, dataList);
        if (dataList.size() > 0) {
            Collections.sort(dataList, new SortComparator());
        }
        for (ClassInfo generalData : dataList) {
            property.put(generalData.key, URLEncoder.encode(String.valueOf(generalData.value), "UTF-8"));
        }
        return property;
    }

    /**
     * Walks from the given class up to, but not including, Object, appending subclass fields
     * before superclass fields into the same list. Static fields such as CREATOR are skipped.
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
            // String.valueOf turns a null reference into "null" and numbers into decimal text.
            dataInfo.value = String.valueOf(field.get(this));
            dataList.add(dataInfo);
        }
        if (clazz.getSuperclass() != null && clazz.getSuperclass() != Object.class) {
            return getRecursion(clazz.getSuperclass(), dataList);
        }
        return dataList;

    }

    /**
     * Orders entries by key with String.compareTo, which is case-sensitive, but the keys are
     * already lowercase.
     */
    public class SortComparator implements Comparator {
        public int compare(Object o1, Object o2) {
            ClassInfo dataInfo0 = (ClassInfo) o1;
            ClassInfo dataInfo1 = (ClassInfo) o2;
            return dataInfo0.key.compareTo(dataInfo1.key);
        }
    }

    public static final Creator<BaseMapRequestInfo> CREATOR = new Creator<BaseMapRequestInfo>() {
        @Override
        public BaseMapRequestInfo createFromParcel(Parcel source) {
            return new BaseMapRequestInfo(source);
        }

        @Override
        public BaseMapRequestInfo[] newArray(int size) {
            return new BaseMapRequestInfo[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The field order here must match the Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.DeviceType);
        dest.writeString(this.IMEI);
        dest.writeString(this.versionName);
        dest.writeString(this.UserKey);
        dest.writeString(this.ChannelName);
        dest.writeLong(this.time);
        dest.writeInt(this.versionCode);
        dest.writeString(this.PackageName);
    }


    public class ClassInfo {
        public String key;
        public String value;
    }
}

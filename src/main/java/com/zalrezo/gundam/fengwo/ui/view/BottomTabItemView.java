/*
 * Bottom navigation tab made of an icon, a red dot and a label. An XML attribute gives a tag that
 * picks built-in icons and text. An optional HomeShortcuts, set later, replaces the label and
 * supplies icon URLs; it takes effect at the next setSelected. Selecting the tab reloads the icon,
 * updates the label and logs an analytics event.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.TabInfo;
import com.zalrezo.gundam.tools.collectdata.CollectDataManager;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.tools.preparadata.bean.HomeShortcuts;

public class BottomTabItemView extends LinearLayout {


    private ImageView tabImg;
    private ImageView tabRedPoint;
    private TextView tabTV;

    /**
     * The constructor overwrites this with the first styleable value, so it is null when the
     * attribute is absent and falls through to a TabInfo with default fields.
     */
    private String tabTag = "home";
    private HomeShortcuts homeShortcuts;

    public BottomTabItemView(Context myContext, AttributeSet attrs) {
        super(myContext, attrs);
        // Recycled right after reading, because TypedArray instances are shared and must be
        // released.
        TypedArray array = myContext.obtainStyledAttributes(attrs, R.styleable.myBottomTabsAttr);
        tabTag = array.getString(0);
        array.recycle();

        initView(myContext);
    }

    private void initView(Context myContext) {

        LayoutInflater.from(myContext).inflate(R.layout.bottom_tab_item_layout, this);

        tabImg = (ImageView) findViewById(R.id.tab_img);
        tabRedPoint = (ImageView) findViewById(R.id.tab_redPoint);
        tabTV = (TextView) findViewById(R.id.tab_tv);
    }

    @Override
    public void setSelected(boolean selected) {
        setImgState(selected);
    }

    /**
     * Example: tag home, no shortcuts, selected gives an empty URL, fw_nav_home_on as the error
     * image and the built-in home text as the label. With shortcuts, Icon1 is used when selected
     * and Icon when not, and an empty string stands in for a missing one.
     */
    private void setImgState(boolean selected) {
        TabInfo defaultTabInfo = getDefaultTabInfoByTag(tabTag);
        String selectImgUrl ;
        if (homeShortcuts == null) {
            selectImgUrl = "";
        } else {
            selectImgUrl = selected ? TextUtils.isEmpty(homeShortcuts.Icon1) ? "" : homeShortcuts.Icon1
                    :  TextUtils.isEmpty(homeShortcuts.Icon) ? "" : homeShortcuts.Icon;
        }
        int errorImageId = selected ? defaultTabInfo.pressRes : defaultTabInfo.normalRes;
        GlideManager.glide(getContext(), tabImg, selectImgUrl, errorImageId);

        tabTV.setSelected(selected);
        // A set HomeShortcuts always supplies the label, even when its Name is null.
        String tabText = homeShortcuts == null ? defaultTabInfo.text : homeShortcuts.Name;
        tabTV.setText(tabText);


        // Only selection is logged, so deselecting a tab sends no event.
        if (selected) {
            CollectDataManager.getInstance().onEvent(getContext(), tabText, tabTag + "", "1079");
        }

    }

    @NonNull
    private TabInfo getDefaultTabInfoByTag(String tabTag) {
        TabInfo defaultTabInfo = new TabInfo();
        if (TextUtils.equals(tabTag,"home")) {
            defaultTabInfo.normalRes = R.drawable.fw_nav_home;
            defaultTabInfo.pressRes = R.drawable.fw_nav_home_on;
            defaultTabInfo.text = "首页";
        } else if (TextUtils.equals(tabTag,"vip")) {
            defaultTabInfo.text = "VIP专享";
            defaultTabInfo.normalRes = R.drawable.fw_nav_vip;
            defaultTabInfo.pressRes = R.drawable.fw_nav_vip_on;
        } else if (TextUtils.equals(tabTag,"game")) {
            defaultTabInfo.text = "火影代练";
            defaultTabInfo.normalRes = R.drawable.fw_nav_hy_nred;
            defaultTabInfo.pressRes = R.drawable.fw_nav_hy_on;
        }
        return defaultTabInfo;
    }

    public void setHomeShortcuts(HomeShortcuts homeShortcuts) {
        this.homeShortcuts = homeShortcuts;
    }

    public void setRedPoint(boolean show) {
        tabRedPoint.setVisibility(show ? VISIBLE:GONE);
    }
}

/*
 * Binds one ReservationInfo to a row from recycler_item_type_two: logo, name, reservation count,
 * introduction image and text, creation time, optional file size, and a ReserveGameDownloadBtn set
 * up from the same item. Tapping the row opens the order link screen for that item. The private
 * reservation path starts in toReservationGame, which checks the logged-in user's bound phone and
 * user name. It then either calls sendOrderRequest, which sends a GET request and on success posts
 * a VipEvent.RefreshEvent and shows an OrderTipDialog, or shows that dialog with false instead of
 * true.
 */
package com.zalrezo.gundam.fengwo.viewholder;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.dialog.OrderTipDialog;
import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.fengwo.bean.request.OrderGameRequestInfo;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.downloads.DownloadModel;
import com.zalrezo.gundam.tools.downloads.ui.ReserveGameDownloadBtn;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.ActivityHttpHelper;
import com.zalrezo.gundam.utils.http.HttpUtil;
import com.zalrezo.gundam.vip.event.VipEvent;
import com.zalrezo.util.RegexUtil;
import com.zalrezo.util.ToastUtil;
import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IAnalysisJson;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import de.greenrobot.event.EventBus;

/***
 * 预约游戏 item 类型
 */
public class RecyclerHolderTwo extends RecyclerView.ViewHolder {

    private ImageView itemIcon, itemImage;

    private TextView itemTitle, itemDetail, itemDate, itemFileSize, itemContent;

    private ReserveGameDownloadBtn itemOpenBtn;

    private ReservationInfo data;

    public RecyclerHolderTwo(LayoutInflater inflater, ViewGroup parent) {
        this(inflater.inflate(R.layout.recycler_item_type_two, parent, false));
    }

    public RecyclerHolderTwo(View view) {
        super(view);
        itemIcon = (ImageView) itemView.findViewById(R.id.itemIcon);
        itemTitle = (TextView) itemView.findViewById(R.id.itemTitle);
        itemDetail = (TextView) itemView.findViewById(R.id.itemDetail);
        itemOpenBtn = (ReserveGameDownloadBtn) itemView.findViewById(R.id.itemOpenBtn);
        itemImage = (ImageView) itemView.findViewById(R.id.itemImage);
        itemDate = (TextView) itemView.findViewById(R.id.itemDate);
        itemFileSize = (TextView) itemView.findViewById(R.id.itemFileSize);
        itemContent = (TextView) itemView.findViewById(R.id.itemContent);
    }

    public ReservationInfo getData() {
        return data;
    }

    public void refresh() {
        if (data != null) {
            itemView.setVisibility(View.VISIBLE);
        } else {
            itemView.setVisibility(View.GONE);
        }
    }

    /**
     * data must be non-null, because its fields are read without a check; refresh at the end
     * therefore always makes the row visible.
     */
    public void swapData(final ReservationInfo data) {
        this.data = data;
        GlideManager.glide(BaseApplication.getInstance(), itemIcon, data.GameLogo, R.drawable.fw_new_game_default);
        itemTitle.setText(data.GameName);
        // The count is joined with the person_order string, so a ReservedNum of 120 shows as 120
        // followed by that text.
        itemDetail.setText(data.ReservedNum + BaseApplication.getInstance().getString(R.string.person_order));
        GlideManager.glide(BaseApplication.getInstance(),itemImage, data.GameIntroduceImg, R.drawable.game_image_default_9);
        itemDate.setText(data.CreateTime);
        // GameID becomes a string by concatenation with an empty string; the button receives both
        // the built download info and the full item.
        itemOpenBtn.setInfo(DownloadModel.createReserveGameDownloadInfo(data.DownUrl, data.GameName, data.GamePackageName, data.GameLogo, data.GameID + ""), data);
        itemContent.setText(data.GameIntroduce);
        // The size shows only when it is non-null, non-blank after trimming, and Status is 2; a
        // FileSize of "  " or a Status of 1 hides it.
        if (data.FileSize != null && !data.FileSize.trim().equals("") && data.Status == 2) {
            itemFileSize.setVisibility(View.VISIBLE);
            itemFileSize.setText(data.FileSize);
        } else
            itemFileSize.setVisibility(View.GONE);

        itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtil.toOrderLinkActivity(view.getContext(), data);
            }
        });

        refresh();
    }

    private void sendOrderRequest(final Context context) {
        ActivityHttpHelper helper = new ActivityHttpHelper(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object object) {
                // Any response that is not a wrapper with code 1 falls to the message branch; a
                // null model or an empty message shows nothing.
                ResultWrapper<?> model = (ResultWrapper<?>) object;
                if (model != null && model.getCode() == 1) {
                    // 刷新我的界面
                    EventBus.getDefault().post(new VipEvent.RefreshEvent());
                    // Reads the field data, so the dialog uses the item bound when the response
                    // arrives, not necessarily the one bound when the request was sent.
                    OrderTipDialog dialog = new OrderTipDialog(context, data.GameID, true);
                    dialog.show();
                } else if (model != null && !TextUtils.isEmpty(model.getMsg())) {
                    ToastUtil.showToast(BaseApplication.getInstance(), model.getMsg());
                }
            }

            @Override
            public void uiDataError(VolleyError error) {
                error.printStackTrace();
            }
        }, new IAnalysisJson() {

            @Override
            public Object getData(String result) {
                // The anonymous TypeToken subclass keeps the generic ResultWrapper type so
                // HttpUtil.dataSwitch can parse the JSON into it.
                return HttpUtil.dataSwitch(result, new TypeToken<ResultWrapper<?>>() {
                });
            }
        });

        OrderGameRequestInfo info = new OrderGameRequestInfo();
        info.UserId = LoginManager.getInstance().getUid();
        info.GameId = data.GameID;
        // Long.valueOf throws NumberFormatException for a non-numeric user name; this line sits
        // outside the try block below.
        info.UserPhone = Long.valueOf(LoginManager.getInstance().getUserName());

        try {
            // The query string comes from info.toPrames(); any exception while sending is printed,
            // and the method returns with no dialog or toast.
            helper.sendGetRequest(BaseApplication.getInstance(), "http://api.example/api/ReserveGame?" + info.toPrames(), MyValues
                    .getInstance().TIME_OUT);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 预约
     *
     * @param context
     * @param data
     */
    private void toReservationGame(Context context, ReservationInfo data) {
        // The request is sent only when the bound phone value is non-zero and the user name
        // matches one of the pattern's three alternatives; otherwise the dialog opens with false
        // and no request is made.
        if (LoginManager.getInstance().getBindPhone() != 0
                && RegexUtil.match("^(?:0[0-9]{2,3}[-\\s]{1}|\\(0[0-9]{2,4}\\))[0-9]{6,8}$|^[1-9]{1}[0-9]{5,7}$|^[1-9]{1}[0-9]{10}$",
                LoginManager.getInstance().getUserName())) {
            sendOrderRequest(context);
        } else {
            OrderTipDialog dialog = new OrderTipDialog(context, data.GameID, false);
            dialog.show();
        }
    }
}

/*
 * Shows a list of cloud game orders in a RecyclerView, each row with a game icon, a name, an
 * account line chosen by order type, and a delete icon whose look and action depend on the order's
 * Status. createViewHolder looks up each row's child views once, and onMyBindViewHolder fills them
 * from mData at the bound position. Tapping the delete icon sends a delete request with the
 * logged-in user's ID and the order's ID. A result code of 1 posts a DelOrderEvent on the default
 * EventBus, and any other non-null result shows the server's message as a toast.
 */
package com.zalrezo.gundam.fengwo.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.volley.VolleyError;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.zalrezo.core.widget.recyclerview.adapter.CYJHRecyclerAdapter;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.CloudHookManageGameInfo;
import com.zalrezo.gundam.fengwo.bean.request.CloudHookManageDelRequestInfo;
import com.zalrezo.gundam.fengwo.event.CloudHookEvent;
import com.zalrezo.gundam.fengwo.model.CloudHookManageDelModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.wight.base.ui.MyToast;

import de.greenrobot.event.EventBus;

import java.util.List;

public class YDLCloudOrderListViewAdapter extends CYJHRecyclerAdapter
{
    public YDLCloudOrderListViewAdapter(Context context)
    {
        super(context);
    }

    @Override
    public View onCreateView(ViewGroup parent, int viewType)
    {
        // attachToRoot is false because the RecyclerView attaches the row itself.
        return LayoutInflater.from(mContext).inflate(R.layout.fw_ygj_game_manage_pop_adapter_not_del, parent, false);
    }

    @Override
    public void onMyBindViewHolder(RecyclerView.ViewHolder holder, final int position, List dataSource)
    {
        final ViewHolder viewHolder = (ViewHolder) holder;
        // Rows are read from the adapter's own mData at this position; the dataSource argument is
        // not used here.
        final CloudHookManageGameInfo data = (CloudHookManageGameInfo) mData.get(position);
        // Status is copied into a final local so the click listener acts on the value seen at bind
        // time.
        final int status = data.Status;
        GlideManager.glide(BaseApplication.getInstance(), viewHolder.gameIcon, data.GameIcon, R.drawable.top_mr);
        viewHolder.gameName.setText(data.GameName);

        // Both UserGameInfo and OrderType must be non-null. An OrderType other than "XTH" or "XBY"
        // leaves gameAccount unset by this method.
        if (data.UserGameInfo != null && data.OrderType != null)
        {
            if (TextUtils.equals(data.OrderType, "XTH"))
            {
                // The format string gets two arguments: the login name, and the channel name
                // joined directly to the login type name.
                viewHolder.gameAccount.setText(String.format(mContext.getString(R.string.fw_ygj_game_hook_account), data.UserGameInfo.LoginName, data.UserGameInfo.ChannelName + data.UserGameInfo.LoginTypeName));
            }
            else if (TextUtils.equals(data.OrderType, "XBY"))
            {
                viewHolder.gameAccount.setText(String.format(mContext.getString(R.string.ydl_game_channel_holder), data.UserGameInfo.ChannelName));
            }
        }
        else
        {
            viewHolder.gameAccount.setText("");
        }


        // Status 2 shows the tip text, and statuses 1 and 2 both get the delete icon. For example,
        // status 1 shows the delete icon with no tip, while status 0 shows the other icon with no
        // tip.
        viewHolder.delTip.setVisibility(status == 2 ? View.VISIBLE : View.GONE);
        viewHolder.delTip.setText(status == 2 ? mContext.getString(R.string.fw_ygj_manage_not_del_text) : "");
        viewHolder.delIcon.setImageResource(status == 1 || status == 2 ? R.drawable.fw_ygj_mange_del_icon : R.drawable.fw_ygj_mange_del_not_icon);
        viewHolder.delIcon.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // Only statuses 0 and 3 make the tap do nothing. Any other value, such as 5, still
                // sends the request even though its icon is the not-delete one.
                if (status != 0 && status != 3)
                {
                    if (status == -2)
                    {
                    }
                    CloudHookManageDelRequestInfo info = new CloudHookManageDelRequestInfo();
                    info.UserID = LoginManager.getInstance().getUid();
                    // OrderID is held as a string and must parse as a long, or parseLong throws
                    // NumberFormatException inside the click handler.
                    info.OrderID = Long.parseLong(data.OrderID);
                    new CloudHookManageDelModel().requestOrderDelete(new IUIDataListener()
                    {
                        @Override
                        public void uiDataSuccess(Object object)
                        {
                            ResultWrapper result = (ResultWrapper) object;
                            // The null check on getCode comes before the comparison with 1, so a
                            // missing code does not cause an unboxing error. The event carries the
                            // bind-time position, the list size when the response arrives, and 1
                            // for "XTH" or 2 for any other type.
                            if (result != null && result.getCode() != null && result.getCode() == 1)
                            {
                                // The list's screen reloads the orders, so the row and an empty
                                // tab show as the server now has them.
                                EventBus.getDefault().post(new CloudHookEvent.DelOrderEvent(position, data.GameID, mData.size(), TextUtils.equals(data.OrderType, "XTH") ? 1 : 2));
                            }
                            else if (result != null)
                            {
                                MyToast.showToast(BaseApplication.getInstance(), result.getMsg());
                            }
                        }

                        @Override
                        public void uiDataError(VolleyError error)
                        {
                        }
                    }, info);
                }
            }
        });
    }

    /**
     * The fields are filled by createViewHolder, not by this constructor.
     */
    public class ViewHolder extends RecyclerView.ViewHolder
    {
        public ImageView gameIcon;
        public ImageView delIcon;
        public TextView gameName;
        public TextView gameAccount;
        public TextView delTip;

        public ViewHolder(View itemView)
        {
            super(itemView);
        }
    }

    /**
     * The child views are found once per inflated row, so later binds reuse these references
     * without searching the layout again.
     */
    @Override
    public RecyclerView.ViewHolder createViewHolder(View view, int viewType)
    {
        ViewHolder viewHolder = new ViewHolder(view);
        viewHolder.gameName = (TextView) view.findViewById(R.id.fw_ygj_game_name);
        viewHolder.gameIcon = (ImageView) view.findViewById(R.id.fw_ygj_manage_img);
        viewHolder.delIcon = (ImageView) view.findViewById(R.id.fw_ygj_del_icon);
        viewHolder.delTip = (TextView) view.findViewById(R.id.fw_ygj_game_tip);
        viewHolder.gameAccount = (TextView) view.findViewById(R.id.fw_ygj_manage_account);
        return viewHolder;
    }
}

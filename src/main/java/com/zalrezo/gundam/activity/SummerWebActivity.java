package com.zalrezo.gundam.activity;

import android.text.Html;
import android.text.TextUtils;

import com.zalrezo.gundam.fengwo.bean.ReservationInfo;
import com.zalrezo.gundam.model.TopicsInfo;
import com.zalrezo.gundam.utils.MyValues;

/**
 * Topic or activity page: a TopicsInfo under TOPIC_TO_HTML5_INTENT (its Url, titled STitle; opened
 * from the splash, fromWhere 1, closing it opens home), or a reserved game under
 * "index_order_game_jump_link", which carries no link: its image and introduction are shown.
 */
public class SummerWebActivity extends Html5PageActivity {

    @Override
    public void initDataBeforView() {
        TopicsInfo info = (TopicsInfo) getIntent().getSerializableExtra(MyValues.getInstance().TOPIC_TO_HTML5_INTENT);
        ReservationInfo game = (ReservationInfo) getIntent().getSerializableExtra(MyValues.getInstance().INDEX_ORDER_JUMP_LINK);
        if (info != null) {
            title = info.getSTitle();
            url = info.getUrl();
            toHomeOnClose = info.getFromWhere() == 1;
        } else if (game != null) {
            title = game.GameName;
            html = (TextUtils.isEmpty(game.GameIntroduceImg) ? "" : "<img src=\"" + game.GameIntroduceImg + "\" width=\"100%\"/>")
                    + "<p>" + Html.escapeHtml(game.GameIntroduce == null ? "" : game.GameIntroduce) + "</p>";
        }
    }
}

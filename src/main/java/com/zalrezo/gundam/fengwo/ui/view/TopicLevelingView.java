/*
 * Card for one leveling game showing its logo, name and description, with a button that opens
 * another screen through IntentUtil using the info's SolutionID. The constructor taking a
 * LevelingGameInfo inflates the layout, wires the click and fills the data. setData swaps the info
 * and refills the same views.
 */
package com.zalrezo.gundam.fengwo.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.zalrezo.gundam.R;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.tools.glide.GlideManager;
import com.zalrezo.gundam.utils.IntentUtil;

public class TopicLevelingView extends RelativeLayout implements View.OnClickListener {

    private LevelingGameInfo info;
    private ImageView        gameIcon;
    private TextView         gameName;
    private TextView         gameDescription;

    public TopicLevelingView(Context context, LevelingGameInfo info) {
        super(context);
        this.info = info;
        init();
    }

    /**
     * Does not inflate or bind views, so setData and clicks rely on the setup only the other
     * constructor performs.
     */
    public TopicLevelingView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void init() {
        // Inflation must come first, since the listener and data steps look up views it creates.
        initView();
        initListener();
        initData();
    }

    public void setData(LevelingGameInfo info) {
        this.info = info;
        initData();
    }

    public void initView() {
        LayoutInflater.from(getContext()).inflate(R.layout.fw_vs_index_list, this);
        gameIcon = (ImageView) findViewById(R.id.fw_game_vs_img3);
        gameName = (TextView) findViewById(R.id.fw_vs_game3);
        gameDescription = (TextView) findViewById(R.id.fw_game_vs_description);
    }

    public void initListener() {
        findViewById(R.id.go_to_vs_game).setOnClickListener(this);
    }

    public void initData() {
        // A null info leaves the views as they are.
        if (info != null) {
            GlideManager.glide(getContext(),gameIcon,info.GameLogo, R.drawable.fw_new_game_default);
            gameName.setText(info.AutoPlayGameName);
            String titles = "";
            // CRLF line breaks become LF, so each title line keeps a single break, and a null
            // Titles shows an empty description.
            if (info.Titles != null) {
                titles = info.Titles.replaceAll("\r\n", "\n");
            }
            gameDescription.setText(titles);
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.go_to_vs_game:
                // Requires info to be set, since its SolutionID is read here.
                IntentUtil.toOneKeyHookActivityByTaskPId(getContext(), info.SolutionID, 2);
                break;
        }
    }
}

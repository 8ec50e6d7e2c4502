package com.zalrezo.gundam.fengwo.ui.inf;

import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;

import java.util.List;

/**
 * The home header's list of leveling games; isMore shows the "more" footer.
 */
public interface IHomeHeaderLevelingGameView {
    void initAdapter(List<LevelingGameInfo> levelingGameInfos, boolean isMore);

    void refreshAdapter(List<LevelingGameInfo> levelingGameInfoList, boolean isMore);

    void removeHideOrOpenLayout();

    void addHideOrOpenLayout();
}

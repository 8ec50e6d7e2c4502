package com.zalrezo.gundam.tools.gameleveling;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.constants.SharepreferenConstants;
import com.zalrezo.gundam.fengwo.bean.LevelingGameInfo;
import com.zalrezo.gundam.fengwo.ui.widget.HomeHeaderLevelingView;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.request.BaseRequestInfo;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.gundam.utils.http.HttpConstants;
import com.zalrezo.gundam.utils.http.HttpUtil;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The games with an auto-play (leveling) solution shown on the home page. The list comes from the
 * server, and from the last answer kept on the device when the server cannot be reached; the
 * games the user opened come first, in the order last left by topAutoPlayGame.
 */
public class GameLevelingManager {

    private static GameLevelingManager instance;

    private List<LevelingGameInfo> mAllGames = new ArrayList<>();

    public static synchronized GameLevelingManager getInstance() {
        if (instance == null) {
            instance = new GameLevelingManager();
        }
        return instance;
    }

    /**
     * Blocks on the network: call it off the main thread. Never null.
     */
    public List<LevelingGameInfo> getAutoPlayGames() {
        SharedPreferences cache = BaseApplication.getInstance().getSharedPreferences(
                SharepreferenConstants.AUTO_PLAY_GAMES_LIST_FILE, Context.MODE_PRIVATE);
        String json = download();
        if (json != null) {
            cache.edit().putString(SharepreferenConstants.AUTO_PLAY_GAMES_LIST_NODE, json).apply();
        } else {
            json = cache.getString(SharepreferenConstants.AUTO_PLAY_GAMES_LIST_NODE, null);
        }
        List<LevelingGameInfo> games = new ArrayList<>();
        ResultWrapper<List<LevelingGameInfo>> result = HttpUtil.dataSwitch(json,
                new TypeToken<ResultWrapper<List<LevelingGameInfo>>>() {
                });
        if (result != null && result.getCode() != null && result.getCode() == 1 && result.getData() != null) {
            games.addAll(result.getData());
        }
        List<String> opened = Arrays.asList(openedPrefs().getString(
                SharepreferenConstants.LEVELING_GAME_OPENED_LIST_NODE, "").split(HomeHeaderLevelingView.TAG_SEPARATOR));
        for (int i = opened.size() - 1; i >= 0; i--) {
            for (LevelingGameInfo game : games) {
                if (TextUtils.equals(game.PackageName, opened.get(i))) {
                    games.remove(game);
                    games.add(0, game);
                    break;
                }
            }
        }
        mAllGames = games;
        return new ArrayList<>(games);
    }

    /**
     * The known leveling game of an app just installed, or null when it is none or already shown.
     */
    public LevelingGameInfo addLocalAppLeveling(List<LevelingGameInfo> shown, String pkgName) {
        for (LevelingGameInfo game : mAllGames) {
            if (TextUtils.equals(game.PackageName, pkgName) && !shown.contains(game)) {
                return game;
            }
        }
        return null;
    }

    /**
     * Moves the game to the top of the list and keeps that order for the next start.
     */
    public void topAutoPlayGame(List<LevelingGameInfo> games, LevelingGameInfo top) {
        games.remove(top);
        games.add(0, top);
        StringBuilder order = new StringBuilder();
        for (LevelingGameInfo game : games) {
            if (order.length() > 0) {
                order.append(HomeHeaderLevelingView.TAG_SEPARATOR);
            }
            order.append(game.PackageName);
        }
        openedPrefs().edit().putString(SharepreferenConstants.LEVELING_GAME_OPENED_LIST_NODE, order.toString()).apply();
    }

    private SharedPreferences openedPrefs() {
        return BaseApplication.getInstance().getSharedPreferences(
                SharepreferenConstants.LEVELING_GAME_OPENED_LIST_FILE, Context.MODE_PRIVATE);
    }

    /**
     * The server's answer, or null when it cannot be had.
     */
    private String download() {
        HttpURLConnection conn = null;
        try {
            String url = HttpConstants.APP_SECOND_URL + "GetLevelingGames?" + new BaseRequestInfo().toPrames();
            conn = (HttpURLConnection) new URL(url).openConnection();
            conn.setConnectTimeout(MyValues.getInstance().TIME_OUT);
            conn.setReadTimeout(MyValues.getInstance().TIME_OUT);
            if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
                return null;
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[4096];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            in.close();
            return out.toString("UTF-8");
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (conn != null) {
                conn.disconnect();
            }
        }
    }
}

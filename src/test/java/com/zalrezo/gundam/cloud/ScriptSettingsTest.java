/*
 * Builds the script settings activity's intent by hand. firstScript fetches the game's first
 * script through CloudHookScriptListModel, and settings() packs it with a
 * CloudHookScriptRequestInfo for the order. The test reads the default values and saves a change
 * through YGJUpdateScriptSetting. It then deletes the device's UI config file, so reopening must
 * load the value from the server. edit() finds the first EditText by a depth-first walk of the
 * view tree.
 */
package com.zalrezo.gundam.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RadioButton;

import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.CloudHookScriptRequestInfo;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.model.CloudHookScriptListModel;
import com.zalrezo.gundam.fengwo.ui.activity.cloud.CloudHookScriptSetDetailActivity;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.utils.MyValues;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;

import org.junit.Test;

import java.io.File;
import java.net.URLDecoder;
import java.util.List;

/** Nothing in the app starts the script settings yet: started with the extras it reads. */
public class ScriptSettingsTest extends CloudTestBase {

    @Test
    public void theScriptsSettingsShowAndAChangedValueIsSavedAndReadBack() throws Exception {
        long uid = login("ivy");
        long orderId = order("YGJCreateOrder", uid, 101, 9001);
        SZScriptInfo script = firstScript(101);
        Activity detail = settings(script, orderId);
        // The defaults come from the script's UI config: 10 in the field, Auto sell checked and
        // the Safe option selected.
        assertEquals("10", edit(detail).getText().toString());
        assertTrue(((CheckBox) viewWithText(detail.getWindow().getDecorView(), "Auto sell")).isChecked());
        assertTrue(((RadioButton) viewWithText(detail.getWindow().getDecorView(), "Safe")).isChecked());
        // the script itself, decoded with the key and IV the server's EncryptKey gives
        assertTrue(new String(ScriptManager.getInstance().getCompiledContent(), "UTF-8").contains("run(\"s-9001\")"));

        edit(detail).setText("25");
        click(detail.getWindow().getDecorView(), "保存");
        waitFor(() -> request("YGJUpdateScriptSetting") != null);
        // The settings are sent as URL-encoded JSON, so the request is decoded before the count is
        // looked for.
        String saved = URLDecoder.decode(request("YGJUpdateScriptSetting"), "UTF-8");
        assertTrue(saved, saved.contains("\"count\":\"25\"") && saved.contains("OrderID=" + orderId));
        // Saving closes the settings screen.
        assertTrue(detail.isFinishing());

        // the device forgets its copy: the value comes back from the server (YGJScriptSetting)
        new File(MyValues.SCRIPT_UICONFIG_PATH).listFiles()[0].delete();
        Activity again = settings(script, orderId);
        assertEquals("25", edit(again).getText().toString());
    }

    /** The game's first script as the script list receives it (game/ScriptList). */
    private SZScriptInfo firstScript(long gameId) throws Exception {
        // A one-element array lets the anonymous listener hand its result back to this method.
        SZScriptInfo[] out = new SZScriptInfo[1];
        new CloudHookScriptListModel().getScriptList(new IUIDataListener() {
            @Override
            @SuppressWarnings("unchecked")
            public void uiDataSuccess(Object o) {
                // The reply wraps the list in a ResultWrapper, and its first entry is taken.
                out[0] = ((ResultWrapper<List<SZScriptInfo>>) o).getData().get(0);
            }

            @Override
            public void uiDataError(VolleyError e) {
            }
        }, gameId, "XTH");
        waitFor(() -> out[0] != null);
        return out[0];
    }

    private Activity settings(SZScriptInfo script, long orderId) throws Exception {
        CloudHookScriptRequestInfo request = new CloudHookScriptRequestInfo();
        request.GameID = 101;
        request.ScriptID = script.ScriptID;
        request.OnlyID = script.OnlyID;
        request.OrderID = String.valueOf(orderId);
        request.fromWhere = 1;
        // The activity reads the script and the request under these two keys, and the game id as a
        // long.
        Intent intent = new Intent(app(), CloudHookScriptSetDetailActivity.class)
                .putExtra("cloudHookScriptDetailSet", script)
                .putExtra("cloudHookScriptDetailSetWeb", request)
                .putExtra("gameId", 101L);
        Activity detail = start(CloudHookScriptSetDetailActivity.class, intent);
        // The Auto sell option appears only once the settings layout has been built from the
        // config.
        waitFor(() -> screen(detail).contains("Auto sell"));
        return detail;
    }

    private static EditText edit(Activity a) {
        return first(a.getWindow().getDecorView());
    }

    private static EditText first(View v) {
        // Depth-first in child order: the first EditText met is returned, or null when the tree
        // has none.
        if (v instanceof EditText) {
            return (EditText) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                EditText e = first(((ViewGroup) v).getChildAt(i));
                if (e != null) {
                    return e;
                }
            }
        }
        return null;
    }
}

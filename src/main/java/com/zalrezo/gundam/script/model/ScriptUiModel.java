/*
 * Builds a vertical layout of Android controls from the script's .ui JSON, keeping each control in
 * mControls under its id in file order. parseUIConfigFile then fills the controls from the saved
 * .uicfg file and afterwards from the server JSON. generateUIConfigFile reads each control back
 * into an id-to-string map, writes that map as UTF-8 JSON to the .uicfg path and returns it. read
 * must run first, because the other two methods only see the controls it built.
 */
package com.zalrezo.gundam.script.model;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.zalrezo.gundam.fengwo.bean.script.ScriptPathInfo;
import com.zalrezo.gundam.script.model.inf.IScriptUiModel;
import com.zalrezo.util.FileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The .ui file is a JSON array of controls, e.g.
 * [{"id":"count","type":"edit","title":"Runs"},{"id":"sell","type":"check","title":"Auto sell"},
 * {"id":"mode","type":"radio","title":"Mode","items":["Fast","Safe"]}].
 * The .uicfg file and the server's settings are a JSON object of id to value, e.g.
 * {"count":"10","sell":"true","mode":"Safe"}.
 */
public class ScriptUiModel implements IScriptUiModel {

    private static class Item {
        String id;
        String type;
        String title;
        List<String> items;
    }

    private final Gson mGson = new Gson();
    private final Context mContext;
    private final ScriptPathInfo mInfo;
    /**
     * Insertion order follows the .ui array, so the written JSON lists ids in control order; a
     * repeated id maps to the last control built for it.
     */
    private final Map<String, View> mControls = new LinkedHashMap<String, View>();
    private String mYGJConfigJson;

    public ScriptUiModel(Context context, ScriptPathInfo info) {
        mContext = context;
        mInfo = info;
    }

    @Override
    public void setYGJConfigJson(String configJson) {
        mYGJConfigJson = configJson;
    }

    @Override
    public LinearLayout read() throws Exception {
        LinearLayout layout = new LinearLayout(mContext);
        layout.setOrientation(LinearLayout.VERTICAL);
        // Drops the controls from an earlier read, so ids point only at the views in the returned
        // layout.
        mControls.clear();
        String ui = mInfo.uiPath == null ? null : FileUtils.readFileContent(mInfo.uiPath);
        // A missing uiPath or an empty file gives an empty layout and no controls, so a later save
        // writes {}.
        if (TextUtils.isEmpty(ui)) {
            return layout;
        }
        for (Item item : mGson.fromJson(ui, Item[].class)) {
            View control;
            // Check boxes show their own title; every other type gets a separate TextView label
            // above it. Any type other than check or radio, including a missing type, becomes an
            // EditText.
            if ("check".equals(item.type)) {
                CheckBox box = new CheckBox(mContext);
                box.setText(item.title);
                control = box;
            } else {
                TextView title = new TextView(mContext);
                title.setText(item.title);
                layout.addView(title);
                if ("radio".equals(item.type)) {
                    RadioGroup group = new RadioGroup(mContext);
                    // A radio item with no items gives an empty group, and its value reads back as
                    // an empty string.
                    if (item.items != null) {
                        for (String text : item.items) {
                            RadioButton button = new RadioButton(mContext);
                            button.setText(text);
                            group.addView(button);
                        }
                    }
                    control = group;
                } else {
                    control = new EditText(mContext);
                }
            }
            layout.addView(control);
            mControls.put(item.id, control);
        }
        return layout;
    }

    @Override
    public void parseUIConfigFile() throws Exception {
        // Order matters: the server JSON is applied last, so it wins. With {"mode":"Fast"} in the
        // file and {"mode":"Safe"} from the server, Safe ends up checked.
        apply(FileUtils.readFileContent(mInfo.uiCfgPath));
        apply(mYGJConfigJson);
    }

    @Override
    public String generateUIConfigFile() throws Exception {
        Map<String, String> values = new LinkedHashMap<String, String>();
        for (Map.Entry<String, View> entry : mControls.entrySet()) {
            values.put(entry.getKey(), getValue(entry.getValue()));
        }
        String json = mGson.toJson(values);
        File file = new File(mInfo.uiCfgPath);
        // Creates the folder of the .uicfg path first, since it may not exist yet; the file itself
        // is overwritten, not appended.
        file.getParentFile().mkdirs();
        FileOutputStream out = new FileOutputStream(file);
        try {
            out.write(json.getBytes("UTF-8"));
        } finally {
            out.close();
        }
        return json;
    }

    private void apply(String json) {
        if (TextUtils.isEmpty(json)) {
            return;
        }
        Map<String, String> values = mGson.fromJson(json, new TypeToken<Map<String, String>>() {
        }.getType());
        // Ids without a control and null values are skipped, so extra keys in either source change
        // nothing.
        for (Map.Entry<String, String> entry : values.entrySet()) {
            View control = mControls.get(entry.getKey());
            if (control != null && entry.getValue() != null) {
                setValue(control, entry.getValue());
            }
        }
    }

    private static String getValue(View control) {
        if (control instanceof CheckBox) {
            return String.valueOf(((CheckBox) control).isChecked());
        }
        if (control instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) control;
            // With nothing checked the id is -1, no view is found, and the value is an empty
            // string.
            View checked = group.findViewById(group.getCheckedRadioButtonId());
            return checked == null ? "" : ((RadioButton) checked).getText().toString();
        }
        // Anything that is not a check box or a radio group is treated as the EditText that read
        // builds.
        return ((EditText) control).getText().toString();
    }

    private static void setValue(View control, String value) {
        if (control instanceof CheckBox) {
            ((CheckBox) control).setChecked(Boolean.parseBoolean(value));
        } else if (control instanceof RadioGroup) {
            RadioGroup group = (RadioGroup) control;
            // Buttons are matched by their shown text; if nothing matches, the group keeps its
            // current state.
            for (int i = 0; i < group.getChildCount(); i++) {
                RadioButton button = (RadioButton) group.getChildAt(i);
                if (value.equals(button.getText().toString())) {
                    button.setChecked(true);
                }
            }
        } else {
            ((EditText) control).setText(value);
        }
    }
}

package com.zalrezo.gundam.script.model;

import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.manager.ScriptManager;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.MD5Util;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

/**
 * Fetches a script's files: ScriptPath is the URL of a zip (the .lc script, its .ui file and the
 * default a.uicfg), unpacked once into SCRIPT_FILE_PATH + MD5(ScriptPath), where
 * ScriptManager.uiFileExist looks. Blocks; call it off the main thread.
 */
public class ScriptFileModel {

    /**
     * Returns the script's folder, ending with a separator, as ScriptManager.setScriptPath takes it.
     */
    public static String download(SZScriptInfo info) throws IOException {
        String name = MD5Util.MD5(info.ScriptPath);
        String root = MyValues.SCRIPT_FILE_PATH + name + File.separatorChar;
        if (ScriptManager.getInstance().uiFileExist(info)) {
            return root;
        }
        File temp = new File(MyValues.SCRIPT_ZIP_PATH + name);
        temp.mkdirs();
        HttpURLConnection conn = (HttpURLConnection) new URL(info.ScriptPath).openConnection();
        conn.setConnectTimeout(MyValues.getInstance().TIME_OUT);
        conn.setReadTimeout(MyValues.getInstance().TIME_OUT);
        if (conn.getResponseCode() != HttpURLConnection.HTTP_OK) {
            conn.disconnect();
            throw new IOException("script download failed: " + conn.getResponseCode());
        }
        ZipInputStream zip = new ZipInputStream(conn.getInputStream());
        try {
            byte[] buf = new byte[8192];
            ZipEntry entry;
            while ((entry = zip.getNextEntry()) != null) {
                if (entry.isDirectory()) {
                    continue;
                }
                OutputStream out = new FileOutputStream(new File(temp, new File(entry.getName()).getName()));
                try {
                    int n;
                    while ((n = zip.read(buf)) != -1) {
                        out.write(buf, 0, n);
                    }
                } finally {
                    out.close();
                }
            }
        } finally {
            zip.close();
            conn.disconnect();
        }
        new File(MyValues.SCRIPT_FILE_PATH).mkdirs();
        if (!temp.renameTo(new File(root))) {
            throw new IOException("cannot move script files to " + root);
        }
        return root;
    }
}

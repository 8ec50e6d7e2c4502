/*
 * Locates a script's files on disk, decrypts its compiled content and builds its UI from it.
 * setScriptPath must run first: it fills the shared ScriptPathInfo with the file paths found by
 * extension and resolves a per-script UI config file. decodeScript then reads the .lc file and
 * stores the plain bytes in that info, optionally decrypting them with a key list. decodeUi and
 * decpdeUi pass the same info to a script model that builds a LinearLayout, and saveUIConfig
 * reuses that model to write the config again.
 */
package com.zalrezo.gundam.manager;

import android.content.Context;
import android.util.Log;
import android.widget.LinearLayout;

import com.zalrezo.cjfileencrypt.FileEncryptJni;
import com.zalrezo.gundam.application.BaseApplication;
import com.zalrezo.gundam.fengwo.bean.SZScriptInfo;
import com.zalrezo.gundam.fengwo.bean.script.ScriptPathInfo;
import com.zalrezo.gundam.manager.ydl.YDLManager;
import com.zalrezo.gundam.script.model.ScriptModelDispatch;
import com.zalrezo.gundam.script.model.inf.IScriptUiModel;
import com.zalrezo.gundam.utils.CLog;
import com.zalrezo.gundam.utils.DesUtils;
import com.zalrezo.gundam.utils.MyValues;
import com.zalrezo.util.DateUtil;
import com.zalrezo.util.FileUtils;
import com.zalrezo.util.MD5Util;
import com.zalrezo.util.StringUtil;

import java.io.File;
import java.io.FileInputStream;

/**
 * 脚本的解析与处理Manager
 */
public class ScriptManager {

	private static ScriptManager manager;

	private ScriptPathInfo mInfo;

	public volatile boolean isUip = false;

	private ScriptManager() {
	}

	/**
	 * Uses double-checked locking, so only the first callers synchronize and at most one instance
	 * is created.
	 */
	public static ScriptManager getInstance() {
		if (manager == null) {
			synchronized (ScriptManager.class) {
				if (manager == null) {
					manager = new ScriptManager();
				}
			}
		}
		return manager;
	}

	public void init() {
		initScriptCallBack();
	}

	private void initScriptCallBack() {
		Log.i("ScriptManager", "调用了");
	}

	/**
	 * 设置脚本路径与uicfg文件路径
	 * 
	 * @param rootPath
	 *            脚本路径，不包含文件名
	 */
	public void setScriptPath(String rootPath, String onlyID)
			throws RuntimeException {
		// rootPath is joined to names without a separator, so it must end with one. If two files
		// share an extension, the one listed last wins.
		File rootFile = new File(rootPath);
		mInfo = new ScriptPathInfo();

		if (rootFile.exists()) {
			String[] childeFiles = rootFile.list();
			for (String childeFile : childeFiles) {
				if (childeFile.endsWith(".lc")) {
					mInfo.lc_path = rootPath + childeFile;
				} else if (childeFile.endsWith(".atc")) {
					mInfo.atc_Path = rootPath + childeFile;
				} else if (childeFile.endsWith(".ui")) {
					mInfo.uiPath = rootPath + childeFile;
				} else if (childeFile.endsWith(".uicfg")) {
					mInfo.uiCfgPath = rootPath + childeFile;
				} else if (childeFile.endsWith(".rtd")) {
					mInfo.rtd_path = rootPath + childeFile;
				} else if (childeFile.endsWith(".uip")) {
					mInfo.uipPath = rootPath + childeFile;
				}
			}
		}

		// 如果没有uicfg文件，用默认的
		if (mInfo.uiCfgPath == null || mInfo.uiCfgPath.equals("")) {
			// When the directory is missing or has no .uicfg file, this falls back to a.uicfg in
			// rootPath even if that file does not exist.
			mInfo.uiCfgPath = rootPath + "a.uicfg";
		}

		if (!StringUtil.isEmpty(onlyID)) {
			mInfo.uiCfgPath = setUiConfig(rootPath, onlyID);
		}
	}

	/**
	 * 设置Ui配置文件路径
	 * 
	 * @param onlyID
	 *            脚本唯一标识,配置文件路径是通过onlyID md5的
	 */
	private String setUiConfig(String rootPath, String onlyID) {
		// Each script gets its own config file, named by the MD5 of onlyID, so user edits survive
		// a script update in rootPath.
		String UiPath = MyValues.SCRIPT_UICONFIG_PATH + MD5Util.MD5(onlyID)
				+ ".uicfg";
		CLog.i(YDLManager.class.getSimpleName(), "setUiConfig --- " + UiPath
				+ " === 1");
		// 替代配置
		String UiConfig = rootPath + "a.uicfg";
		// A missing per-script config is seeded by copying rootPath's a.uicfg. The path is
		// returned even when neither file exists.
		if (!FileUtils.isFileExits(UiPath)) {
			CLog.i(YDLManager.class.getSimpleName(), "setUiConfig --- " + UiPath
					+ " === 2");
			if (FileUtils.isFileExits(UiConfig)) {
				CLog.i(YDLManager.class.getSimpleName(), "setUiConfig --- "
						+ UiPath + " === 3");
				FileUtils.createDir(MyValues.SCRIPT_UICONFIG_PATH);
				FileUtils.copyFile(UiConfig, UiPath);
			}
		}

		return UiPath;
	}

	/**
	 * Guards against starting a second decode while one is running. It is cleared in a finally
	 * block, so a failed decode does not block later calls.
	 */
	private boolean decodeSciptIng;

	/**
	 * 解析脚本,必须要在setScriptPath之后调用
	 * 
	 * @param context
	 * @param configJson
	 * @return
	 * @throws Exception
	 */
	public LinearLayout decodeUi(Context context, String configJson)
			throws Exception {
		// Keeps the model in the field, so saveUIConfig can regenerate the config from the same
		// parsed script later.
		model = ScriptModelDispatch.getScriptModel(context, mInfo);
		model.setYGJConfigJson(configJson);
		long time = System.currentTimeMillis();

		LinearLayout layout = model.read();
		model.parseUIConfigFile();
		model.generateUIConfigFile();
		
		Log.i("ScriptUIPresenter",
				"generateUIConfigFile" + DateUtil.testDate(time));

		// An empty layout is returned as null, so callers can treat "no controls" the same as "no
		// UI".
		if (layout.getChildCount() <= 0) {
			layout = null;
		}

		return layout;
	}

	private IScriptUiModel model;

	public LinearLayout decpdeUi(Context context) throws Exception {
		model = ScriptModelDispatch.getScriptModel(context, mInfo);
		long time = System.currentTimeMillis();

		LinearLayout layout = model.read();
		model.parseUIConfigFile();
		model.generateUIConfigFile();

		if (layout.getChildCount() <= 0) {
			layout = null;
		}

		return layout;
	}

	/**
	 * 解密脚本,必须要在setScriptPath之后调用
	 */

	public void decodeScript(String scriptPath, int isEncrypt,
			String encryptKey) throws RuntimeException {
		CLog.i(ScriptManager.class.getSimpleName(), "decodeScript ---- 1");
		// Returns quietly when setScriptPath has not run or no .lc file was found. compiledContent
		// then keeps its earlier value.
		if (mInfo == null) {
			CLog.i(ScriptManager.class.getSimpleName(), "decodeScript ---- 2");
			return;
		}
		if (!FileUtils.isFileExits(mInfo.lc_path)) {
			CLog.i(ScriptManager.class.getSimpleName(), "decodeScript ---- 3");
			return;
		}

		if (!decodeSciptIng) {
			CLog.i(ScriptManager.class.getSimpleName(), "decodeScript ---- 4");
			decodeSciptIng = true;
			try {
				CLog.i(ScriptManager.class.getSimpleName(),
						"decodeScript ---- 5");

				decodeScript(isEncrypt, encryptKey);
			} catch (Exception e) {
				e.printStackTrace();
				CLog.i(ScriptManager.class.getSimpleName(),
						"decodeScript ---- 6");
				// The original exception is printed but not attached, so callers only see a bare
				// RuntimeException.
				throw new RuntimeException();
			} finally {
				CLog.i(ScriptManager.class.getSimpleName(),
						"decodeScript ---- 7");
				decodeSciptIng = false;
			}
		}
	}

	private void decodeScript(int isEncrypt, String encryptKey)
			throws Exception {
		FileInputStream fis = new FileInputStream(mInfo.lc_path);
		// The whole file is read in one call, into a buffer sized by available().
		byte[] fBuf = new byte[fis.available()];
		fis.read(fBuf);
		fis.close();

		// 是否是新文件解密
		if (isEncrypt == 0 || StringUtil.isEmpty(encryptKey)) {
			mInfo.compiledContent = fBuf;
			return;
		} else {
			// The DES-decoded key is a comma-separated list of decimal numbers. Entries 0 to 7
			// become the key and entries 8 to 15 become the IV, each cast to a byte. For example,
			// "200" becomes -56. More than 16 entries throw ArrayIndexOutOfBoundsException. With
			// fewer than 16, the remaining bytes stay at their default.
			String newEncryptKey = DesUtils.decode(encryptKey,
					BaseApplication.getInstance());
			String[] keyStrArry = newEncryptKey.split(",");
			byte[] keyIv = new byte[8];
			byte[] key = new byte[8];
			for (int i = 0; i < keyStrArry.length; i++) {
				if (i <= 7) {
					key[i] = (byte) Integer.parseInt(keyStrArry[i]);
				} else if (i > 7) {
					keyIv[i - 8] = (byte) Integer.parseInt(keyStrArry[i]);
				}
			}

			mInfo.compiledContent = FileEncryptJni.getInstance().FileDecode(fBuf,
					keyIv, key, BaseApplication.getInstance());
		}
	}

	public String saveUIConfig() {
		CLog.i(YDLManager.class.getSimpleName(),
				"ScriptManager ==== saveUIConfig");
		if (model != null) {
			try {
				// Returns null when no decodeUi or decpdeUi call has set a model, or when
				// generation throws.
				return model.generateUIConfigFile();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return null;
	}

	public boolean isScriptDecodeed() {
		// True only after decodeScript has stored non-empty content.
		return (mInfo != null && mInfo.compiledContent != null && mInfo.compiledContent.length != 0);
	}

	public boolean uiFileExist(SZScriptInfo scriptInfo) {
		// The script's directory name is the MD5 of its ScriptPath, so this checks whether that
		// script was ever unpacked.
		String dir_path = MyValues.SCRIPT_FILE_PATH
				+ MD5Util.MD5(scriptInfo.ScriptPath) + File.separatorChar;
		File dir = new File(dir_path);
		return dir.exists();
	}

	public String getLcFilePath() {
		return mInfo == null ? null : mInfo.lc_path;
	}

	public byte[] getCompiledContent() {
		return mInfo == null ? null : mInfo.compiledContent;
	}

	public boolean isExistLcFile() {
		return mInfo != null && FileUtils.isFileExits(mInfo.lc_path);
	}

	public boolean isExistUIPFile() {
		return mInfo != null && FileUtils.isFileExits(mInfo.uipPath);
	}

}

/*
 * Checks three core paths against the test server: decoding an answer whose data is tied to a
 * client UUID, IndexListModel fetching and parsing one article page, and LoginManager restoring a
 * stored login once its in-memory instance is dropped. Each test drives the app code directly,
 * with no screen, and waits with waitFor, which runs the main looper until the request threads
 * have answered.
 */
package com.zalrezo.gundam;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.google.gson.reflect.TypeToken;
import com.kaopu.core.basecontent.http.inf.IUIDataListener;
import com.android.volley.VolleyError;
import com.zalrezo.gundam.fengwo.bean.ArticleListResultInfo;
import com.zalrezo.gundam.fengwo.model.IndexListModel;
import com.zalrezo.gundam.manager.LoginManager;
import com.zalrezo.gundam.model.ResultWrapper;
import com.zalrezo.gundam.model.UserInfo;
import com.zalrezo.gundam.utils.UUIDManager;
import com.zalrezo.gundam.utils.http.HttpUtil;

import org.junit.Test;

import java.util.UUID;
import java.util.concurrent.atomic.AtomicReference;

/** The app's core: the protocol's encrypted data, a model against the server, the stored login. */
public class CoreTest extends AppTestBase {

    @Test
    public void encryptedDataIsReadOnlyForAUuidThisClientIssued() throws Exception {
        login("coreuser", "secret1");
        // The uuid value is left off the prefix so the same request can be sent once with this
        // client's UUID and once with a foreign one.
        String url = "http://app.appserver.example/api/UserInfo?UserID=" + LoginManager.getInstance().getUid() + "&uuid=";
        TypeToken<UserInfo> type = new TypeToken<UserInfo>() {
        };

        // With the UUID that UUIDManager generates, dataDecode gives back a UserInfo whose name is
        // the one registered by login above.
        ResultWrapper<Object> mine = HttpUtil.dataDecode(http(url + UUIDManager.getInstance().generateUUID(), null), type);
        assertEquals("coreuser", ((UserInfo) mine.getData()).getUserName());

        // With a random UUID the data comes back null while code and msg are still read as usual,
        // so only the data part depends on the UUID.
        ResultWrapper<Object> other = HttpUtil.dataDecode(http(url + UUID.randomUUID(), null), type);
        assertNull(other.getData());
        assertEquals(1, (int) other.getCode());
        assertEquals("成功", other.getMsg());
    }

    @Test
    public void articleListModelAsksForAPageAndParsesIt() throws Exception {
        AtomicReference<Object> answer = new AtomicReference<>();
        // Both callbacks store into the same reference, so waitFor ends on an error too; a
        // VolleyError then fails the cast below rather than timing out. The last argument asks for
        // page 2.
        new IndexListModel(null, null).getArticleList(new IUIDataListener() {
            @Override
            public void uiDataSuccess(Object o) {
                answer.set(o);
            }

            @Override
            public void uiDataError(VolleyError e) {
                answer.set(e);
            }
        }, 2);
        waitFor(() -> answer.get() != null);

        @SuppressWarnings("unchecked")
        ArticleListResultInfo page = ((ResultWrapper<ArticleListResultInfo>) answer.get()).getData();
        // The server is expected to answer page 2 as the last page (flag 1) with two rows.
        assertEquals(2, page.Pages.getCurrentPage());
        assertEquals(1, page.Pages.getIsLastPage());
        assertEquals(2, page.rData.size());
    }

    @Test
    public void loginIsKeptAcrossARestart() throws Exception {
        login("keepme", "secret2");
        long uid = LoginManager.getInstance().getUid();

        // Nulls LoginManager's static instance, so the next getInstance() builds a new manager
        // that can only know the user from the stored login.
        restartLogin();

        assertTrue(LoginManager.getInstance().isLogin());
        assertEquals(uid, LoginManager.getInstance().getUid());
        assertEquals("keepme", LoginManager.getInstance().getUserName());
    }
}

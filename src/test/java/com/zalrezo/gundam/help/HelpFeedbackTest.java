/*
 * Drives the help centre and feedback screens through their IntentUtil launchers and checks what
 * they show and what they request from the test server. Each test starts a bare host Activity,
 * calls the IntentUtil method on it and takes the launched screen from startNext, then waits for
 * the asynchronous loading before asserting. The help tests read the WebView's last
 * loadDataWithBaseURL call through its Robolectric shadow. The feedback tests read the server's
 * recorded request URLs and the latest toast, and actionBarText searches the action bar's custom
 * view for a label to tap.
 */
package com.zalrezo.gundam.help;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.activity.FeedbackActivity;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** The help centre and feedback. */
public class HelpFeedbackTest extends AppTestBase {

    @Test
    public void helpCentreShowsTheFaqAndItsFeedbackButtonOpensFeedback() throws Exception {
        // A plain Activity is enough as the host because it only needs to launch the help screen,
        // which the test then takes from startNext.
        Activity host = start(Activity.class, null);
        IntentUtil.toHelpCenterActivity(host);
        Activity help = startNext(host);
        WebView web = help.findViewById(R.id.helpWebView);
        // The HTML arrives asynchronously, so the test waits until loadDataWithBaseURL has been
        // called at least once before it reads the data.
        waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);

        assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("Pick a game, choose a script"));
        assertEquals(View.VISIBLE, web.getVisibility());
        // The URL is matched by prefix so that any query parameters on the CommonProblem request
        // are accepted.
        assertTrue(server.requests().stream().anyMatch(u -> u.startsWith("http://api.example/app/CommonProblem?")));

        actionBarText(help, "反馈").performClick();
        assertEquals(FeedbackActivity.class, startNext(help).getClass());
    }

    @Test
    public void helpCentreShowsFailureWhenTheServerCannotAnswer() throws Exception {
        // When the server cannot answer, the screen must hide the WebView and show its retry text
        // instead.
        serverCannotAnswer();
        Activity host = start(Activity.class, null);
        IntentUtil.toHelpCenterActivity(host);
        Activity help = startNext(host);
        WebView web = help.findViewById(R.id.helpWebView);
        waitFor(() -> texts(help.getWindow().getDecorView()).contains("加载失败，点击重试"));

        assertEquals(View.GONE, web.getVisibility());
        // A null here means loadDataWithBaseURL was never called, so no page of any kind was
        // loaded.
        assertEquals(null, shadowOf(web).getLastLoadDataWithBaseURL());
    }

    @Test
    public void feedbackSendsTheTypedTextAndShowsTheAnswer() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toFeedbackActivity(host);
        Activity feedback = startNext(host);
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("Scripts stop at night");
        feedback.findViewById(R.id.feedbackSend).performClick();
        TextView result = feedback.findViewById(R.id.feedbackResult);
        // Sending is asynchronous, and the result view stays empty until an answer comes back.
        waitFor(() -> result.getText().length() > 0);

        assertEquals("成功", result.getText().toString());
        // The typed text must travel form-encoded in the query, so "Scripts stop at night" has to
        // appear as content=Scripts+stop+at+night.
        assertTrue(server.requests().stream().anyMatch(u -> u.startsWith("http://")
                && u.contains("/app/FeedBack?") && u.contains("content=Scripts+stop+at+night")));
    }

    @Test
    public void emptyFeedbackIsRefused() throws Exception {
        Activity host = start(Activity.class, null);
        IntentUtil.toFeedbackActivity(host);
        Activity feedback = startNext(host);
        ((EditText) feedback.findViewById(R.id.feedbackContent)).setText("   ");
        feedback.findViewById(R.id.feedbackSend).performClick();
        // A refusal gives no response to wait for, so half a second is run to let any stray
        // request be recorded before the negative check.
        runFor(500);

        assertEquals("请输入反馈内容", ShadowToast.getTextOfLatestToast());
        assertFalse(server.requests().stream().anyMatch(u -> u.contains("/FeedBack?")));
    }

    /** The action bar's item showing the text. */
    private static View actionBarText(Activity activity, String text) {
        return find((ViewGroup) activity.getActionBar().getCustomView(), text);
    }

    private static View find(ViewGroup group, String text) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            // contentEquals compares the label's characters, so it matches whether or not the
            // TextView holds a plain String.
            if (child instanceof TextView && text.contentEquals(((TextView) child).getText())) {
                return child;
            }
            if (child instanceof ViewGroup && find((ViewGroup) child, text) != null) {
                return find((ViewGroup) child, text);
            }
        }
        // Reaching this line means no child of this group matched, and the error names the text
        // that was looked for.
        throw new AssertionError("no " + text);
    }
}

/*
 * Installs packages through Robolectric's package manager, opens the assistant tools list, and
 * compares the list's full text. In that text, section letters and app labels alternate line by
 * line. install() sets only the package name, the non-localized label and the flags.
 */
package com.zalrezo.gundam.tools;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.widget.ListView;

import com.zalrezo.gundam.AppTestBase;
import com.zalrezo.gundam.R;
import com.zalrezo.gundam.utils.IntentUtil;

import org.junit.Test;

/** The assistant tools list the installed third-party apps by letter. */
public class AssistantLibTest extends AppTestBase {

    @Test
    public void listsInstalledAppsGroupedByPinyinLetter() throws Exception {
        install("com.example.zebra", "Zebra Notes", 0);
        install("com.example.iqiyi", "爱奇艺", 0);
        // A package flagged FLAG_SYSTEM must be left out, so only two rows are waited for.
        install("com.example.settings", "Settings", ApplicationInfo.FLAG_SYSTEM);
        Activity host = start(Activity.class, null);
        IntentUtil.toAssistantLibActivity(host);
        Activity lib = startNext(host);
        ListView list = lib.findViewById(R.id.assistantLibList);
        // Waits for the adapter to reach the expected count, then runs the looper a little more
        // before the row text is read.
        waitFor(() -> list.getAdapter().getCount() == 2);
        runFor(100);

        // 爱奇艺 lands under A by its pinyin, ahead of Zebra Notes under Z. Labels are therefore
        // grouped by the first letter of their pinyin and not by their raw characters.
        assertEquals("A\n爱奇艺\nZ\nZebra Notes\n", texts(list));
    }

    @Test
    public void appsWithoutALetterKeepTheirOrderUnderHash() throws Exception {
        install("com.example.one", "1Password", 0);
        install("com.example.two", "2048", 0);
        install("com.example.zebra", "Zebra Notes", 0);
        Activity host = start(Activity.class, null);
        IntentUtil.toAssistantLibActivity(host);
        Activity lib = startNext(host);
        ListView list = lib.findViewById(R.id.assistantLibList);
        waitFor(() -> list.getAdapter().getCount() == 3);
        runFor(100);

        // Labels that start with a digit go into a # section placed after the letters. Inside it,
        // 1Password stays before 2048.
        assertEquals("Z\nZebra Notes\n#\n1Password\n2048\n", texts(list));
    }

    private void install(String packageName, String label, int flags) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        info.applicationInfo.nonLocalizedLabel = label;
        info.applicationInfo.flags = flags;
        shadowOf(app().getPackageManager()).installPackage(info);
    }
}

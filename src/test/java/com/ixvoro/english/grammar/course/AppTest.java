/*
 * Robolectric tests that build each screen through its lifecycle, click its views, and inspect the
 * intent it starts instead of following the navigation. When the content of the next screen
 * matters, the test starts that screen by hand from the captured intent. Helpers build activities,
 * make chapter intents, read list row labels and take the next started intent.
 */
package com.ixvoro.english.grammar.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.ConnectivityManager;
import android.os.Bundle;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvoro.english.grammar.course.Details.ChapterCategory;
import com.ixvoro.english.grammar.course.FirstPage.HomePage;
import com.ixvoro.english.grammar.course.FirstPage.MainActivity;
import com.ixvoro.english.grammar.course.PrivacyPolicy.PrivacyPolicy;
import com.ixvoro.english.grammar.course.WebView.Display_Web;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.fakes.RoboMenuItem;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Drives the app's screens from the launcher, the way a person would. */
@RunWith(RobolectricTestRunner.class)
public class AppTest
{
    /**
     * The Robolectric application the screens run in. Its package manager, strings and database
     * path are queried directly.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    /**
     * setup runs create, start, post-create, resume and visible, so views are laid out and shown
     * before a test touches them.
     */
    private static <T extends Activity> T start(Class<T> screen, Intent intent)
    {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static Intent chapter(String id, String name)
    {
        // Builds extras in the form ChapterCategory reads: ID and Name, both as strings.
        return new Intent().putExtra("ID", id).putExtra("Name", name);
    }

    /**
     * Collects the tv_label text of each row the RecyclerView has attached as a child. Rows that
     * are not laid out are not read.
     */
    private static List<String> labels(Activity activity, int recyclerId)
    {
        RecyclerView list = activity.findViewById(recyclerId);
        List<String> labels = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++)
            labels.add(((TextView) list.getChildAt(i).findViewById(R.id.tv_label)).getText().toString());
        return labels;
    }

    private Intent next(Activity activity)
    {
        // Removes and returns the oldest intent this activity started. A later call gives the next
        // intent, or null once none are left.
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void launcherOpensHomePageWithItsButtonsAndBanner() throws Exception
    {
        // Resolves the launcher entry from the manifest as the system would, instead of naming
        // HomePage, so the test also checks which screen is declared as the launcher.
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        List<ResolveInfo> found = app.getPackageManager().queryIntentActivities(launch, 0);
        assertEquals(1, found.size());
        // Loads the class by its manifest name so that start can build it.
        Class<? extends Activity> screen = Class.forName(found.get(0).activityInfo.name).asSubclass(Activity.class);
        Activity home = start(screen, launch);

        assertTrue(home instanceof HomePage);
        // isShown holds only if the view and every one of its ancestors are visible.
        for (int id : new int[]{R.id.btn_homepage, R.id.btn_privacypolicy, R.id.btn_exit, R.id.adView})
            assertTrue(home.findViewById(id).isShown());
    }

    @Test
    public void chaptersButtonOpensChapterList()
    {
        HomePage home = start(HomePage.class, null);
        home.findViewById(R.id.btn_homepage).performClick();
        // Only the target class is checked here; MainActivity itself is never started.
        assertEquals(MainActivity.class.getName(), next(home).getComponent().getClassName());
    }

    @Test
    public void privacyPolicyButtonOpensThePolicy()
    {
        HomePage home = start(HomePage.class, null);
        home.findViewById(R.id.btn_privacypolicy).performClick();
        // Starts the policy screen from the intent the button produced, so any extras on that
        // intent reach it.
        Activity policy = start(PrivacyPolicy.class, next(home));
        assertEquals(app.getString(R.string.privacy_policy_text),
                ((TextView) policy.findViewById(R.id.tv_privacy_policy)).getText().toString());
    }

    @Test
    public void exitButtonClosesTheScreen()
    {
        HomePage home = start(HomePage.class, null);
        home.findViewById(R.id.btn_exit).performClick();
        // isFinishing becomes true once finish has been called on the activity.
        assertTrue(home.isFinishing());
    }

    @Test
    public void chapterListShowsEveryChapterInTableOrder()
    {
        MainActivity list = start(MainActivity.class, null);
        // Starting the list must leave the copied database file at the app's database path.
        assertTrue(app.getDatabasePath("grammar.sqlite").exists());
        // The labels must match the table's row order, not a sorted order.
        assertEquals(Arrays.asList("Tenses", "Articles", "Pronouns"), labels(list, R.id.recycler_view));
    }

    @Test
    public void chapterListWithoutNetworkShowsDialogWhoseOkCloses()
    {
        // Removing the active network makes isNetworkAvailable return false, which sends the list
        // down its offline path.
        shadowOf(app.getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(null);
        MainActivity list = start(MainActivity.class, null);
        assertEquals(0, ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildCount());

        // The message and title must come from the CheckConn and InConn string resources.
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals(app.getString(R.string.CheckConn),
                ((TextView) dialog.findViewById(android.R.id.message)).getText().toString());
        assertEquals(app.getString(R.string.InConn),
                ((TextView) dialog.findViewById(R.id.alertTitle)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks waiting on the main looper, so the button's click handling finishes
        // before the check.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(list.isFinishing());
    }

    @Test
    public void chapterTapOpensItsCategories()
    {
        MainActivity list = start(MainActivity.class, null);
        ((RecyclerView) list.findViewById(R.id.recycler_view)).getChildAt(1).performClick();
        // Row index 1 is the second chapter, Articles. Its intent carries ID 2 and the name, both
        // as strings.
        Intent opened = next(list);
        assertEquals(ChapterCategory.class.getName(), opened.getComponent().getClassName());
        assertEquals("2", opened.getStringExtra("ID"));
        assertEquals("Articles", opened.getStringExtra("Name"));
    }

    @Test
    public void shareButtonOffersTheStoreLink()
    {
        MainActivity list = start(MainActivity.class, null);
        list.findViewById(R.id.float_btn).performClick();
        // The share button wraps its send intent in a chooser; the send intent itself is the
        // chooser's EXTRA_INTENT.
        Intent chooser = next(list);
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent share = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals("text/plain", share.getType());
        String name = app.getString(R.string.app_name);
        // Only the app-name prefixes and the store-link suffix are fixed, so the wording between
        // them can change.
        assertTrue(share.getStringExtra(Intent.EXTRA_SUBJECT).startsWith(name));
        String text = share.getStringExtra(Intent.EXTRA_TEXT);
        assertTrue(text.startsWith(name));
        assertTrue(text.endsWith("https://play.google.com/store/apps/details?id=com.ixvoro.english.grammar.course"));
    }

    @Test
    public void chapterCategoryListsOnlyItsOwnSubCategories()
    {
        // ID selects which subcategories load, and Name becomes the toolbar title.
        AppCompatActivity category = start(ChapterCategory.class, chapter("2", "Articles"));
        assertEquals("Articles", category.getSupportActionBar().getTitle().toString());
        // Articles, ID 2, has exactly these two subcategories; rows from any other chapter must
        // not appear.
        assertEquals(Arrays.asList("A and An", "The"), labels(category, R.id.my_recycler_view));
    }

    @Test
    public void subCategoryTapOpensLessonAndClosesList()
    {
        ChapterCategory category = start(ChapterCategory.class, chapter("2", "Articles"));
        ((RecyclerView) category.findViewById(R.id.my_recycler_view)).getChildAt(1).performClick();
        // Tapping The sends its own ID 5, its chapter 2, and its file and folder. It also sends
        // the chapter's ID and name as BackID and BackName for the way back.
        Bundle extras = next(category).getExtras();
        assertEquals("5", extras.getString("ID"));
        assertEquals("2", extras.getString("ChapterID"));
        assertEquals("The", extras.getString("CategoryName"));
        assertEquals("the.html", extras.getString("FileName"));
        assertEquals("articles", extras.getString("FolderName"));
        assertEquals("2", extras.getString("BackID"));
        assertEquals("Articles", extras.getString("BackName"));
        // The list finishes itself after opening a lesson, which is why Display_Web must rebuild
        // it.
        assertTrue(category.isFinishing());
    }

    @Test
    public void chapterCategoryUpAndBackReturnToChapterList()
    {
        ChapterCategory up = start(ChapterCategory.class, chapter("1", "Tenses"));
        // Calls the handler directly with a home item, as the toolbar's up arrow would.
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        ChapterCategory back = start(ChapterCategory.class, chapter("1", "Tenses"));
        back.onBackPressed();
        // Both routes must behave the same way: start MainActivity and finish.
        for (ChapterCategory category : Arrays.asList(up, back))
        {
            assertEquals(MainActivity.class.getName(), next(category).getComponent().getClassName());
            assertTrue(category.isFinishing());
        }
    }

    private Display_Web lesson()
    {
        // Uses the extras the tap on The in Articles produces. Name is empty because Display_Web
        // does not read it.
        return start(Display_Web.class, chapter("5", "").putExtra("ChapterID", "2").putExtra("CategoryName", "The")
                .putExtra("FileName", "the.html").putExtra("FolderName", "articles")
                .putExtra("BackID", "2").putExtra("BackName", "Articles"));
    }

    @Test
    public void lessonShowsItsAssetPageUnderItsName()
    {
        Display_Web lesson = lesson();
        assertEquals("The", lesson.getSupportActionBar().getTitle().toString());
        WebView page = lesson.findViewById(R.id.web_view);
        // The URL joins the asset root, FolderName and FileName.
        assertEquals("file:///android_asset/articles/the.html", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void lessonUpAndBackRebuildChapterCategory()
    {
        Display_Web up = lesson();
        up.onOptionsItemSelected(new RoboMenuItem(android.R.id.home));
        Display_Web back = lesson();
        back.onBackPressed();
        for (Display_Web lesson : Arrays.asList(up, back))
        {
            // The return target comes from BackID and BackName, which become ChapterCategory's ID
            // and Name.
            Intent opened = next(lesson);
            assertEquals(ChapterCategory.class.getName(), opened.getComponent().getClassName());
            assertEquals("2", opened.getStringExtra("ID"));
            assertEquals("Articles", opened.getStringExtra("Name"));
            assertTrue(lesson.isFinishing());
        }
    }
}

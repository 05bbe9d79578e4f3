/*
 * Robolectric tests of DataBaseHelper against the database it copies in before each test. They
 * cover looking up a row by ID and folder, writing its DOWNLOAD_CHECK value, and keeping that copy
 * when createDataBase runs again. They also check that every subcategory has a matching asset
 * file.
 */
package com.ixvoro.english.grammar.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.database.Cursor;

import com.ixvoro.english.grammar.course.Database.DataBaseHelper;
import com.ixvoro.english.grammar.course.Model.Category_Details;
import com.ixvoro.english.grammar.course.Model.Category_Model;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The prebuilt database as the helper copies and serves it. */
@RunWith(RobolectricTestRunner.class)
public class DataBaseHelperTest
{
    private final Application app = RuntimeEnvironment.getApplication();
    private DataBaseHelper helper;

    @Before
    public void copyDatabase() throws Exception
    {
        // createDataBase runs before every test, so each query has the copied file to read.
        helper = new DataBaseHelper(app);
        helper.createDataBase();
    }

    /**
     * Reads DOWNLOAD_CHECK straight from the cursor getSongByID returns, which relies on that
     * cursor already being on the row, and then closes it.
     */
    private String downloadCheck(int id, String folder)
    {
        Cursor song = helper.getSongByID(id, folder);
        String check = song.getString(song.getColumnIndexOrThrow("DOWNLOAD_CHECK"));
        song.close();
        return check;
    }

    @Test
    public void songRowIsFoundByIdAndFolderAndItsDownloadCheckWritten()
    {
        assertEquals("0", downloadCheck(5, "articles"));
        // An ID paired with a folder it does not belong to gives null, not an empty cursor.
        assertNull(helper.getSongByID(5, "tenses"));

        helper.getSongByID(5, "articles").close();
        helper.UpdateDownloadCheck(5, "articles", "1");
        assertEquals("1", downloadCheck(5, "articles"));
        // The update reaches only row 5; row 4 in the same folder keeps 0.
        assertEquals("0", downloadCheck(4, "articles"));
    }

    @Test
    public void laterLaunchKeepsTheCopyOnTheDevice() throws Exception
    {
        helper.getSongByID(1, "tenses").close();
        helper.UpdateDownloadCheck(1, "tenses", "1");
        // A second helper's createDataBase must leave the existing file in place, otherwise the
        // written value would be lost.
        new DataBaseHelper(app).createDataBase();
        assertEquals("1", downloadCheck(1, "tenses"));
    }

    @Test
    public void everySubCategoryHasItsLessonInAssets() throws Exception
    {
        for (Category_Model chapter : helper.getAllChapters())
            for (Category_Details lesson : helper.getAllSubCategory(chapter.getID()))
                app.getAssets().open(lesson.getFolderName() + "/" + lesson.getFileName()).close();
    }
}

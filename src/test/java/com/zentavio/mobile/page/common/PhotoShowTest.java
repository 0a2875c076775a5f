/*
 * Stores three NodeFile entries in AppPreferences, opens PhotoShowActivity at position 1, and
 * checks that the title shows the one-based page number over the total. Moving the pager updates
 * the title.
 */
package com.zentavio.mobile.page.common;

import static com.zentavio.mobile.page.common.CommonPagesTest.start;
import static org.junit.Assert.assertEquals;

import android.content.Intent;

import com.zentavio.mobile.domain.NodeFile;

import app.storage.AppPreferences;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** A post's images in a pager, titled n/total. */
@RunWith(RobolectricTestRunner.class)
public class PhotoShowTest {

    @Test
    public void photoShow() {
        List<NodeFile> files = new ArrayList<>();
        for (String key : new String[]{"a.png", "b.png", "c.png"}) {
            NodeFile file = new NodeFile();
            file.file_url = key;
            files.add(file);
        }
        // init has to run before getInstance so the files can be stored.
        AppPreferences.init(RuntimeEnvironment.getApplication());
        AppPreferences.getInstance().setNodeFiles(files);
        PhotoShowActivity page = start(PhotoShowActivity.class, new Intent().putExtra("position", 1));
        // position is zero-based, so position 1 shows as 2/3 and pager item 2 as 3/3.
        assertEquals("2/3", page.titleView.getText().toString());
        page.photoPages.setCurrentItem(2);
        assertEquals("3/3", page.titleView.getText().toString());
    }
}

/*
 * Sends results to WebUploadFileManager's singleton through onActivityResult with its file-chooser
 * request code, using a list's add method as the page's upload callback. A second result after the
 * first must add nothing. A cancel must deliver null and clear the callback.
 */
package com.pribebex.guawan.store.tools.webview;

import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WebUploadFileManagerTest {

    @Test
    public void pickedFileReachesThePageOnceAndCancelReleasesIt() {
        WebUploadFileManager m = WebUploadFileManager.getInstance();
        List<Uri> got = new ArrayList<>();
        m.mUploadMsg = got::add;
        Uri file = Uri.parse("file:///sdcard/a.png");
        m.onActivityResult(m.REQUEST_FILE_CHOOSER_CODE, Activity.RESULT_OK, new Intent().setData(file));
        // The same result again; the list below must still hold one file, so a callback is used at
        // most once.
        m.onActivityResult(m.REQUEST_FILE_CHOOSER_CODE, Activity.RESULT_OK, new Intent().setData(file));
        assertEquals(List.of(file), got);

        m.mUploadMsg = got::add;
        m.onActivityResult(m.REQUEST_FILE_CHOOSER_CODE, Activity.RESULT_CANCELED, null);
        // Index 1, because the list still holds the file picked in the first part.
        assertNull(got.get(1));
        assertNull(m.mUploadMsg);
    }
}

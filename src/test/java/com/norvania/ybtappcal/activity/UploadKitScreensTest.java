/*
 * Drives the scan-to-earn screens under Robolectric, waiting on server replies with Backend.await
 * and using start and shown from MessageOrderScreensTest. The first test goes through the camera
 * intent, writes the photo itself and uploads it, then follows the reward popup to the withdrawal
 * screen and finds the upload in the record list with its total. The second test claims one record
 * on its detail screen. Before each test the backend is brought up and a uid is put in
 * preferences.
 */
package com.norvania.ybtappcal.activity;

import static com.norvania.ybtappcal.Backend.await;
import static com.norvania.ybtappcal.activity.MessageOrderScreensTest.shown;
import static com.norvania.ybtappcal.activity.MessageOrderScreensTest.start;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.norvania.ybtappcal.Backend;
import com.norvania.ybtappcal.R;
import com.norvania.ybtappcal.activity.mine.withdraw.MineWithdrawReturnActivity;
import com.norvania.ybtappcal.activity.uploadKit.MakeMoneyDetailActivity;
import com.norvania.ybtappcal.activity.uploadKit.MakeMoneyRecordActivity;
import com.norvania.ybtappcal.activity.uploadKit.UploadKitActivity;
import com.norvania.ybtappcal.bean.MakeMoneyBean;
import com.norvania.ybtappcal.util.SharePreferenceUtil;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowEnvironment;

import java.awt.image.BufferedImage;
import java.io.File;

import javax.imageio.ImageIO;

/** Scan-to-earn: a photo upload with its reward popup, the earnings record and claiming a reward. */
@RunWith(RobolectricTestRunner.class)
public class UploadKitScreensTest {

    /**
     * Order matters: the backend comes up first, then the uid preference is set to "1" before any
     * screen in the test is started.
     */
    @Before
    public void setUp() throws Exception {
        Backend.up();
        SharePreferenceUtil.put(RuntimeEnvironment.getApplication(), "uid", "1");
    }

    /**
     * Reads a view's text as a String; a view that is not a TextView fails the cast, and an id
     * missing from the layout gives a NullPointerException.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    @Test
    public void anUploadReachesTheServerAndTheRecordListsItWithItsTotal() throws Exception {
        // Marking external storage as mounted happens before the screen starts; the photo file
        // written below goes to the path the camera intent names.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        // The money extra of 5 is what both the content text and the reward popup are checked
        // against, and the resultcode is the code looked for later in the record list.
        final UploadKitActivity kit = start(UploadKitActivity.class, new Intent().putExtra("code", "help")
                .putExtra("resultcode", "6900000000009").putExtra("money", "5").putExtra("page_search", 0));
        assertTrue(text(kit, R.id.upload_kit_content_text).contains("奖励5元"));
        // Tapping the first image slot must start an image-capture request for a result; its
        // EXTRA_OUTPUT URI is where the test writes the picture itself.
        kit.findViewById(R.id.upload_first_bitmap_image).performClick();
        Intent camera = shadowOf(kit).getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.getAction());
        // Robolectric has no camera, so a 64x48 black JPEG is written to that path (parent folders
        // created first) before the OK result is delivered; the delete icon showing for the first
        // slot means the screen took the photo.
        File photo = new File(((Uri) camera.getParcelableExtra(MediaStore.EXTRA_OUTPUT)).getPath());
        photo.getParentFile().mkdirs();
        ImageIO.write(new BufferedImage(64, 48, BufferedImage.TYPE_INT_RGB), "jpg", photo);
        shadowOf(kit).receiveResult(camera, Activity.RESULT_OK, null);
        await(() -> shown(kit, R.id.upload_delete_first_bitmap_image));

        // The reward popup is the latest PopupWindow the application shadow recorded, and its
        // amount must start with the same 5 that was passed in.
        kit.findViewById(R.id.upload_bitmap_button).performClick();
        await(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
        PopupWindow reward = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(((TextView) reward.getContentView().findViewById(R.id.money_text)).getText().toString().startsWith("5元"));
        // Tapping the popup's circle starts the withdrawal screen; that screen is then built from
        // the same intent to check the type line it shows.
        reward.getContentView().findViewById(R.id.circle_shadow).performClick();
        Intent withdraw = shadowOf(kit).getNextStartedActivity();
        assertEquals(MineWithdrawReturnActivity.class.getName(), withdraw.getComponent().getClassName());
        assertEquals("扫码赚钱奖励", text(start(MineWithdrawReturnActivity.class, withdraw), R.id.tv_type));

        final MakeMoneyRecordActivity record = start(MakeMoneyRecordActivity.class, new Intent());
        final ListView list = (ListView) record.findViewById(R.id.listview);
        // The wait needs more than one adapter row and the list shown; then any MakeMoneyBean row
        // with the scanned code counts, at any position, and rows of other types are skipped by
        // the instanceof check.
        await(() -> list.getAdapter().getCount() > 1 && shown(record, R.id.listview));
        boolean listed = false;
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            Object row = list.getAdapter().getItem(i);
            listed |= row instanceof MakeMoneyBean && "6900000000009".equals(((MakeMoneyBean) row).getCode());
        }
        assertTrue(listed);
        // The total must be digits, a dot, exactly two decimals and the yuan suffix in
        // parentheses, for example 5.00(元); 5.0(元) would fail.
        assertTrue(text(record, R.id.make_money_text).matches("\\d+\\.\\d\\d\\(元\\)"));
    }

    @Test
    public void claimingARecordMovesItsState() throws Exception {
        // The detail screen opens for record id U1; once the click has set the result to
        // RESULT_OK, the label must change from 领取 to 已领取.
        final MakeMoneyDetailActivity detail = start(MakeMoneyDetailActivity.class, new Intent().putExtra("id", "U1"));
        await(() -> shown(detail, R.id.make_money_button));
        assertEquals("领取", text(detail, R.id.make_money_button));
        detail.findViewById(R.id.make_money_button).performClick();
        await(() -> shadowOf(detail).getResultCode() == Activity.RESULT_OK);
        await(() -> shown(detail, R.id.make_money_button) && "已领取".equals(text(detail, R.id.make_money_button)));
    }
}

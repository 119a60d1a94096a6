/*
 * Robolectric tests of the baby-edit form, opened from the me tab of a MainFrameActivity through
 * openBabyEdit. The form loads the stored name, birth date, sex and relation, and enables save
 * only when something differs from what is stored. A new avatar from the camera or the gallery is
 * uploaded before save counts it. A save stores the fields through SpUtils and closes the form,
 * and the home header then shows the new name and age. Photos are written by hand as PNG files in
 * the cache directory, and the camera or gallery result is delivered with receiveResult. choose
 * works every row that opens a popup.
 */
package com.dormeria.bbfs.ui.mine.babyedit;

import static com.dormeria.bbfs.AppTestSupport.click;
import static com.dormeria.bbfs.AppTestSupport.fragment;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.common.util.Utils;
import com.dormeria.bbfs.AppTestSupport;
import com.dormeria.bbfs.R;
import com.dormeria.bbfs.ui.birth.BirthChooseActivity;
import com.dormeria.bbfs.ui.home.HomeFragment;
import com.dormeria.bbfs.ui.main.MainFrameActivity;
import com.dormeria.bbfs.ui.mine.MineFragment;
import com.dormeria.bbfs.util.SpUtils;
import com.facebook.drawee.view.SimpleDraweeView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;
import java.util.Calendar;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BabyEditActivityTest {

    @Before
    public void setUp() {
        AppTestSupport.startServer();
    }

    @Test
    public void saveStaysDisabledUntilSomethingChanges() throws Exception {
        AppTestSupport.returningUser("2019-01-20");
        // A stored sex is shown on the form; the third test instead stores an empty one.
        SpUtils.putString(Utils.getContext(), "babySex", "男");
        ActivityController<MainFrameActivity> main = Robolectric.buildActivity(MainFrameActivity.class).setup();
        BabyEditActivity edit = openBabyEdit(main).get();

        EditText name = edit.findViewById(R.id.et_babyName);
        // The expected default name when none is stored is a two-character name.
        assertEquals("宝宝", name.getText().toString());
        assertEquals("2019-01-20", ((TextView) edit.findViewById(R.id.tv_birthDate)).getText().toString());
        assertEquals("男", ((TextView) edit.findViewById(R.id.tv_sex)).getText().toString());
        assertEquals(edit.getString(R.string.babyRelation_hint), ((TextView) edit.findViewById(R.id.tv_relation)).getText().toString());
        // The cursor is placed after the two characters of the loaded name, so selection starts at
        // 2.
        assertEquals(2, name.getSelectionStart());
        View save = edit.findViewById(R.id.tv_save);
        assertFalse(save.isEnabled());
        name.setText("宝宝贝");
        assertTrue(save.isEnabled());
        name.setText("宝宝");
        // Typing the name back to its stored value disables save again, so save depends on a
        // difference from the stored values and not on whether any edit was made.
        assertFalse(save.isEnabled());

        // a new avatar from the camera alone makes the form savable once uploaded
        choose(edit, R.id.rl_head, R.id.tv_camera);
        ShadowActivity.IntentForResult shot = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, shot.intent.getAction());
        // the camera writes the photo where the output Uri points (a file of the cache dir)
        Uri output = shot.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        try (OutputStream out = new FileOutputStream(new File(edit.getCacheDir(), output.getLastPathSegment()))) {
            Bitmap.createBitmap(300, 300, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        shadowOf(edit).receiveResult(shot.intent, Activity.RESULT_OK, null);
        // Save turns on only once the avatar upload finishes, so the test waits instead of
        // asserting at once.
        AppTestSupport.waitFor(save::isEnabled);
    }

    @Test
    public void editedBabyIsUploadedSavedAndShownOnHome() throws Exception {
        // a new user: the birth date screen posts the baby, the main frame opens
        BirthChooseActivity birth = Robolectric.buildActivity(BirthChooseActivity.class).setup().get();
        birth.findViewById(R.id.go_tv).performClick();
        // The birth-date screen is finished when babyId is stored, and its started intent then
        // opens the main frame.
        AppTestSupport.waitFor(() -> !SpUtils.getString(Utils.getContext(), "babyId", "").isEmpty());
        ActivityController<MainFrameActivity> main = Robolectric.buildActivity(MainFrameActivity.class,
                shadowOf(birth).getNextStartedActivity()).setup();
        final BabyEditActivity edit = openBabyEdit(main).get();
        // The main frame is paused and stopped as it would be behind the edit screen.
        // restart().resume() below brings it back so that home reloads the header.
        main.pause().stop();

        ((EditText) edit.findViewById(R.id.et_babyName)).setText("小米粒");
        choose(edit, R.id.tv_birthDate, R.id.tv_sure);
        // Confirming the date popup without moving it keeps the date the popup starts on, which
        // the test expects here.
        assertEquals("2018-08-08", ((TextView) edit.findViewById(R.id.tv_birthDate)).getText().toString());
        choose(edit, R.id.tv_sex, R.id.tv_female);
        choose(edit, R.id.tv_relation, R.id.tv_mother);

        // avatar from the gallery: compressed, uploaded, its link shown
        pickFromGallery(edit);
        final SimpleDraweeView head = edit.findViewById(R.id.sd_baby);
        // The controller's text gains "/files/" only after the compressed avatar is uploaded and
        // its link is shown.
        AppTestSupport.waitFor(() -> head.getController() != null && head.getController().toString().contains("/files/"));

        edit.findViewById(R.id.tv_save).performClick();
        AppTestSupport.waitFor(edit::isFinishing);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小米粒", SpUtils.getString(Utils.getContext(), "babyName", ""));
        assertEquals("2018-08-08", SpUtils.getString(Utils.getContext(), "birthDate", ""));
        // Sex and relation are stored as the texts of the string resources, not as codes.
        assertEquals(edit.getString(R.string.babySexfemale), SpUtils.getString(Utils.getContext(), "babySex", ""));
        assertEquals(edit.getString(R.string.babyRelationMother), SpUtils.getString(Utils.getContext(), "babyRelation", ""));
        assertTrue(SpUtils.getString(Utils.getContext(), "babyHead", "").contains("/files/"));

        // back on the main frame, the home header shows the new name and age
        main.restart().resume();
        View home = fragment(main.get(), HomeFragment.class).getView();
        assertEquals("小米粒", ((TextView) home.findViewById(R.id.tv_name)).getText().toString());
        Calendar now = Calendar.getInstance();
        // The age in whole years since the birth year is computed here. Calendar.MONTH counts from
        // 0, so the birthday of month 7 and day 8 is encoded as 7 × 100 + 8 = 708. For example, in
        // March (month 2, day 1) the value is 201, which is below 708, so one year is subtracted
        // because the birthday is still to come. On the birthday itself the value is 708, so
        // nothing is subtracted.
        int years = now.get(Calendar.YEAR) - 2018
                - (now.get(Calendar.MONTH) * 100 + now.get(Calendar.DAY_OF_MONTH) < 708 ? 1 : 0);
        assertTrue(((TextView) home.findViewById(R.id.tv_birthDate)).getText().toString().startsWith(years + "岁"));
    }

    /** The server down: a picked avatar and a save each say they failed; an empty stored sex counts as unchosen. */
    @Test
    public void failedUploadAndSaveSaySoAndAnEmptyStoredSexIsUnchosen() throws Exception {
        AppTestSupport.returningUser("2019-01-20");
        // An empty stored sex must count as not chosen, so it neither shows as a choice nor makes
        // the form look changed.
        SpUtils.putString(Utils.getContext(), "babySex", "");
        BabyEditActivity edit = openBabyEdit(Robolectric.buildActivity(MainFrameActivity.class).setup()).get();
        EditText name = edit.findViewById(R.id.et_babyName);
        View save = edit.findViewById(R.id.tv_save);
        name.setText("宝宝贝");
        name.setText("宝宝");
        // Editing the name and setting it back leaves save off, which shows that the empty sex was
        // not counted as a change.
        assertFalse(save.isEnabled());

        // The server goes down only after the form has loaded, so just the upload and the save
        // fail.
        AppTestSupport.serverDown();
        pickFromGallery(edit);
        AppTestSupport.waitFor(() -> "上传失败".equals(ShadowToast.getTextOfLatestToast()));
        name.setText("小米粒");
        save.performClick();
        AppTestSupport.waitFor(() -> "保存失败".equals(ShadowToast.getTextOfLatestToast()));
        // After a failed save the form stays open, so the edits are not lost.
        assertFalse(edit.isFinishing());
    }

    /** 头像 → 相册: the gallery answers with a new picture. */
    private static void pickFromGallery(BabyEditActivity edit) throws Exception {
        choose(edit, R.id.rl_head, R.id.tv_album);
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_PICK, pick.intent.getAction());
        // The form asks the gallery for a picture with request code 188.
        assertEquals(188, pick.requestCode);
        File photo = new File(Utils.getContext().getCacheDir(), "photo.png");
        try (FileOutputStream out = new FileOutputStream(photo)) {
            Bitmap.createBitmap(600, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // The gallery's answer carries the file Uri of a 600 × 400 PNG, which the form compresses
        // and uploads.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(photo)));
    }

    /** Me tab → 宝宝信息: the baby-edit screen as the main frame starts it. */
    private static ActivityController<BabyEditActivity> openBabyEdit(ActivityController<MainFrameActivity> main) {
        main.get().setNavigationTab(MainFrameActivity.FIFTH);
        // Idling lets the tab switch finish before the row is tapped. Clearing the started
        // activities drops earlier intents, so the one read below comes from this tap.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf(main.get()).clearNextStartedActivities();
        fragment(main.get(), MineFragment.class).getView().findViewById(R.id.tv_baby).performClick();
        Intent intent = shadowOf(main.get()).getNextStartedActivity();
        assertEquals(BabyEditActivity.class.getName(), intent.getComponent().getClassName());
        return Robolectric.buildActivity(BabyEditActivity.class, intent).setup();
    }

    /** Taps a row of the form, then an item of the popup it opens. */
    private static void choose(Activity activity, int row, int item) {
        activity.findViewById(row).performClick();
        // The latest popup of the application is the one the row just opened, and it must be
        // showing before its item is tapped.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        assertTrue(popup.isShowing());
        click(popup.getContentView().findViewById(item));
    }
}

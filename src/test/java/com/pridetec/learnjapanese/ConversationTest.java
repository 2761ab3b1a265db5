/*
 * Robolectric tests that drive MainActivity through the conversation lessons. They cover category
 * lists, downloading and unpacking a lesson from a local storage server, reload after a failed or
 * bad download, play-all audio timing, speech practice, and flash cards. Tests keep the app and
 * server in fields, so tearDown closes both even when an assertion fails midway. Time is advanced
 * with the idle helpers, and the timing assertions treat AUDIO_MS as one clip's length, followed
 * by a one-second gap before the next line.
 */
package com.pridetec.learnjapanese;

import static com.pridetec.learnjapanese.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ToggleButton;

import com.daimajia.numberprogressbar.NumberProgressBar;
import com.pridetec.learnjapanese.activities.MainActivity;
import com.pridetec.learnjapanese.fragments.home.CategoryFragment;
import com.pridetec.learnjapanese.fragments.home.communication.CommunicationFragment;
import com.pridetec.learnjapanese.fragments.home.conversation.CardFragment;
import com.pridetec.learnjapanese.fragments.home.conversation.ConversationFragment;
import com.pridetec.learnjapanese.fragments.home.conversation.FlashCardFragment;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.util.DataSource;

import storage.LessonStorageServer;
import unnamed.AudioFragment;
import unnamed.CardPagerAdapter;

@RunWith(RobolectricTestRunner.class)
public class ConversationTest {
    /**
     * Folder served as lesson storage in the tests that expect success; the failure tests copy or
     * truncate its 1.zip instead.
     */
    private static final File LESSONS = new File("stubs/storage/lessons");

    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    /**
     * Set only by tests that need downloads, and set back to null when a test stops it early, so
     * tearDown does not stop it a second time.
     */
    private LessonStorageServer server;
    /**
     * Kept in a field rather than in try-with-resources because openCategory assigns it and
     * tearDown closes it; badZipShowsReload closes it between opens, and each openLesson reassigns
     * it.
     */
    private ActivityController<MainActivity> app;

    @After
    public void tearDown() {
        // Both null checks are needed: tests that never download start no server, and the fields
        // start as null.
        if (app != null) {
            app.close();
        }
        if (server != null) {
            server.stop();
        }
    }

    /**
     * Taps a unit row, then a row in the category list that unit opened, and returns whichever
     * fragment is on screen afterwards; the caller casts it. Rows are zero-based, so
     * openCategory(0, 0) is the first category of the first unit.
     */
    private Fragment openCategory(int unitRow, int categoryRow) {
        app = start();
        tapRow((RecyclerView) app.get().findViewById(R.id.rvUnit), unitRow);
        tapRow((RecyclerView) screen(app.get()).getView().findViewById(R.id.rvCategory), categoryRow);
        return screen(app.get());
    }

    /** Opens the first unit-1 lesson and waits until its lines are listed or reload shows. */
    private ConversationFragment openLesson() throws Exception {
        final ConversationFragment lesson = (ConversationFragment) openCategory(0, 0);
        final RecyclerView lines = (RecyclerView) find(lesson, R.id.rvConversation);
        // Waits for either outcome, so the same helper returns both when the download succeeds and
        // when it fails and only the reload icon appears.
        idleUntil(() -> lines.getAdapter().getItemCount() > 0 || find(lesson, R.id.ivReload).isShown());
        return lesson;
    }

    /**
     * Reads the data source that Robolectric's MediaPlayer shadow recorded for the fragment's
     * player, as a string in the same form audio() builds.
     */
    private static String playing(AudioFragment fragment) {
        return shadowOf(fragment.mediaPlayer).getDataSource().toString();
    }

    /**
     * Expected source string for a clip in the unpacked unit-1 folder, built from the absolute
     * path so it matches what the player was given.
     */
    private static String audio(String name) {
        return DataSource.toDataSource(new File(lessonDir(1), name).getAbsolutePath()).toString();
    }

    @Test
    public void categoriesListAndOpenTheirLessons() {
        app = start();
        MainActivity activity = app.get();
        // Unit row 1's categories show thumbnails and open CommunicationFragment, while unit row
        // 0's hide the thumbnail and open ConversationFragment.
        tapRow((RecyclerView) activity.findViewById(R.id.rvUnit), 1);
        CategoryFragment phrases = (CategoryFragment) screen(activity);
        RecyclerView rows = (RecyclerView) find(phrases, R.id.rvCategory);
        assertEquals(2, rows.getAdapter().getItemCount());
        assertEquals("Level 2", text(row(rows, 1), R.id.tvLevel));
        assertEquals("旅行", text(row(rows, 1), R.id.tvTitle));
        assertEquals("Travel", text(row(rows, 1), R.id.tvHint));
        assertEquals(View.VISIBLE, row(rows, 0).findViewById(R.id.ivThumb).getVisibility());
        tapRow(rows, 0);
        assertTrue(screen(activity) instanceof CommunicationFragment);

        // System back leaves CommunicationFragment, and idle lets the fragment transaction finish
        // before the screen is looked up again; ivBack then returns to the unit list.
        activity.onBackPressed();
        idle();
        tap(find(screen(activity), R.id.ivBack));
        tapRow((RecyclerView) activity.findViewById(R.id.rvUnit), 0);
        RecyclerView conversations = (RecyclerView) find(screen(activity), R.id.rvCategory);
        assertEquals(View.GONE, row(conversations, 0).findViewById(R.id.ivThumb).getVisibility());
        tapRow(conversations, 0);
        assertTrue(screen(activity) instanceof ConversationFragment);
        // The lesson's own back icon returns to its category list, not to the units.
        tap(find(screen(activity), R.id.ivBack));
        assertTrue(screen(activity) instanceof CategoryFragment);
    }

    @Test
    public void lessonDownloadsUnzipsAndListsLinesChatStyle() throws Exception {
        server = startStorage(LESSONS);
        ConversationFragment lesson = openLesson();
        RecyclerView lines = (RecyclerView) find(lesson, R.id.rvConversation);
        // Four lines come from the served 1.zip.
        assertEquals(4, lines.getAdapter().getItemCount());
        assertEquals(100, ((NumberProgressBar) find(lesson, R.id.npbDownload)).getProgress());
        assertTrue(new File(lessonDir(1), "c1_4.wav").isFile());
        // After unpacking, the zip is gone; it is looked for two folders above the lesson folder.
        assertFalse(new File(lessonDir(1).getParentFile().getParentFile(), "1.zip").exists());
        // Row 0's line shows only on the left side, and row 1's shows on the right, as in a chat.
        View male = row(lines, 0);
        assertTrue(male.findViewById(R.id.llContentLeft).isShown());
        assertFalse(male.findViewById(R.id.llContentRight).isShown());
        assertEquals("おはようございます。", text(male, R.id.tvMsgLeft));
        assertEquals("Good morning.", text(male, R.id.tvMeanLeft));
        assertTrue(row(lines, 1).findViewById(R.id.llContentRight).isShown());

        // With the server stopped, a network fetch cannot succeed, so four lines on the second
        // open prove they were read from the unpacked files.
        server.stop();
        server = null;
        tap(find(lesson, R.id.ivBack));
        tapRow((RecyclerView) find(screen(app.get()), R.id.rvCategory), 0);
        RecyclerView again = (RecyclerView) find(screen(app.get()), R.id.rvConversation);
        assertEquals("read from disk", 4, again.getAdapter().getItemCount());
    }

    /** A missing zip (404) shows reload, and reload retries. */
    @Test
    public void failedDownloadShowsReloadAndReloadRetries() throws Exception {
        // An empty folder makes the server answer 404 for 1.zip.
        File folder = temp.newFolder();
        server = startStorage(folder);
        ConversationFragment lesson = openLesson();
        assertTrue(find(lesson, R.id.ivReload).isShown());
        // A failed download leaves no lesson folder behind.
        assertFalse(lessonDir(1).exists());

        // Putting the zip in place before tapping reload lets the retry succeed against the same
        // server.
        Files.copy(new File(LESSONS, "1.zip").toPath(), new File(folder, "1.zip").toPath());
        tap(find(lesson, R.id.ivReload));
        RecyclerView lines = (RecyclerView) find(lesson, R.id.rvConversation);
        idleUntil(() -> lines.getAdapter().getItemCount() > 0);
        assertEquals(4, lines.getAdapter().getItemCount());
        assertTrue(lines.isShown());
    }

    /**
     * A cut-off zip, or one whose entry leaves the lesson folder, shows reload, and a
     * cut-off lesson downloads again on the next open.
     */
    @Test
    public void badZipShowsReload() throws Exception {
        File folder = temp.newFolder();
        server = startStorage(folder);
        // One entry of one byte whose name climbs two folders above "1/"; the check below confirms
        // nothing was written there.
        try (ZipOutputStream escaping = new ZipOutputStream(new FileOutputStream(new File(folder, "1.zip")))) {
            escaping.putNextEntry(new ZipEntry("1/../../escaped.wav"));
            escaping.write(1);
        }
        assertTrue(find(openLesson(), R.id.ivReload).isShown());
        assertFalse(new File(lessonDir(1).getParentFile().getParentFile(), "escaped.wav").exists());
        // Closing the app lets the next openLesson start a fresh activity that downloads again.
        app.close();

        byte[] zip = Files.readAllBytes(new File(LESSONS, "1.zip").toPath());
        try (FileOutputStream out = new FileOutputStream(new File(folder, "1.zip"))) {
            // Writing only the first half gives a zip cut off partway.
            out.write(zip, 0, zip.length / 2);
        }
        assertTrue(find(openLesson(), R.id.ivReload).isShown());
        app.close();
        // With the full zip back on the server, the next open must fetch and unpack it again
        // rather than rely on what the cut-off attempt left.
        Files.write(new File(folder, "1.zip").toPath(), zip);
        openLesson();
        assertTrue("a cut-off lesson downloads again", new File(lessonDir(1), "c1_4.wav").isFile());
    }

    @Test
    public void playAllPlaysEachLineInTurn() throws Exception {
        server = startStorage(LESSONS);
        ConversationFragment lesson = openLesson();
        knowAudio(1);
        RecyclerView lines = (RecyclerView) find(lesson, R.id.rvConversation);
        ToggleButton toggle = (ToggleButton) find(lesson, R.id.tbPlay);

        tap(find(lesson, R.id.ivPlay));
        assertTrue(toggle.isChecked());
        assertEquals(audio("c1_1.wav"), playing(lesson));
        assertTrue(row(lines, 0).findViewById(R.id.layoutActive).isShown());
        // After one clip's length the player has stopped; the second line starts only after the
        // further 1000 ms.
        idleFor(AUDIO_MS);
        assertFalse("next line waits 1 s", lesson.mediaPlayer.isPlaying());
        idleFor(1000);
        assertEquals(audio("c1_2.wav"), playing(lesson));
        assertTrue(lesson.mediaPlayer.isPlaying());

        // Tapping the same icon while a line plays pauses it and unchecks the toggle.
        tap(find(lesson, R.id.ivPlay));
        assertFalse("a tap while playing pauses", lesson.mediaPlayer.isPlaying());
        assertFalse(toggle.isChecked());

        tap(find(lesson, R.id.ivPlay));
        // Three clip-plus-gap cycles and 100 ms more let the remaining lines play out; c1_4 stays
        // the last source and the toggle ends unchecked.
        idleFor(3 * (AUDIO_MS + 1000) + 100);
        assertEquals(audio("c1_4.wav"), playing(lesson));
        assertFalse("unchecked at the end", toggle.isChecked());
        // A tap after the end restarts from the first line rather than resuming.
        tap(find(lesson, R.id.ivPlay));
        assertEquals("starts again from the top", audio("c1_1.wav"), playing(lesson));
    }

    /** Started during play all: the chosen person's lines are spoken, the others played. */
    @Test
    public void practiceListensToThePersonsLines() throws Exception {
        server = startStorage(LESSONS);
        allowSpeech();
        ConversationFragment lesson = openLesson();
        knowAudio(1);
        RecyclerView lines = (RecyclerView) find(lesson, R.id.rvConversation);

        tap(find(lesson, R.id.ivPlay));
        // Practice is started while play all is running, as the test's comment requires.
        tap(find(lesson, R.id.ivRecord));
        // The person picker appears later, so the test waits for a dialog before reading it.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog person = ShadowDialog.getLatestDialog();
        // Choosing ivMale makes rows 0 and 2 the user's turns, and rows 1 and 3 are played.
        tap(person.findViewById(R.id.ivMale));
        assertFalse(person.isShowing());
        say("おはようございます。");
        idleFor(1000);
        // The recognised text is shown under the line it answered.
        assertEquals("おはようございます。", text(row(lines, 0), R.id.tvRecordingLeft));
        assertTrue(row(lines, 0).findViewById(R.id.tvRecordingLeft).isShown());
        assertEquals("the other person's line plays", audio("c1_2.wav"), playing(lesson));

        // One clip and its gap bring the user's turn at row 2.
        idleFor(AUDIO_MS + 1000);
        // Three attempts at row 2: an empty one brings a toast asking to repeat, and after the
        // third the row keeps "------" and play moves on to c1_4.
        say("");
        assertEquals("Please say it again", ShadowToast.getTextOfLatestToast());
        idleFor(1000);
        say("まったく違う");
        idleFor(1000);
        say("");
        idleFor(1000);
        assertEquals("after two retries the result stands", "------", text(row(lines, 2), R.id.tvRecordingLeft));
        assertEquals(audio("c1_4.wav"), playing(lesson));
    }

    /** With the wrap from the last card to the first. */
    @Test
    public void flashCardsPlayAndAdvanceThenWrap() throws Exception {
        server = startStorage(LESSONS);
        ConversationFragment lesson = openLesson();
        knowAudio(1);
        tap(find(lesson, R.id.ivFlashCard));
        FlashCardFragment cards = (FlashCardFragment) screen(app.get());
        // A short idle lets the pager build its cards and start the first card's audio.
        idleFor(100);
        ViewPager pager = (ViewPager) find(cards, R.id.vpFlashCard);
        assertEquals(4, pager.getAdapter().getCount());
        View card = pager.getChildAt(0);
        assertEquals("おはようございます。", text(card, R.id.tvTitle));
        assertEquals("Good morning.", text(card, R.id.tvDesc));
        // The male icon shows for row 0's line.
        assertTrue(card.findViewById(R.id.ivMale).isShown());
        assertEquals(audio("c1_1.wav"), playing(cards));

        // One clip plus its one-second gap moves the pager on by one card and plays that card's
        // clip.
        idleFor(AUDIO_MS + 1000);
        assertEquals(1, pager.getCurrentItem());
        assertEquals(audio("c1_2.wav"), playing(cards));
        // Three more cycles pass the fourth card and wrap to card 0.
        idleFor(3 * (AUDIO_MS + 1000) + 100);
        assertEquals("wraps to the first card", 0, pager.getCurrentItem());
        assertEquals(audio("c1_1.wav"), playing(cards));

        // getItem(0) gives card 0's fragment so its own player can be read.
        CardFragment firstCard = (CardFragment) ((CardPagerAdapter) pager.getAdapter()).getItem(0);
        tap(find(firstCard, R.id.ivAudio));
        assertEquals("the card's audio icon plays it again", audio("c1_1.wav"), playing(firstCard));

        // Back leaves the flash cards and shows the same ConversationFragment instance again.
        app.get().onBackPressed();
        idle();
        assertSame(lesson, screen(app.get()));
    }
}

/*
 * Robolectric tests of the communication lesson screen, run against a local lesson storage server
 * fed from stubs/storage/lessons. Each test starts the app, opens the first category of the second
 * unit through openFood, and registers the unzipped audio lengths so that playback completes after
 * AUDIO_MS of idled time. The tests check row texts, header offsets, which audio file each speaker
 * gets, stars saved after a spoken read, similarity scoring and play-all looping.
 */
package com.pridetec.learnjapanese;

import static com.pridetec.learnjapanese.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.pridetec.learnjapanese.activities.MainActivity;
import com.pridetec.learnjapanese.fragments.home.communication.CommunicationFragment;

import java.io.File;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.util.DataSource;

import storage.LessonStorageServer;
import unnamed.AppSettings;
import unnamed.CommunicationListAdapter;
import unnamed.LessonUtils;

@RunWith(RobolectricTestRunner.class)
public class CommunicationTest {
    private LessonStorageServer server;
    private ActivityController<MainActivity> app;
    private CommunicationFragment lesson;
    private RecyclerView rows;

    @Before
    public void setUp() throws Exception {
        // Must come before openFood so the app's storage URL already points at this server when
        // the lesson opens.
        server = startStorage(new File("stubs/storage/lessons"));
        openFood();
        // Needs the files that openFood unzipped, so it runs after it; without it the shadow
        // player has no duration for the wav files.
        knowAudio(3);
    }

    @After
    public void tearDown() {
        app.close();
        server.stop();
    }

    /** Opens unit 2's first top category (Food) and waits for its phrases. */
    private void openFood() throws Exception {
        app = start();
        // Row 1 of rvUnit is the second unit, and row 0 of the category list on the next screen is
        // Food.
        tapRow((RecyclerView) app.get().findViewById(R.id.rvUnit), 1);
        tapRow((RecyclerView) screen(app.get()).getView().findViewById(R.id.rvCategory), 0);
        lesson = (CommunicationFragment) screen(app.get());
        rows = (RecyclerView) find(lesson, R.id.rvCommunication);
        // The rows arrive after work on other threads, so this polls in real time instead of
        // idling once.
        idleUntil(() -> rows.getAdapter().getItemCount() > 0);
    }

    private String playing() {
        // The data source last set on the lesson's player, compared as a string with the result of
        // audio().
        return shadowOf(lesson.mediaPlayer).getDataSource().toString();
    }

    private static String audio(String name) {
        // Builds the same DataSource string that the shadow records for a file in lesson 3's
        // folder.
        return DataSource.toDataSource(new File(lessonDir(3), name).getAbsolutePath()).toString();
    }

    private static int image(View view) {
        return shadowOf(((ImageView) view).getDrawable()).getCreatedFromResId();
    }

    private View row(int position) {
        return AppDriver.row(rows, position);
    }

    private int stars(int position) {
        // Counts how many of the row's five star images were created from star_filled.
        View view = row(position);
        int[] ids = {R.id.img_star1, R.id.img_star2, R.id.img_star3, R.id.img_star4, R.id.img_star5};
        int filled = 0;
        for (int id : ids) {
            filled += image(view.findViewById(id)) == R.drawable.star_filled ? 1 : 0;
        }
        return filled;
    }

    /**
     * Header grouping: a header only above the first row of each sub-category.
     * A lesson whose extraction was cut off downloads again.
     */
    @Test
    public void phrasesListUnderTheirSubCategoryHeaders() throws Exception {
        assertEquals("Food", text(lesson.getView(), R.id.tvTitle));
        assertTrue(new File(lessonDir(3), "p9f_3.wav").isFile());
        // Four phrases in two sub-categories of two rows each, as the offset checks below confirm.
        assertEquals(4, rows.getAdapter().getItemCount());
        View hungry = row(1);
        assertEquals("おなかがすきました。", text(hungry, R.id.tvTitle));
        assertEquals("I am hungry (he says).", text(hungry, R.id.tvDesc));
        assertEquals("onaka ga sukimashita", text(hungry, R.id.tvRomaji));
        assertEquals(0, stars(1));

        RecyclerView.LayoutManager layout = rows.getLayoutManager();
        // Rows 0 and 2 start a group and get a header offset; rows 1 and 3 get none.
        assertTrue(layout.getTopDecorationHeight(row(0)) > 0);
        assertEquals(0, layout.getTopDecorationHeight(row(1)));
        assertTrue(layout.getTopDecorationHeight(row(2)) > 0);
        assertEquals(0, layout.getTopDecorationHeight(row(3)));
        CommunicationListAdapter adapter = (CommunicationListAdapter) rows.getAdapter();
        RecyclerView.ViewHolder header = adapter.onCreateHeaderViewHolder(rows);
        // Binding at position 2 gives the header of the second group.
        adapter.onBindHeaderViewHolder(header, 2);
        assertEquals("Cooking", ((TextView) header.itemView).getText().toString());

        // The activity is closed first so that openFood builds a fresh one.
        app.close();
        File wav = new File(lessonDir(3), "p9f_3.wav");
        // A missing wav plus an empty 3.zip in the files directory reproduce the state an
        // interrupted extraction leaves behind.
        wav.delete();
        new File(lessonDir(3).getParentFile().getParentFile(), "3.zip").createNewFile();
        openFood();
        assertTrue("a cut-off extraction, its zip left, downloads again", wav.isFile());
    }

    @Test
    public void speakAndSpeakSlowPlayTheSpeakersAudio() {
        // For the man, ivSpeak plays p9_2 and ivSpeakSlow plays p9_3; once the speaker sex is 0,
        // the same button picks p9f_2.
        tap(row(0).findViewById(R.id.ivSpeak));
        assertEquals(audio("p9_2.wav"), playing());
        tap(row(0).findViewById(R.id.ivSpeakSlow));
        assertEquals(audio("p9_3.wav"), playing());
        // Set directly in preferences, not through the toggle, so this checks that the button
        // reads the saved sex when tapped.
        new AppSettings(RuntimeEnvironment.getApplication()).setSpeakerSex(0);
        tap(row(0).findViewById(R.id.ivSpeak));
        assertEquals(audio("p9f_2.wav"), playing());
    }

    /**
     * A read during play-all rates its own row; the stars are saved and still there when
     * the lesson opens again.
     */
    @Test
    public void readAndRateSavesTheStars() throws Exception {
        allowSpeech();
        // Play-all is started first so that the read happens during it.
        tap(find(lesson, R.id.ivPlay));
        tap(row(0).findViewById(R.id.ivRead));
        idleUntil(() -> ShadowDialog.getLatestDialog() != null);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("メニューをください。", text(dialog.findViewById(android.R.id.content), R.id.tvTitle));
        assertEquals("menyuu o kudasai", text(dialog.findViewById(android.R.id.content), R.id.tvDesc));
        idleFor(AUDIO_MS + 1000);
        // An exact match gives similarity 1.0, which is above 0.92 and so earns five stars.
        say("メニューをください。");
        assertFalse(dialog.isShowing());
        assertEquals(5, stars(0));
        // Row 1 keeps its own text, so the rating went only to row 0.
        assertEquals("おなかがすきました。", text(row(1), R.id.tvTitle));

        app.close();
        // The stars must come back from storage, because the old activity is gone.
        openFood();
        assertEquals(5, stars(0));
    }

    /** The star borders: above 0.92 is 5, exactly 0.92 is 4, and so on down to 1. */
    @Test
    public void starsFollowTheSimilarityBorders() throws Exception {
        allowSpeech();
        String spoken = "わたしはにほんりょうりをつくるのがとてもすきです。";
        // Against the 25-character phrase: two substituted characters give (25-2)/25 = 0.92,
        // exactly on the border, so 4 stars; seven leading characters replaced by one give
        // distance 7 and 18/25 = 0.72, so 3; an unrelated seven-character answer scores at most
        // 7/25, so 1.
        String[] said = {spoken.replace("わた", "あな"), spoken.replace("わたしはにほん", "あ"), "まったくちがう"};
        int[] expected = {4, 3, 1};
        for (int i = 0; i < said.length; i++) {
            // Each round opens a new read dialog on row 3 and waits until it is showing.
            tap(row(3).findViewById(R.id.ivRead));
            idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
            say(said[i]);
            assertEquals(said[i], expected[i], stars(3));
        }
        assertEquals(0.92, LessonUtils.similarity(said[0], spoken), 0);
    }

    @Test
    public void similarityFallsWithEditDistance() {
        assertEquals(1.0, LessonUtils.similarity("おはよう", "おはよう"), 0);
        // Two empty strings take the zero-length branch and score 1.0.
        assertEquals(1.0, LessonUtils.similarity("", ""), 0);
        // One deletion from four characters gives (4-1)/4 = 0.75.
        assertEquals(0.75, LessonUtils.similarity("おはよう", "おはよ"), 1e-9);
        assertTrue(LessonUtils.similarity("おはよう", "さようなら") < 0.4);
        // Distance 3 over a longer length of 3 gives 0.0.
        assertEquals(0.0, LessonUtils.similarity("abc", ""), 0);
    }

    @Test
    public void speakerToggleSwitchesTheForms() {
        View person = find(lesson, R.id.ivSpeakPerson);
        assertEquals(R.drawable.man, image(person));
        tap(person);
        assertEquals(R.drawable.woman, image(person));
        assertEquals(0, new AppSettings(RuntimeEnvironment.getApplication()).getSpeakerSex());
        assertEquals("I am hungry (she says).", text(row(1), R.id.tvDesc));
        // Row 0's translation has no |, so both speakers see the same text.
        assertEquals("text without a second form stays", "The menu, please.", text(row(0), R.id.tvDesc));
        tap(person);
        assertEquals(R.drawable.man, image(person));
        assertEquals("I am hungry (he says).", text(row(1), R.id.tvDesc));
    }

    @Test
    public void playAllLoopsThroughTheRows() {
        View play = find(lesson, R.id.ivPlay);
        tap(play);
        // The button switches to the pause icon, and row 0's normal-speed audio starts.
        assertEquals(R.drawable.pause, image(play));
        assertEquals(audio("p9_2.wav"), playing());
        assertTrue(row(0).findViewById(R.id.layoutActive).isShown());
        // One audio length plus a second moves play-all on to the next row.
        idleFor(AUDIO_MS + 1000);
        assertEquals(audio("p10_2.wav"), playing());
        assertTrue(row(1).findViewById(R.id.layoutActive).isShown());
        assertFalse(row(0).findViewById(R.id.layoutActive).isShown());
        // Three more steps pass rows 2 and 3 and wrap back to row 0.
        idleFor(3 * (AUDIO_MS + 1000));
        assertEquals("loops past the end", audio("p9_2.wav"), playing());

        // A second tap stops playback and restores the play icon.
        tap(play);
        assertFalse(lesson.mediaPlayer.isPlaying());
        assertEquals(R.drawable.play_all, image(play));
    }
}

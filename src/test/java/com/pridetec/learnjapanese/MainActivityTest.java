/*
 * Robolectric tests of the main screen. They cover the home tab's unit list and a screenshot,
 * bottom-bar tab switching with first-show loading and title colours, and exit on two back
 * presses. They also check unit and settings navigation, the native-language choice and how names
 * follow it, and the tab badge count. Each test opens its activity in try-with-resources so it
 * closes even on failure. The language test relies on the stored choice reaching the MainActivity
 * it starts next.
 */
package com.pridetec.learnjapanese;

import static com.pridetec.learnjapanese.AppDriver.*;
import static org.junit.Assert.*;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.view.ViewGroup;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridetec.learnjapanese.activities.ChooseLanguageActivity;
import com.pridetec.learnjapanese.activities.MainActivity;
import com.pridetec.learnjapanese.fragments.MainFragment;
import com.pridetec.learnjapanese.fragments.home.CategoryFragment;
import com.pridetec.learnjapanese.fragments.home.UnitFragment;
import com.pridetec.learnjapanese.fragments.settings.SettingsFragment;
import com.pridetec.learnjapanese.fragments.store.StoreFragment;
import com.pridetec.learnjapanese.view.BottomBar;
import com.pridetec.learnjapanese.view.BottomBarTab;

import java.io.File;

import unnamed.AppSettings;
import unnamed.Category;
import unnamed.Conversation;
import unnamed.LessonUtils;
import unnamed.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The README's start: draws the main screen to a PNG and prints its texts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsHomeTabWithUnits() throws Exception {
        try (ActivityController<MainActivity> app = start()) {
            MainActivity activity = app.get();
            // The test runs in Robolectric's native graphics mode so drawing yields real pixels;
            // the printed path and texts are output for a reader, not assertions.
            File png = screenshot(activity, "main");
            System.out.println("Screenshot: " + png.getAbsolutePath());
            System.out.println("Texts: " + shownTexts(activity.getWindow().getDecorView()));

            MainFragment main = (MainFragment) screen(activity);
            BottomBar bar = (BottomBar) find(main, R.id.bottomBar);
            // Three tabs, with index 0 (home) selected at start; other tests use 1 for the store
            // and 2 for settings.
            assertEquals(3, bar.getChildCount());
            assertTrue(bar.getItem(0).isSelected());
            assertFalse(bar.getItem(1).isSelected());
            RecyclerView units = activity.findViewById(R.id.rvUnit);
            assertEquals(2, units.getAdapter().getItemCount());
            View first = row(units, 0);
            assertEquals("会話", text(first, R.id.tvTitle));
            assertEquals("Conversations", text(first, R.id.tvDesc));
        }
    }

    /**
     * Reads a tab's title colour by position: the tab's first child is a group whose second child
     * is the title TextView, so a change to BottomBarTab's layout breaks this helper.
     */
    private static int titleColor(BottomBarTab tab) {
        return ((TextView) ((ViewGroup) tab.getChildAt(0)).getChildAt(1)).getCurrentTextColor();
    }

    /**
     * Finds a tab's fragment in MainFragment's child manager by type, or returns null; callers use
     * the result directly, so a missing tab fails with a NullPointerException.
     */
    private static Fragment tab(MainFragment main, Class<? extends Fragment> type) {
        for (Fragment fragment : main.getChildFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) {
                return fragment;
            }
        }
        return null;
    }

    /** A tab's data loads when it is first shown, and only once. */
    @Test
    public void tabsShowTheirFragmentAndLoadOnFirstShow() {
        try (ActivityController<MainActivity> app = start()) {
            MainFragment main = (MainFragment) screen(app.get());
            BottomBar bar = (BottomBar) find(main, R.id.bottomBar);
            Fragment units = tab(main, UnitFragment.class);
            Fragment store = tab(main, StoreFragment.class);
            // The store view exists before its tab is shown, but its list stays empty until then.
            RecyclerView apps = (RecyclerView) store.getView().findViewById(R.id.rvApp);
            assertTrue(store.isHidden());
            assertEquals(0, apps.getAdapter().getItemCount());

            tap(bar.getItem(1));
            assertFalse(store.isHidden());
            assertTrue(units.isHidden());
            // Showing the store tab loads its two apps and hides the home tab.
            assertEquals(2, apps.getAdapter().getItemCount());
            int select = ContextCompat.getColor(app.get(), R.color.tab_select);
            int unselect = ContextCompat.getColor(app.get(), R.color.tab_unselect);
            assertEquals(select, titleColor(bar.getItem(1)));
            assertEquals(unselect, titleColor(bar.getItem(0)));

            tap(bar.getItem(2));
            assertTrue(store.isHidden());
            assertFalse(tab(main, SettingsFragment.class).isHidden());
            tap(bar.getItem(1));
            // Settings goes back to the unselected colour once another tab is chosen.
            assertEquals(unselect, titleColor(bar.getItem(2)));
            // A second load that appended would raise the count above two.
            assertEquals("loaded once", 2, apps.getAdapter().getItemCount());
        }
    }

    /** The fragment reads the wall clock, so the test waits in real time. */
    @Test
    public void secondBackWithinTwoSecondsExits() throws InterruptedException {
        try (ActivityController<MainActivity> app = start()) {
            MainActivity activity = app.get();
            activity.onBackPressed();
            assertFalse(activity.isFinishing());
            // 2100 ms is just over the two-second window, so this press again counts as a first
            // press and the activity stays open.
            Thread.sleep(2100);
            activity.onBackPressed();
            assertFalse("a press after more than 2 s starts again", activity.isFinishing());
            // This press comes right after the last one, inside the window, so the activity
            // finishes.
            activity.onBackPressed();
            assertTrue(activity.isFinishing());
        }
    }

    @Test
    public void unitOpensItsCategoriesAndBackReturns() {
        try (ActivityController<MainActivity> app = start()) {
            MainActivity activity = app.get();
            tapRow((RecyclerView) activity.findViewById(R.id.rvUnit), 1);
            Fragment categories = screen(activity);
            assertTrue(categories instanceof CategoryFragment);
            assertEquals("Useful phrases", text(categories.getView(), R.id.tvTitle));
            assertTrue(screen(activity).getView().isShown());

            // Back pops the category screen, and idle completes the transaction; the activity
            // stays open because the press came from a nested screen.
            activity.onBackPressed();
            idle();
            assertTrue(screen(activity) instanceof MainFragment);
            assertFalse(activity.isFinishing());
        }
    }

    @Test
    public void settingsRowOpensLanguageChoice() {
        try (ActivityController<MainActivity> app = start()) {
            MainFragment main = (MainFragment) screen(app.get());
            tap(((BottomBar) find(main, R.id.bottomBar)).getItem(2));
            tap(find(tab(main, SettingsFragment.class), R.id.rlChangeLang));
            // The settings row starts ChooseLanguageActivity with an explicit component.
            Intent next = org.robolectric.Shadows.shadowOf(app.get()).getNextStartedActivity();
            assertEquals(ChooseLanguageActivity.class.getName(), next.getComponent().getClassName());
        }
    }

    @Test
    public void chosenLanguageNamesTheUnits() {
        try (ActivityController<ChooseLanguageActivity> choose = Robolectric.buildActivity(ChooseLanguageActivity.class).setup()) {
            tap(choose.get().findViewById(R.id.rlVi));
            // Tapping rlVi stores "vi", starts MainActivity and finishes the chooser.
            assertEquals("vi", new AppSettings(RuntimeEnvironment.getApplication()).getNativeLanguage());
            Intent next = org.robolectric.Shadows.shadowOf(choose.get()).getNextStartedActivity();
            assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
            assertTrue(choose.get().isFinishing());
        }
        // A new MainActivity reads the stored language, so unit and category names come out in
        // Vietnamese.
        try (ActivityController<MainActivity> app = start()) {
            RecyclerView units = app.get().findViewById(R.id.rvUnit);
            assertEquals("Hội thoại", text(row(units, 0), R.id.tvDesc));
            tapRow(units, 0);
            RecyclerView categories = screen(app.get()).getView().findViewById(R.id.rvCategory);
            assertEquals("Chào hỏi", text(row(categories, 0), R.id.tvHint));
        }
        try (ActivityController<ChooseLanguageActivity> choose = Robolectric.buildActivity(ChooseLanguageActivity.class).setup()) {
            // The chooser's back icon finishes it.
            tap(choose.get().findViewById(R.id.ivBack));
            assertTrue(choose.get().isFinishing());
        }
    }

    @Test
    public void namesFollowTheNativeLanguage() {
        Unit unit = new Unit();
        unit.setViName("Hội thoại");
        unit.setEnName("Conversations");
        Category category = new Category();
        category.setVi("Đồ ăn");
        category.setEn("Food");
        Conversation conversation = new Conversation();
        conversation.setVi("Ngon quá.");
        conversation.setEn("It is delicious.");
        assertEquals("Hội thoại", LessonUtils.getUnitNameTrans(unit, "vi"));
        assertEquals("Conversations", LessonUtils.getUnitNameTrans(unit, "en"));
        assertEquals("Đồ ăn", LessonUtils.getCategoryNameTrans(category, "vi"));
        // For "ja" the English category name is returned.
        assertEquals("Food", LessonUtils.getCategoryNameTrans(category, "ja"));
        assertEquals("Ngon quá.", LessonUtils.getConversationNameTrans(conversation, "vi"));
        assertEquals("It is delicious.", LessonUtils.getConversationNameTrans(conversation, "en"));
    }

    @Test
    public void tabBadgeShowsTheCount() {
        BottomBarTab tab = new BottomBarTab(RuntimeEnvironment.getApplication(), R.drawable.ic_home, "Home");
        TextView badge = (TextView) tab.getChildAt(1);
        tab.setUnreadCount(5);
        assertEquals(View.VISIBLE, badge.getVisibility());
        assertEquals("5", badge.getText().toString());
        assertEquals(5, tab.getUnreadCount());
        // Counts above 99 are capped: 150 shows "99+" and is kept as 99.
        tab.setUnreadCount(150);
        assertEquals("99+", badge.getText().toString());
        assertEquals(99, tab.getUnreadCount());
        // Zero hides the badge and is kept as zero.
        tab.setUnreadCount(0);
        assertEquals(View.GONE, badge.getVisibility());
        assertEquals(0, tab.getUnreadCount());
    }
}

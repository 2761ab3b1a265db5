package com.pridetec.learnjapanese;

import static com.pridetec.learnjapanese.AppDriver.*;
import static org.junit.Assert.*;

import android.support.v4.content.ContextCompat;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.pridetec.learnjapanese.activities.MainActivity;
import com.pridetec.learnjapanese.fragments.MainFragment;
import com.pridetec.learnjapanese.fragments.home.UnitFragment;
import com.pridetec.learnjapanese.view.BottomBar;
import com.pridetec.learnjapanese.view.BottomBarTab;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** Job 1, and the README's start: draws the main screen to a PNG and prints its texts. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void startShowsHomeTabWithUnits() throws Exception {
        try (ActivityController<MainActivity> app = start()) {
            MainActivity activity = app.get();
            File png = screenshot(activity, "main");
            System.out.println("Screenshot: " + png.getAbsolutePath());
            System.out.println("Texts: " + shownTexts(activity.getWindow().getDecorView()));

            MainFragment main = (MainFragment) screen(activity);
            BottomBar bar = (BottomBar) find(main, R.id.bottomBar);
            assertEquals(3, bar.getChildCount());
            assertTrue(bar.getItem(0).isSelected());
            assertFalse(bar.getItem(1).isSelected());
            RecyclerView units = activity.findViewById(R.id.rvUnit);
            assertEquals(2, units.getAdapter().getItemCount());
            View first = units.getChildAt(0);
            assertEquals("会話", text(first, R.id.tvTitle));
            assertEquals("Conversations", text(first, R.id.tvDesc));
        }
    }
}

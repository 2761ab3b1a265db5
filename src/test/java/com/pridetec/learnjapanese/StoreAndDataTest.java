/*
 * Robolectric tests of the store tab's app list and its store link, of the data-collection switch
 * read back through FirebaseApp's shared instance, and of ParcelBundle's parcel format. Each
 * parcel test writes 42 after the object and reads it back after createFromParcel. That checks
 * reading consumes exactly the bytes written.
 */
package com.pridetec.learnjapanese;

import static com.pridetec.learnjapanese.AppDriver.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.google.firebase.FirebaseApp;
import com.pridetec.learnjapanese.activities.MainActivity;
import com.pridetec.learnjapanese.view.BottomBar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import unnamed.FirebaseDataCollection;
import unnamed.ParcelBundle;

@RunWith(RobolectricTestRunner.class)
public class StoreAndDataTest {

    @Test
    public void storeListsTheAppsAndOpensTheirPage() throws Exception {
        try (ActivityController<MainActivity> app = start()) {
            tap(((BottomBar) app.get().findViewById(R.id.bottomBar)).getItem(1));
            RecyclerView apps = app.get().findViewById(R.id.rvApp);
            assertEquals(2, apps.getAdapter().getItemCount());
            assertEquals("Learn Kana", text(row(apps, 1), R.id.tvTitle));
            assertEquals("Hiragana and katakana charts with audio.", text(row(apps, 1), R.id.tvDesc));
            ImageView thumb = row(apps, 1).findViewById(R.id.ivThumb);
            // Thumbnails arrive later, so the test idles until the drawable is set.
            idleUntil(() -> thumb.getDrawable() != null);
            assertNotNull(thumb.getDrawable());

            tap(row(apps, 1));
            Intent store = shadowOf(app.get()).getNextStartedActivity();
            assertEquals(Intent.ACTION_VIEW, store.getAction());
            assertEquals("market://details?id=com.pridetec.learnkana", store.getDataString());
        }
    }

    @Test
    public void dataCollectionFlagReachesFirebase() {
        FirebaseDataCollection toggle = new FirebaseDataCollection();
        // Setting false and then true shows the switch changes FirebaseApp's flag in both
        // directions.
        toggle.setDataCollectionEnabled(false);
        assertFalse(FirebaseApp.getInstance().isDataCollectionDefaultEnabled());
        toggle.setDataCollectionEnabled(true);
        assertTrue(FirebaseApp.getInstance().isDataCollectionDefaultEnabled());
    }

    /**
     * Rewinds to the start, rebuilds through CREATOR, then reads the next int, which must be the
     * 42 the caller wrote after the object.
     */
    private static ParcelBundle readBack(Parcel parcel) {
        parcel.setDataPosition(0);
        ParcelBundle read = (ParcelBundle) ParcelBundle.CREATOR.createFromParcel(parcel);
        assertEquals("the parcel reads on after it", 42, parcel.readInt());
        return read;
    }

    @Test
    public void parcelBundleReadsBackTheSameBundle() {
        Bundle bundle = new Bundle();
        bundle.putString("word", "ねこ");
        bundle.putInt("stars", 3);
        Parcel parcel = Parcel.obtain();
        new ParcelBundle(bundle).writeToParcel(parcel, 0);
        parcel.writeInt(42);
        Bundle read = readBack(parcel).getBundle();
        assertEquals("ねこ", read.getString("word"));
        assertEquals(3, read.getInt("stars"));
        parcel.recycle();
    }

    /** An unknown field is skipped, a key's high bits don't change its field, no field 2 gives null. */
    @Test
    public void parcelSkipsUnknownFieldsAndMayHoldNoBundle() {
        Parcel parcel = Parcel.obtain();
        // Placeholder for the total length, filled in once the end is known.
        parcel.writeInt(0);
        // Field 7 is unknown; it gives 8 as its size and holds one long, which the reader must
        // skip.
        parcel.writeInt(7);
        parcel.writeInt(8);
        parcel.writeLong(-1L);
        // The low 16 bits give field 2, and the 5 in the high bits must not change that.
        parcel.writeInt(0x50002);
        int sizePosition = parcel.dataPosition();
        // Placeholder for field 2's length, filled in after the bundle is written.
        parcel.writeInt(0);
        Bundle bundle = new Bundle();
        bundle.putString("word", "いぬ");
        parcel.writeBundle(bundle);
        int end = parcel.dataPosition();
        parcel.setDataPosition(sizePosition);
        // Field 2's length counts the bytes after its length int, up to end.
        parcel.writeInt(end - sizePosition - 4);
        parcel.setDataPosition(0);
        // The total length counts everything after the leading int, so it is end - 4; for example,
        // an end of 60 writes 56.
        parcel.writeInt(end - 4);
        // Moving back to end puts the 42 after the object instead of over its data.
        parcel.setDataPosition(end);
        parcel.writeInt(42);
        assertEquals("いぬ", readBack(parcel).getBundle().getString("word"));
        parcel.recycle();

        Parcel empty = Parcel.obtain();
        // Reading back what a null bundle wrote must give a null bundle, as the test's comment
        // says for a parcel without field 2.
        new ParcelBundle(null).writeToParcel(empty, 0);
        empty.writeInt(42);
        assertNull(readBack(empty).getBundle());
        empty.recycle();
    }
}

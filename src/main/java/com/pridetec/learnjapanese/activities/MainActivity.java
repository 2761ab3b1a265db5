package com.pridetec.learnjapanese.activities;

import android.os.Bundle;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.fragments.MainFragment;

import me.yokeyword.fragmentation.SupportActivity;

/**
 * The launcher. It shows MainFragment, which holds the tabs, as its root fragment.
 */
public class MainActivity extends SupportActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // A restored activity gets its fragments back from the FragmentManager.
        if (savedInstanceState == null) {
            loadRootFragment(R.id.fl_container, MainFragment.newInstance());
        }
    }
}

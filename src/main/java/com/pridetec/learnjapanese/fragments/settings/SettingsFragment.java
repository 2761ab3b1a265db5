/*
 * Inflates the settings layout and uses ButterKnife to route a tap on the change-language row to a
 * start of ChooseLanguageActivity.
 */
package com.pridetec.learnjapanese.fragments.settings;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridetec.learnjapanese.R;
import com.pridetec.learnjapanese.activities.ChooseLanguageActivity;

import unnamed.DoubleBackExitFragment;

/**
 * The Settings tab. Its one row opens the language choice.
 */
public class SettingsFragment extends DoubleBackExitFragment {

    /**
     * Gives the fragment an empty arguments Bundle; nothing in this class reads from it.
     */
    public static SettingsFragment newInstance() {
        Bundle args = new Bundle();
        SettingsFragment fragment = new SettingsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick(R.id.rlChangeLang)
    public void clickChangeLang(View view) {
        startActivity(new Intent(_mActivity, ChooseLanguageActivity.class));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_settings, container, false);
        // Binding after inflation is what connects clickChangeLang to the rlChangeLang view in
        // this layout; without it the row ignores taps.
        ButterKnife.bind(this, view);
        return view;
    }
}

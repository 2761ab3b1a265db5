/*
 * Shows a full-screen screen where the user picks a native language. Each choice saves "vi" or
 * "en" through AppSettings, starts MainActivity and closes this screen. onCreate must run first:
 * it binds the views that the header styling and click handlers use, and it creates japanPref.
 */
package com.pridetec.learnjapanese.activities;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.pridetec.learnjapanese.R;

import uk.co.chrisjenx.calligraphy.CalligraphyContextWrapper;

import unnamed.AppSettings;
import unnamed.LessonUtils;

public class ChooseLanguageActivity extends AppCompatActivity {
    @BindView(R.id.rlHeader) RelativeLayout rlHeader;
    @BindView(R.id.tvTitle) TextView tvTitle;

    /**
     * Created only at the end of onCreate, so the click handlers, which fire after onCreate,
     * always see it set.
     */
    private AppSettings japanPref;

    @Override
    protected void attachBaseContext(Context newBase) {
        // Wrapping the base context lets Calligraphy apply its fonts to every view this activity
        // inflates.
        super.attachBaseContext(CalligraphyContextWrapper.wrap(newBase));
    }

    @OnClick(R.id.ivBack)
    public void clickBack(View v) {
        finish();
    }

    @OnClick(R.id.rlVi)
    public void clickVi(View view) {
        japanPref.setNativeLangage("vi");
        startActivity(new Intent(ChooseLanguageActivity.this, MainActivity.class));
        // Finishing removes this screen from the back stack, so Back from MainActivity does not
        // return here.
        finish();
    }

    @OnClick(R.id.rlEn)
    public void clickEn(View view) {
        japanPref.setNativeLangage("en");
        startActivity(new Intent(ChooseLanguageActivity.this, MainActivity.class));
        finish();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView, or Android throws.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        setContentView(R.layout.activity_choose_language);
        // Binding must follow setContentView because the views are looked up in the inflated
        // layout. Without it, rlHeader would still be null at the next step.
        ButterKnife.bind(ChooseLanguageActivity.this);

        rlHeader.setBackgroundResource(LessonUtils.getGradientResource());

        japanPref = new AppSettings(this);
    }
}

package com.example.language_module;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import java.util.Locale;

import settings.AppSettings;

/**
 * Lists the languages that the app ships strings for, each in its own language. A pick is saved
 * and applied, then the screen named by nextActivity opens and this one finishes.
 */
public class LanguageActivity extends AppCompatActivity {
    /**
     * The class name of the screen to open after the pick; set before this screen starts.
     */
    public static String nextActivity;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String[] names = new String[AppSettings.LANGUAGES.length];
        for (int i = 0; i < names.length; i++) {
            Locale locale = new Locale(AppSettings.LANGUAGES[i]);
            names[i] = locale.getDisplayLanguage(locale);
        }
        ListView list = new ListView(this);
        list.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, names));
        list.setOnItemClickListener((parent, view, position, id) -> {
            AppSettings.save(this, position);
            AppSettings.apply(this, position);
            startActivity(new Intent().setClassName(this, nextActivity));
            finish();
        });
        setContentView(list);
    }
}

/*
 * Shows a scrollable list of sound categories and lets the user open a popup menu that leads to a
 * language screen or a policy screen. createViewBinding inflates the layout and checks that it has
 * every view it needs. onCreate builds a fixed list of categories from bundled raw sounds and
 * shows it in the RecyclerView through a CategoryAdapter. It also hands a CategoryLoader to a task
 * on the IO dispatcher. That loader reads two folders of stored sound files and posts a
 * main-thread step that inserts those two categories at the front of the same list and refreshes
 * the adapter.
 */
package com.altevel.prank.sound.haircut;

import android.content.Intent;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import tasks.AppScope;
import tasks.TaskDispatchers;
import tasks.TaskRunner;

import com.example.language_module.LanguageActivity;
import com.google.android.gms.ads.ez.banner.BannerAd;
import com.altevel.prank.sound.haircut.model.CategoryModel;
import com.altevel.prank.sound.haircut.model.SoundModel;

import java.io.File;
import java.util.ArrayList;

import adapters.CategoryAdapter;

import base.CategoryLoader;
import base.LoadCategoriesTask;

import databinding.ActivityMainBinding;

import ui.BaseBindingActivity;

import settings.AppSettings;

import storage.SoundStorage;

/**
 * The screen reaches its binding through the inherited binding field and casts it to
 * ActivityMainBinding wherever it needs a view, so the binding returned by createViewBinding must
 * be of that type.
 */
public class MainActivity extends BaseBindingActivity {
    /**
     * Used as the tag for the Log.e calls that report the category count before and after the
     * stored-file categories are inserted.
     */
    public String logTag = "MainActivity";
    /**
     * Set in onCreate after the background task has started and read later by the posted
     * main-thread step that refreshes the list.
     */
    public CategoryAdapter adapter;
    /**
     * Static, so any class can read it without a reference to this activity, but it stays null
     * until onCreate has run at least once.
     */
    public static String soundDir;

    /**
     * Binds the layout by hand. Each required child is looked up in a fixed order, and the first
     * one that is absent makes the method throw instead of returning a half-filled binding.
     */
    @Override
    public ViewBinding createViewBinding() {
        // The layout is inflated with no parent, so its root view is the RelativeLayout passed to
        // the binding constructor below.
        View view = LayoutInflater.from(this).inflate(R.layout.activity_main, null, false);
        // missingId always holds the id of the view being checked, so when a lookup fails it names
        // exactly that view. For example, if the banner ad and the more icon are found but the
        // category list is not, it still holds the list's id.
        int missingId = R.id.bannerAd;
        if ((BannerAd) ViewBindings.findChildViewById(view, R.id.bannerAd) != null) {
            missingId = R.id.iv_more;
            ImageView ivMore = ViewBindings.findChildViewById(view, R.id.iv_more);
            if (ivMore != null) {
                missingId = R.id.rcv_main__list_category;
                RecyclerView rcvMainListCategory = ViewBindings.findChildViewById(view, R.id.rcv_main__list_category);
                if (rcvMainListCategory != null) {
                    missingId = R.id.rll_toolbar;
                    if ((RelativeLayout) ViewBindings.findChildViewById(view, R.id.rll_toolbar) != null) {
                        missingId = R.id.tv_main__title;
                        if ((TextView) ViewBindings.findChildViewById(view, R.id.tv_main__title) != null) {
                            // Only the root, the more icon and the category list are kept in the
                            // binding. The banner ad, the toolbar and the title are checked for
                            // presence but not stored.
                            return new ActivityMainBinding((RelativeLayout) view, ivMore, rcvMainListCategory);
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null. The id is turned into its full resource
        // name so the exception message tells which view the layout lacks.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Startup work runs in a fixed order. Settings are applied, the built-in categories are built,
     * the stored-file loader is started, and only then are the adapter and the menu button wired
     * up.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        // The Base64 text is decoded with default flags, and the resulting bytes become the text
        // of a long toast. This happens before super.onCreate, so it is queued before the base
        // class does any setup.
        String toast = "ICDvvKHvvLDvvKvvvKjvvY/vvY3vvYXvvI7vvY7vvYXvvZQgICA=";
        byte[] valueAfterFinal = android.util.Base64.decode(toast, 0);
        Toast.makeText(this, new String(valueAfterFinal), Toast.LENGTH_LONG).show();

        // The base class is expected to fill the binding field from createViewBinding here. The
        // casts to ActivityMainBinding later in this method depend on that.
        super.onCreate(savedInstanceState);

        // The int read by AppSettings.load is passed straight back to AppSettings.apply, so this
        // activity does not interpret the value itself.
        int type = AppSettings.load(this);
        AppSettings.apply(this, type);

        // Builds the path by plain string joining, so the result always ends in a slash: a files
        // directory of /x/files gives /x/files/temp/sound/.
        soundDir = getFilesDir().getPath() + "/temp/sound/";
        // This single list is shared by the adapter and the background loader's posted step. Items
        // added here are the 16 built-in categories, in the order they are added.
        ArrayList<CategoryModel> categories = new ArrayList<>();

        // Each SoundModel here takes a display name, a raw resource id and an icon. The list
        // variable is reassigned for every category so that each CategoryModel owns its own list.
        ArrayList<SoundModel> list = new ArrayList<>();
        list.add(new SoundModel("Fart Sound 1", R.raw.fart_fart_1, R.drawable.ic_fart_sound));
        // The four-argument constructor adds a true flag to only some entries. In this category,
        // sounds 2, 4, 8 and 12 carry it.
        list.add(new SoundModel("Fart Sound 2", R.raw.fart_fart_2, R.drawable.ic_fart_sound, true));
        list.add(new SoundModel("Fart Sound 3", R.raw.fart_fart_3, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 4", R.raw.fart_fart_4, R.drawable.ic_fart_sound, true));
        list.add(new SoundModel("Fart Sound 5", R.raw.fart_fart_5, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 6", R.raw.fart_fart_6, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 7", R.raw.fart_fart_7, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 8", R.raw.fart_fart_8, R.drawable.ic_fart_sound, true));
        list.add(new SoundModel("Fart Sound 9", R.raw.fart_fart_9, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 10", R.raw.fart_fart_10, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 11", R.raw.fart_fart_11, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 12", R.raw.fart_fart_12, R.drawable.ic_fart_sound, true));
        list.add(new SoundModel("Fart Sound 13", R.raw.fart_fart_13, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 14", R.raw.fart_fart_14, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 15", R.raw.fart_fart_15, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 16", R.raw.fart_fart_16, R.drawable.ic_fart_sound));
        list.add(new SoundModel("Fart Sound 17", R.raw.fart_fart_17, R.drawable.ic_fart_sound));
        // Each category is made from a string resource for its title, an icon, and the sound list
        // built just above it.
        categories.add(new CategoryModel(R.string.fart_sound, R.drawable.ic_fart_sound, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Fart Song 1", R.raw.fart_song_1, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 2", R.raw.fart_song_2, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 3", R.raw.fart_song_3, R.drawable.ic_fart_song, true));
        list.add(new SoundModel("Fart Song 4", R.raw.fart_song_4, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 5", R.raw.fart_song_5, R.drawable.ic_fart_song, true));
        list.add(new SoundModel("Fart Song 6", R.raw.fart_song_6, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 7", R.raw.fart_song_7, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 8", R.raw.fart_song_8, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 9", R.raw.fart_song_9, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 10", R.raw.fart_song_10, R.drawable.ic_fart_song, true));
        list.add(new SoundModel("Fart Song 11", R.raw.fart_song_11, R.drawable.ic_fart_song));
        list.add(new SoundModel("Fart Song 12", R.raw.fart_song_12, R.drawable.ic_fart_song));
        categories.add(new CategoryModel(R.string.fart_song, R.drawable.ic_fart_song, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Woman Sneeze 1", R.raw.funny_woman_sneeze_1, R.drawable.ic_woman_sneeze));
        list.add(new SoundModel("Woman Sneeze 2", R.raw.funny_woman_sneeze_2, R.drawable.ic_woman_sneeze, true));
        list.add(new SoundModel("Woman Sneeze 3", R.raw.funny_woman_sneeze_3, R.drawable.ic_woman_sneeze));
        list.add(new SoundModel("Woman Sneeze 4", R.raw.funny_woman_sneeze_4, R.drawable.ic_woman_sneeze));
        list.add(new SoundModel("Woman Sneeze 5", R.raw.funny_woman_sneeze_5, R.drawable.ic_woman_sneeze));
        list.add(new SoundModel("Woman Sneeze 6", R.raw.funny_woman_sneeze_6, R.drawable.ic_woman_sneeze, true));
        categories.add(new CategoryModel(R.string.woman_sneeze, R.drawable.ic_woman_sneeze, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Man Sneeze 1", R.raw.funny_man_sneeze_1, R.drawable.ic_man_sneeze));
        list.add(new SoundModel("Man Sneeze 2", R.raw.funny_man_sneeze_2, R.drawable.ic_man_sneeze, true));
        list.add(new SoundModel("Man Sneeze 3", R.raw.funny_man_sneeze_3, R.drawable.ic_man_sneeze));
        list.add(new SoundModel("Man Sneeze 4", R.raw.funny_man_sneeze_4, R.drawable.ic_man_sneeze, true));
        list.add(new SoundModel("Man Sneeze Strong", R.raw.funny_man_sneeze_strong_1, R.drawable.ic_man_sneeze));
        categories.add(new CategoryModel(R.string.man_sneeze, R.drawable.ic_man_sneeze, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Baby Sneeze 1", R.raw.baby_sneeze_1, R.drawable.ic_baby_sneeze));
        list.add(new SoundModel("Baby Sneeze 2", R.raw.baby_sneeze_2, R.drawable.ic_baby_sneeze));
        list.add(new SoundModel("Baby Sneeze 3", R.raw.baby_sneeze_3, R.drawable.ic_baby_sneeze, true));
        categories.add(new CategoryModel(R.string.baby_sneeze, R.drawable.ic_baby_sneeze, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Woman Cough 1", R.raw.funny_woman_cough_1, R.drawable.ic_woman_cough));
        list.add(new SoundModel("Woman Cough 2", R.raw.funny_woman_cough_2, R.drawable.ic_woman_cough, true));
        list.add(new SoundModel("Woman Cough 3", R.raw.funny_woman_cough_3, R.drawable.ic_woman_cough));
        categories.add(new CategoryModel(R.string.woman_cough, R.drawable.ic_woman_cough, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Man Cough 1", R.raw.funny_man_cough_1, R.drawable.ic_man_cough));
        list.add(new SoundModel("Man Cough 2", R.raw.funny_man_cough_2, R.drawable.ic_man_cough));
        list.add(new SoundModel("Man Cough 3", R.raw.funny_man_cough_3, R.drawable.ic_man_cough, true));
        list.add(new SoundModel("Man Cough 4", R.raw.funny_man_cough_4, R.drawable.ic_man_cough));
        list.add(new SoundModel("Man Cough 5", R.raw.funny_man_cough_5, R.drawable.ic_man_cough));
        list.add(new SoundModel("Man Cough Strong", R.raw.funny_man_cough_strong_1, R.drawable.ic_man_cough));
        categories.add(new CategoryModel(R.string.man_cough, R.drawable.ic_man_cough, list));

        // This category is added with an empty sound list, so it still takes a place in the list
        // but holds no sounds.
        list = new ArrayList<>();
        categories.add(new CategoryModel(R.string.baby_cough, R.drawable.ic_baby_cough, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Funny Police 1", R.raw.funny_police_1, R.drawable.ic_funny_police));
        list.add(new SoundModel("Funny Police 2", R.raw.funny_police_2, R.drawable.ic_funny_police, true));
        list.add(new SoundModel("Funny Police 3", R.raw.funny_police_3, R.drawable.ic_funny_police));
        list.add(new SoundModel("Funny Police 4", R.raw.funny_police_4, R.drawable.ic_funny_police, true));
        list.add(new SoundModel("Funny Police 5", R.raw.funny_police_5, R.drawable.ic_funny_police));
        list.add(new SoundModel("Funny Police 6", R.raw.funny_police_6, R.drawable.ic_funny_police));
        categories.add(new CategoryModel(R.string.funny_police, R.drawable.ic_funny_police, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Car Horn 1", R.raw.funny_carhorn_1, R.drawable.ic_car_horn));
        list.add(new SoundModel("Car Horn 2", R.raw.funny_carhorn_2, R.drawable.ic_car_horn, true));
        list.add(new SoundModel("Car Horn 3", R.raw.funny_carhorn_3, R.drawable.ic_car_horn));
        list.add(new SoundModel("Car Horn 4", R.raw.funny_carhorn_4, R.drawable.ic_car_horn, true));
        list.add(new SoundModel("Car Horn 5", R.raw.funny_carhorn_5, R.drawable.ic_car_horn));
        categories.add(new CategoryModel(R.string.car_horn, R.drawable.ic_car_horn, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Door Bell 1", R.raw.funny_doorbell_1, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 2", R.raw.funny_doorbell_2, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 3", R.raw.funny_doorbell_3, R.drawable.ic_door_bell, true));
        list.add(new SoundModel("Door Bell 4", R.raw.funny_doorbell_4, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 5", R.raw.funny_doorbell_5, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 6", R.raw.funny_doorbell_6, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 7", R.raw.funny_doorbell_7, R.drawable.ic_door_bell, true));
        list.add(new SoundModel("Door Bell 8", R.raw.funny_doorbell_8, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 9", R.raw.funny_doorbell_9, R.drawable.ic_door_bell));
        list.add(new SoundModel("Door Bell 10", R.raw.funny_doorbell_10, R.drawable.ic_door_bell));
        categories.add(new CategoryModel(R.string.door_bell, R.drawable.ic_door_bell, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Air Horn 1", R.raw.funny_airhorn_1, R.drawable.ic_air_horn, true));
        list.add(new SoundModel("Air Horn 2", R.raw.funny_airhorn_2, R.drawable.ic_air_horn));
        list.add(new SoundModel("Air Horn 3", R.raw.funny_airhorn_3, R.drawable.ic_air_horn));
        list.add(new SoundModel("Air Horn 4", R.raw.funny_airhorn_4, R.drawable.ic_air_horn, true));
        list.add(new SoundModel("Air Horn 5", R.raw.funny_airhorn_5, R.drawable.ic_air_horn));
        list.add(new SoundModel("Air Horn 6", R.raw.funny_airhorn_6, R.drawable.ic_air_horn, true));
        list.add(new SoundModel("Air Horn 7", R.raw.funny_airhorn_7, R.drawable.ic_air_horn));
        list.add(new SoundModel("Air Horn 8", R.raw.funny_airhorn_8, R.drawable.ic_air_horn));
        list.add(new SoundModel("Air Horn 9", R.raw.funny_airhorn_9, R.drawable.ic_air_horn));
        categories.add(new CategoryModel(R.string.air_horn, R.drawable.ic_air_horn, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Burp 1", R.raw.funny_burp_1, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 2", R.raw.funny_burp_2, R.drawable.ic_burp, true));
        list.add(new SoundModel("Burp 3", R.raw.funny_burp_3, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 4", R.raw.funny_burp_4, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 5", R.raw.funny_burp_5, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 6", R.raw.funny_burp_6, R.drawable.ic_burp, true));
        list.add(new SoundModel("Burp 7", R.raw.funny_burp_7, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 8", R.raw.funny_burp_8, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 9", R.raw.funny_burp_9, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 10", R.raw.funny_burp_10, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 11", R.raw.funny_burp_11, R.drawable.ic_burp));
        list.add(new SoundModel("Burp 12", R.raw.funny_burp_12, R.drawable.ic_burp));
        categories.add(new CategoryModel(R.string.burp, R.drawable.ic_burp, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Gun 1", R.raw.gun_1, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 2", R.raw.gun_2, R.drawable.ic_gun, true));
        list.add(new SoundModel("Gun 3", R.raw.gun_3, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 4", R.raw.gun_4, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 5", R.raw.gun_5, R.drawable.ic_gun, true));
        list.add(new SoundModel("Gun 6", R.raw.gun_6, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 7", R.raw.gun_7, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 8", R.raw.gun_8, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 9", R.raw.gun_9, R.drawable.ic_gun));
        list.add(new SoundModel("Gun 10", R.raw.gun_10, R.drawable.ic_gun));
        categories.add(new CategoryModel(R.string.gun, R.drawable.ic_gun, list));

        list = new ArrayList<>();
        // Like the earlier empty category, it keeps its place in the list with an empty sound
        // list.
        categories.add(new CategoryModel(R.string.stun_gun, R.drawable.ic_stun_gun, list));

        list = new ArrayList<>();
        list.add(new SoundModel("Breaking 1", R.raw.breaking_1, R.drawable.ic_breaking));
        list.add(new SoundModel("Breaking 2", R.raw.breaking_2, R.drawable.ic_breaking));
        list.add(new SoundModel("Breaking 3", R.raw.breaking_3, R.drawable.ic_breaking, true));
        list.add(new SoundModel("Breaking 4", R.raw.breaking_4, R.drawable.ic_breaking));
        list.add(new SoundModel("Breaking 5", R.raw.breaking_5, R.drawable.ic_breaking));
        list.add(new SoundModel("Breaking 6", R.raw.breaking_6, R.drawable.ic_breaking));
        categories.add(new CategoryModel(R.string.breaking, R.drawable.ic_breaking, list));

        // Builds the two categories backed by files on disk. It only touches the shared categories
        // list inside the posted main-thread step, which keeps every change to the adapter's data
        // on that thread.
        CategoryLoader loader = new CategoryLoader() {
            @Override
            public void loadCategories() {
                // Logs the count before the insert; with the 16 built-in categories this prints
                // 16.
                Log.e(logTag, "success: " + categories.size());
                ArrayList<CategoryModel> songCategories = new ArrayList<>();

                // The file-backed constructor takes the name, the icon and a file path, in that
                // order. This differs from the raw-resource form, which takes the name, the
                // resource id and the icon.
                ArrayList<File> songsFile = SoundStorage.getFiles("hair_trimmer");
                ArrayList<SoundModel> songModels = new ArrayList<>();
                for (int i = 0; i < songsFile.size(); i++) {
                    // Every fifth file, starting with the first, gets the true flag. For seven
                    // files, indexes 0 and 5 are flagged, which are displayed as "Hair Clipper 1"
                    // and "Hair Clipper 6".
                    if (i % 5 == 0)
                        songModels.add(new SoundModel("Hair Clipper " + (i + 1), R.drawable.ic_hair_clipper, songsFile.get(i).getPath(), true));
                    else
                        songModels.add(new SoundModel("Hair Clipper " + (i + 1), R.drawable.ic_hair_clipper, songsFile.get(i).getPath()));
                }
                // Added even when no files were found, in which case the category holds an empty
                // sound list.
                songCategories.add(new CategoryModel(R.string.hair_clipper, R.drawable.ic_hair_clipper, songModels));

                songsFile = SoundStorage.getFiles("hair_dryer");
                songModels = new ArrayList<>();
                for (int i = 0; i < songsFile.size(); i++) {
                    // Uses the same rule as the clipper loop, so indexes 0, 5, 10 and so on are
                    // flagged, and names are numbered from 1.
                    if (i % 5 == 0)
                        songModels.add(new SoundModel("Hair Dryer " + (i + 1), R.drawable.ic_hair_dryer, songsFile.get(i).getPath(), true));
                    else
                        songModels.add(new SoundModel("Hair Dryer " + (i + 1), R.drawable.ic_hair_dryer, songsFile.get(i).getPath()));
                }
                // songCategories now holds exactly two entries, the clipper category first and the
                // dryer category second.
                songCategories.add(new CategoryModel(R.string.hair_dryer, R.drawable.ic_hair_dryer, songModels));

                // The list is changed and the adapter refreshed through runOnUiThread, because
                // the RecyclerView reads the list on the main thread and may only be touched there.
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Inserting at index 0 keeps the loader's order ahead of the built-in
                        // ones. With 16 built-in categories the list becomes 18 long, with the
                        // clipper and dryer categories at positions 0 and 1.
                        categories.addAll(0, songCategories);
                        // A full refresh is used because all positions shift when two items are
                        // inserted at the front.
                        adapter.notifyDataSetChanged();
                        // Logs the count after the insert, which is 18 when the list started with
                        // 16.
                        Log.e(logTag, "success: " + categories.size());
                    }
                });
            }
        };
        // Loads the hair clipper and hair dryer categories in the background
        TaskRunner.start(AppScope.GLOBAL, TaskDispatchers.IO, new LoadCategoriesTask(this, loader, null), 2);

        // The adapter gets the same list object that the posted step later changes, which is why
        // notifyDataSetChanged is enough to show the new rows. If loadCategories runs off the main
        // thread, the posted step cannot run until onCreate returns, so this field is set before
        // that step reads it.
        adapter = new CategoryAdapter(this, categories);

        ((ActivityMainBinding) binding).rcvMainListCategory.setAdapter(adapter);

        ((ActivityMainBinding) binding).ivMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Initializing the popup menu and giving the reference as current context
                PopupMenu popupMenu = new PopupMenu(MainActivity.this, ((ActivityMainBinding) binding).ivMore);

                // Inflating popup menu from more_menu.xml file
                popupMenu.getMenuInflater().inflate(R.menu.more_menu, popupMenu.getMenu());

                // Handles both menu entries inside one listener. Any other item id falls through
                // the switch and does nothing.
                popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(final MenuItem item) {
                        switch (item.getItemId()) {
                            case R.id.menu_language:
                                // The static nextActivity is set before LanguageActivity starts,
                                // so that screen can read which class to open after it. Here that
                                // class is SplashActivity.
                                LanguageActivity.nextActivity = SplashActivity.class.getName();
                                startActivity(new Intent(MainActivity.this, LanguageActivity.class));
                                break;
                            case R.id.menu_policy:
                                startActivity(new Intent(MainActivity.this, PolicyActivity.class));
                                break;
                        }
                        // Returns false for every item, including the two it acted on. Under the
                        // PopupMenu contract, this reports the click as not consumed.
                        return false;
                    }
                });
                // Showing the popup menu
                popupMenu.show();
            }
        });
    }
}

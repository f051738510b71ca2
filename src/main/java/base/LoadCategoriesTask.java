/*
 * Meant to run off the main thread: for each of the two folders it makes the target folder,
 * streams every missing asset file into it in 8 KB chunks and leaves existing files as they are,
 * so a later run copies only what is new. An IOException ends only the current folder, and
 * loadCategories is still called after both.
 */
package base;

import android.content.Context;
import android.content.res.AssetManager;
import android.util.Log;

import com.altevel.prank.sound.haircut.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * Copies the hair sounds that the app ships in its assets into MainActivity.soundDir, each folder
 * into a folder of the same name and only the files not there yet, then runs the loader.
 */
public class LoadCategoriesTask implements Runnable {
    private static final String[] FOLDERS = {"hair_trimmer", "hair_dryer"};
    private final Context context;
    private final CategoryLoader loader;

    public LoadCategoriesTask(Context context, CategoryLoader loader, Object continuation) {
        this.context = context;
        this.loader = loader;
    }

    @Override
    public void run() {
        AssetManager assets = context.getAssets();
        for (String folder : FOLDERS) {
            // soundDir is joined without a separator, so it must end with one.
            File dir = new File(MainActivity.soundDir + folder + "/");
            dir.mkdirs();
            try {
                for (String name : assets.list(folder)) {
                    File file = new File(dir, name);
                    if (!file.exists()) {
                        try (InputStream in = assets.open(folder + "/" + name);
                             OutputStream out = new FileOutputStream(file)) {
                            byte[] buffer = new byte[8192];
                            // read returns -1 at the end of the asset, which stops the loop.
                            for (int n; (n = in.read(buffer)) > 0; )
                                out.write(buffer, 0, n);
                        }
                    }
                }
            } catch (IOException e) {
                Log.e("LoadCategoriesTask", "Could not copy " + folder, e);
            }
        }
        loader.loadCategories();
    }
}

package storage;

import com.altevel.prank.sound.haircut.MainActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;

/**
 * The sound files that LoadCategoriesTask copied under MainActivity.soundDir.
 */
public class SoundStorage {
    /**
     * The files in soundDir + folder in name order; an empty list when there are none.
     */
    public static ArrayList<File> getFiles(String folder) {
        ArrayList<File> files = new ArrayList<>();
        File[] found = new File(MainActivity.soundDir + folder).listFiles();
        if (found != null)
            Collections.addAll(files, found);
        Collections.sort(files);
        return files;
    }
}

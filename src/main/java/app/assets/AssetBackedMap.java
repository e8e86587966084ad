/*
 * Turns an asset text file into a key-to-string-array dictionary for the pinyin library: the
 * constructor builds the map and calls loadTable, which reads the asset whose path the subclass
 * supplies.
 */
package app.assets;

import android.content.Context;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;

import com.github.promeg.pinyinhelper.PinyinMapDict;

/**
 * Map filled once from an asset file at construction; mapping() returns it directly, not a copy.
 */
public abstract class AssetBackedMap extends PinyinMapDict{
    public final Context context;
    public final Map<String,String[]> map;

    public AssetBackedMap(Context context) {
        this.context = context.getApplicationContext();
        map = new HashMap<>();
        loadTable();
    }

    @Override
    public Map<String, String[]> mapping() {
        return map;
    }

    public final void loadTable(){
        BufferedReader reader = null;

        try{
            reader = new BufferedReader(
                    new InputStreamReader(context.getAssets().open(getAssetPath())));
            String line;
            // Each line holds a '-separated value list and its key, separated by whitespace.
            while((line = reader.readLine()) != null){
                String[] splitted = line.split("\\s+");
                // Only lines with exactly two fields are kept; a leading space adds an empty first
                // field, so such a line is dropped.
                if (splitted != null && splitted.length == 2){
                    // For example the line "ab'cd key" maps key to {"ab", "cd"}.
                    String[] indexes = splitted[0].split("'");
                    // A repeated key replaces its earlier entry.
                    map.put(splitted[1],indexes);
                }
            }
        }catch (IOException e){
            // Read failures are only logged, leaving the map with the lines read so far.
            e.printStackTrace();
        }finally {
            if (reader != null){
                try{
                    reader.close();
                }catch (IOException e){
                    e.printStackTrace();
                }
            }
        }

    }

    /**
     * Called from the constructor before subclass fields are set, so the result cannot depend on
     * them.
     */
    public abstract String getAssetPath();
}

// Stand-in for SVGAPlayer's parser: reads the animation's bytes from assets, a stream or a URL (through its
// FileDownloader) and hands back an entity; nothing is decoded into frames.
package com.opensource.svgaplayer;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.net.URL;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public class SVGAParser {
    public interface ParseCompletion {
        void onComplete(SVGAVideoEntity videoItem);

        void onError();
    }

    public interface PlayCallback {
        void onPlay(List<File> file);
    }

    /** Opens the stream of a remote animation. */
    public static class FileDownloader {
        public InputStream open(URL url) throws IOException {
            return url.openStream();
        }
    }

    private static final SVGAParser SHARED = new SVGAParser();
    private static final ExecutorService IO = Executors.newSingleThreadExecutor();
    private final Handler main = new Handler(Looper.getMainLooper());
    private Context context;
    private FileDownloader fileDownloader = new FileDownloader();

    public static SVGAParser shareParser() {
        return SHARED;
    }

    public void init(Context context) {
        this.context = context.getApplicationContext();
    }

    public FileDownloader getFileDownloader() {
        return fileDownloader;
    }

    public void setFileDownloader(FileDownloader fileDownloader) {
        this.fileDownloader = fileDownloader;
    }

    public void decodeFromAssets(String name, ParseCompletion callback, PlayCallback playCallback) {
        IO.execute(() -> {
            try (InputStream in = context.getAssets().open(name)) {
                deliver(readAll(in), callback, playCallback);
            } catch (Exception e) {
                main.post(callback::onError);
            }
        });
    }

    /**
     * The cacheKey is ignored and nothing is cached in this stub, while SVGAPlayer caches the
     * decoded animation under that key.
     */
    public void decodeFromInputStream(InputStream input, String cacheKey, ParseCompletion callback, boolean closeInputStream) {
        IO.execute(() -> {
            try {
                deliver(readAll(input), callback, null);
            } catch (Exception e) {
                main.post(callback::onError);
            } finally {
                if (closeInputStream) {
                    try {
                        input.close();
                    } catch (IOException ignored) {
                    }
                }
            }
        });
    }

    public void decodeFromURL(URL url, ParseCompletion callback, PlayCallback playCallback) {
        IO.execute(() -> {
            try (InputStream in = fileDownloader.open(url)) {
                deliver(readAll(in), callback, playCallback);
            } catch (Exception e) {
                main.post(callback::onError);
            }
        });
    }

    private void deliver(byte[] data, ParseCompletion callback, PlayCallback playCallback) {
        SVGAVideoEntity entity = new SVGAVideoEntity(data);
        main.post(() -> {
            callback.onComplete(entity);
            // Always an empty list in this stub, while SVGAPlayer passes the audio files taken
            // from the animation.
            if (playCallback != null) playCallback.onPlay(Collections.emptyList());
        });
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }
}

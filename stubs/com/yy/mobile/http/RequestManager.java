// Stand-in for the host app's RequestManager: downloads with java.net on a thread of its own.
package com.yy.mobile.http;

import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.nio.file.StandardCopyOption;

public class RequestManager {

    private static final RequestManager INSTANCE = new RequestManager();

    public static RequestManager instance() {
        return INSTANCE;
    }

    /**
     * Saves url to path, then calls onResponse(path); any failure goes to onErrorResponse.
     */
    public void submitDownloadRequest(String url, String path, ResponseListener<String> listener,
                                      ResponseErrorListener errorListener, ProgressListener progressListener,
                                      boolean useContinue) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Files.copy(in, Paths.get(path), StandardCopyOption.REPLACE_EXISTING);
            } catch (Exception e) {
                errorListener.onErrorResponse(new RequestError(e));
                return;
            }
            listener.onResponse(path);
        }).start();
    }
}

// Stand-in for com.danikula:videocache 2.7.x (HttpProxyCacheServer), which no registry serves here.
// The caching proxy is not rebuilt: getProxyUrl hands back the URL itself, so media streams directly.
package com.danikula.videocache;

import android.content.Context;

public class HttpProxyCacheServer {

    private HttpProxyCacheServer() {
    }

    /** Returns the URL to play; without the proxy that is the given URL. */
    public String getProxyUrl(String url) {
        return url;
    }

    /** Nothing to stop: no proxy socket or thread runs in this stand-in. */
    public void shutdown() {
    }

    public static final class Builder {

        public Builder(Context context) {
        }

        /** Kept for the callers; nothing is cached. */
        public Builder maxCacheSize(long maxSize) {
            return this;
        }

        public HttpProxyCacheServer build() {
            return new HttpProxyCacheServer();
        }
    }
}

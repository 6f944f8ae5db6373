package com.tellevel.mobile.auth.model;

/**
 * A server region from the resource arrays server_ids, server_names and server_urls.
 */
public class ServerRegion {
    private final String id;
    private final String name;
    private final String url;

    public ServerRegion(String id, String name, String url) {
        this.id = id;
        this.name = name;
        this.url = url;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUrl() {
        return url;
    }
}

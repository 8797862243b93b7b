package com.elnevex.audiodownloader.mp3_connect;

/** One search result; the item with a null id is the "load more" placeholder row. */
public class AudioItem {

    private String id;
    private String title;
    private String path;

    /**
     * Leaves id null, which marks the "load more" placeholder row.
     */
    public AudioItem() {
    }

    public AudioItem(String id, String title, String path) {
        this.id = id;
        this.title = title;
        this.path = path;
    }

    public String getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }

    /** The thumbnail address. */
    public String getPath() {
        return path;
    }
}

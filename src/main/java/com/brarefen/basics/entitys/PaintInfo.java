/*
 * A mutable painting record that DbController stores as one paint_info row and rebuilds from that
 * row.
 */
package com.brarefen.basics.entitys;

import java.io.Serializable;

/**
 * A saved painting: its picture file, name, date and the folder it is in (null: none).
 */
public class PaintInfo implements Serializable {
    /**
     * Stays 0 until insert sets the row id.
     */
    private long id;
    private String path;
    private String name;
    private String date;
    /**
     * Boxed Long, so a painting in no folder is stored as a NULL folder_id, which
     * queryPaintInfos(true) selects.
     */
    private Long folderId;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getPath() {
        return path;
    }

    public void setPath(String path) {
        this.path = path;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public Long getFolderId() {
        return folderId;
    }

    public void setFolderId(Long folderId) {
        this.folderId = folderId;
    }
}

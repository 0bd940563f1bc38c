/*
 * A mutable folder record; DbController sets its id after insert and fills id, name and create
 * time when it reads rows.
 */
package com.brarefen.basics.entitys;

import java.io.Serializable;

/**
 * A folder of paintings.
 */
public class FolderEntity implements Serializable {
    /**
     * Stays 0 until the folder is inserted; DbController's update and delete match rows on it.
     */
    private long id;
    private String folderName;
    private long createTime;

    public FolderEntity(String folderName) {
        this.folderName = folderName;
    }

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getFolderName() {
        return folderName;
    }

    public void setFolderName(String folderName) {
        this.folderName = folderName;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }
}

package com.huantansheng.easyphotos.models.album.entity;

/**
 * Stand-in for the photo picker library's photo: the picked image's file path.
 */
public class Photo {
    public String path;
}

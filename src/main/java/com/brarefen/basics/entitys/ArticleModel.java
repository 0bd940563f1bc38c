/*
 * An immutable article record, plus a loader that reads assets/articles.json as a JSON array and
 * builds one article from each element's title, picture, info and content strings.
 */
package com.brarefen.basics.entitys;

import com.blankj.utilcode.util.ResourceUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A classroom article; the app's articles are in assets/articles.json.
 */
public class ArticleModel implements Serializable {
    private final String title;
    private final String picture;
    private final String info;
    private final String content;

    public ArticleModel(String title, String picture, String info, String content) {
        this.title = title;
        this.picture = picture;
        this.info = info;
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public String getPicture() {
        return picture;
    }

    public String getInfo() {
        return info;
    }

    public String getContent() {
        return content;
    }

    /**
     * Reads and parses the whole file on every call and returns a new list each time, in the order
     * the file gives.
     */
    public static List<ArticleModel> getArticles() {
        List<ArticleModel> list = new ArrayList<>();
        try {
            JSONArray array = new JSONArray(ResourceUtils.readAssets2String("articles.json"));
            for (int i = 0; i < array.length(); i++) {
                JSONObject item = array.getJSONObject(i);
                list.add(new ArticleModel(item.getString("title"), item.getString("picture"), item.getString("info"), item.getString("content")));
            }
        } catch (JSONException e) {
            // A missing key or malformed JSON ends the load with an IllegalStateException rather
            // than a partial list, so callers need no checked-exception handling.
            throw new IllegalStateException("assets/articles.json", e);
        }
        return list;
    }
}

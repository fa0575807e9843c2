/*
 * Parses the asset once into a static cache under the class lock, expanding each group into n
 * articles. getArticles copies the whole cached list, and getArticlesByCity filters it by exact
 * city match. The DataModel objects themselves are shared between calls.
 */
package com.normevia.lixaavidg.ixamgg.data;

import com.google.gson.Gson;
import com.normevia.lixaavidg.ixamgg.App;
import com.normevia.lixaavidg.ixamgg.entity.DataModel;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

/**
 * The articles, read once from assets/articles.json: per city or province an image, a count and
 * title/text patterns numbered from 1. Ids run in file order. Each call returns a new list.
 */
public class DataRepository {

    /**
     * Gson target: field names must match the JSON keys, and n is how many articles the group
     * yields.
     */
    private static class Group {
        String city, image, title, text;
        int n;
    }

    private static List<DataModel> articles;

    /**
     * synchronized, so two first callers do not both parse; a failed read leaves the cache null,
     * and the next call tries again.
     */
    private static synchronized List<DataModel> load() {
        if (articles == null) {
            try (Reader reader = new InputStreamReader(App.getContext().getAssets().open("articles.json"), StandardCharsets.UTF_8)) {
                List<DataModel> list = new ArrayList<>();
                for (Group g : new Gson().fromJson(reader, Group[].class)) {
                    // Numbering starts at 1: a group with n = 3 and title "Day %d" yields "Day 1",
                    // "Day 2" and "Day 3".
                    for (int i = 1; i <= g.n; i++) {
                        // list.size() becomes the id, so ids run 0, 1, 2 and on across all groups.
                        list.add(new DataModel(list.size(), String.format(g.title, i), g.image, String.format(g.text, i), g.city));
                    }
                }
                articles = list;
            } catch (IOException e) {
                // The IOException becomes an unchecked exception, so callers crash instead of
                // getting an empty list.
                throw new IllegalStateException("articles.json", e);
            }
        }
        return articles;
    }

    public static List<DataModel> getArticles() {
        return new ArrayList<>(load());
    }

    public static List<DataModel> getArticlesByCity(String city) {
        List<DataModel> list = new ArrayList<>();
        for (DataModel model : load()) {
            // equals is called on the article's city, so that field must not be null; a null
            // argument matches nothing.
            if (model.city.equals(city)) list.add(model);
        }
        return list;
    }
}

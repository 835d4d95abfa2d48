/*
 * Gson type token for ArrayList<NewsList>. NewsListCallback uses it to parse the "newslist" array.
 */
package com.jalvotia.ui.discover;

import com.jalvotia.model.NewsList;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;

class NewsListTypeToken extends TypeToken<ArrayList<NewsList>> {
    final NewsListCallback parent;

    NewsListTypeToken(NewsListCallback parent) {
        this.parent = parent;
    }
}

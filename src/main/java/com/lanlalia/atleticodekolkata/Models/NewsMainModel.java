/*
 * News reply holding press, feature and grass-root lists; FeaturesNewsFragment reads only
 * feature_news, and the others stay empty unless sent.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class NewsMainModel {
    public boolean error = true;
    public List<NewsModel> press_news = new ArrayList<>();
    public List<NewsModel> feature_news = new ArrayList<>();
    public List<NewsModel> grass_root_news = new ArrayList<>();
}

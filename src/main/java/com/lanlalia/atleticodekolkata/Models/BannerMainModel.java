/*
 * Wrapper for the banner reply: an error flag, true by default, plus the banner list.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class BannerMainModel {
    public boolean error = true;
    public List<BannerModel> banner = new ArrayList<>();
}

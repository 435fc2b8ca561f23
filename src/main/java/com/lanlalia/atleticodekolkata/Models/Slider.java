/*
 * Maps the JSON key image onto image; @Expose matters only when Gson excludes fields without it.
 */
package com.lanlalia.atleticodekolkata.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Slider {
    @SerializedName("image")
    @Expose
    public String image;
}

/*
 * One banner's id, image, title and status, with zero or empty defaults.
 */
package com.lanlalia.atleticodekolkata.Models;

public class BannerModel {
    public int id = 0;
    public String image = "";
    public String title = "";
    public int status = 0;
}

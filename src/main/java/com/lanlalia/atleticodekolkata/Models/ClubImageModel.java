/*
 * A club's name and logo URL; FixtureFragment matches fixture team names against name.
 */
package com.lanlalia.atleticodekolkata.Models;

public class ClubImageModel {
    public int id = 0;
    public String name = "";
    public String img = "";
    public boolean isChecked = false;
}

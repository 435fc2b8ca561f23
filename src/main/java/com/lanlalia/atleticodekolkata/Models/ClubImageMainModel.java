/*
 * Wrapper for the club reply: an error flag, true by default, and the clubs.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class ClubImageMainModel {
    public boolean error = true;
    public List<ClubImageModel> club = new ArrayList<>();
}

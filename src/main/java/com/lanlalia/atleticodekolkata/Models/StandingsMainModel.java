/*
 * Wrapper for the standings reply: an error flag, true by default, and a StandingsModel list.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class StandingsMainModel {
    public boolean error = true;
    public List<StandingsModel> stangind = new ArrayList<>();
}

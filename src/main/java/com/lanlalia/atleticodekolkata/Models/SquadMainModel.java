/*
 * Wrapper for the players reply: an error flag, true by default, and the squad.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class SquadMainModel {
    public boolean error = true;
    public List<SquadModel> players = new ArrayList<>();
}

/*
 * Wrapper for the schedule reply: an error flag, true by default, and the fixtures.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class FixtureMainModel {
    public boolean error = true;
    public List<FixtureModel> schedule = new ArrayList<>();
}

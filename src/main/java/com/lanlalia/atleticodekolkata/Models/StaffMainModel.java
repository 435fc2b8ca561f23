/*
 * Wrapper for the staff reply: an error flag, true by default, and the staff members.
 */
package com.lanlalia.atleticodekolkata.Models;

import java.util.ArrayList;
import java.util.List;

public class StaffMainModel {
    public boolean error = true;
    public List<SuppStaffModel> staffs = new ArrayList<>();
}

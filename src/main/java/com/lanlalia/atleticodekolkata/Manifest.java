/*
 * Holds the app's C2D_MESSAGE permission name as one string constant.
 */
package com.lanlalia.atleticodekolkata;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "com.lanlalia.atleticodekolkata.permission.C2D_MESSAGE";
    }
}

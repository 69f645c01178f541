/*
 * Holds the package-qualified C2D_MESSAGE permission name as a constant.
 */
package com.tech.android;

public final class Manifest {
  public static final class permission {
    public static final String C2D_MESSAGE="com.mytripcoordinator.tourcoordinator.permission.C2D_MESSAGE";
  }
}
